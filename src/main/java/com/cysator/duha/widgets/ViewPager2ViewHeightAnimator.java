/*
 * Keeps a ViewPager2's height equal to the measured height of its current page. A page-change
 * callback registered on the attached pager calls updateHeightForPage, which reaches the page view
 * through the pager's inner RecyclerView and its LinearLayoutManager, then posts a re-measure onto
 * that view. The posted step measures the page at its current width with unbounded height and
 * writes the result into the pager's layout params, requesting layout only when the value changes.
 * setPager must be called first; until then every update does nothing.
 */
package com.cysator.duha.widgets;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import java.util.Objects;

import logging.Logger;

/**
 * 切换页面时，让ViewPager2的高度跟随当前页面View的高度变化。
 * <p>
 * 也可以手动调用一次{@code updateHeightForPage(viewPager2.currentItem)}
 */
public final class ViewPager2ViewHeightAnimator {

    /**
     * The attached pager; while it is null, lookups and height updates are skipped.
     */
    private ViewPager2 pager = null;

    /**
     * A single callback instance, so the same object can be unregistered when the pager is
     * swapped.
     */
    private final ViewPager2.OnPageChangeCallback pageChangeCallback = new ViewPager2.OnPageChangeCallback(){

        @Override
        public void onPageSelected(int position) {
            super.onPageSelected(position);
            updateHeightForPage(position);
            Logger.d("ViewPager2ViewHeightAnimator", "onPageSelected");
        }
    };


    public final void setPager(ViewPager2 pager) {
        // Setting the same pager again does nothing, which avoids registering the callback twice.
        if (!Objects.equals(this.pager, pager)) {
            if (this.pager != null) {
                // Detaches from the previous pager so that it stops driving height changes through
                // this object.
                this.pager.unregisterOnPageChangeCallback(this.pageChangeCallback);
            }

            this.pager = pager;
            if (pager != null) {
                pager.registerOnPageChangeCallback(this.pageChangeCallback);
            }
        }

    }


    /**
     * Returns the layout manager it found, or null when there is no pager, the pager's first child
     * is not a RecyclerView, or the manager is not linear; in those cases nothing is scheduled. A
     * position whose view is not currently laid out is also skipped.
     */
    public final LinearLayoutManager updateHeightForPage(int position) {
        LinearLayoutManager linearLayoutManager = findLayoutManager();
        if (linearLayoutManager != null) {
            ViewPager2ViewHeightAnimator animator = this;
            View leftView = linearLayoutManager.findViewByPosition(position);
            if (leftView != null) {
                // Deferred through post, so the measurement runs later from the view's message
                // queue rather than inside the page-change callback.
                leftView.post(() -> recalculateHeight(animator, leftView));
            }
        }
        return linearLayoutManager;
    }

    /**
     * 按页面View测量出的高度更新ViewPager2的高度，高度有变化时重新布局。
     */
    private static final void recalculateHeight(ViewPager2ViewHeightAnimator animator, View leftView) {
        if (animator.pager != null) {
            int measureHeight = animator.measureHeight(leftView);
            ViewGroup viewGroup = animator.pager;
            // Comparing first avoids a requestLayout on each page change when the heights match,
            // for example when two pages both measure 480 px.
            if (viewGroup.getLayoutParams().height != measureHeight) {
                viewGroup.getLayoutParams().height = measureHeight;

                Logger.d("ViewPager2ViewHeightAnimator", "recalculate: height=" + viewGroup.getLayoutParams().height);
                viewGroup.requestLayout();
            }
        }

    }

    /**
     * View.measure 强制执行一次测量方法
     */
    private int measureHeight(View view) {
        // Width is fixed at the view's current width (EXACTLY) and height is UNSPECIFIED, so the
        // result is the content's natural height; a view that has not been laid out has width 0
        // and is measured as zero wide.
        view.measure(
            View.MeasureSpec.makeMeasureSpec(view.getWidth(), View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        );
        return view.getMeasuredHeight();
    }


    /**
     * 找到ViewPager2的子视图，通过RecyclerView找到LinearLayoutManager
     */
    private LinearLayoutManager findLayoutManager() {
        ViewGroup pager = this.pager;
        RecyclerView childRecyclerView;
        if (pager != null) {
            // ViewPager2 keeps its pages in a RecyclerView as its first child; any other child
            // type yields null.
            View targetView = pager.getChildAt(0);
            if (targetView instanceof RecyclerView) {
                childRecyclerView = (RecyclerView) targetView;
            } else {
                childRecyclerView = null;
            }
        } else {
            childRecyclerView = null;
        }

        RecyclerView recyclerView = childRecyclerView;

        LinearLayoutManager result;
        if (recyclerView != null) {
            RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
            result = layoutManager instanceof LinearLayoutManager ? (LinearLayoutManager) layoutManager : null;
        } else {
            result = null;
        }

        return result;
    }
}
