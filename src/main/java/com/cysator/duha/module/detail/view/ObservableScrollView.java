/*
 * a NestedScrollView that reports each scroll change to one optional OnScrollListener, saying
 * whether the content sits at the bottom, at the top or in between. Only onTop has a default body,
 * so a listener must implement onBottomReached and onMiddle.
 */
package com.cysator.duha.module.detail.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.widget.NestedScrollView;

public final class ObservableScrollView extends NestedScrollView {
    private OnScrollListener onScrollListener;

    public ObservableScrollView(Context context) {
        super(context);
    }

    public ObservableScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ObservableScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public final OnScrollListener getOnScrollListener() {
        return this.onScrollListener;
    }

    public final void setOnScrollListener(OnScrollListener onScrollListener) {
        this.onScrollListener = onScrollListener;
    }

    public interface OnScrollListener {
        void onBottomReached();

        void onMiddle();

        default void onTop() {
        }

        /**
         * static helper whose onBottomReached does nothing, for any listener.
         */
        final class OnScrollListenerDefaults {
            public static void onBottomReached(OnScrollListener listener) {
            }
        }
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {

        View view = getChildAt(getChildCount() - 1);
        // diff is how far the last child reaches below the visible area. Example: child bottom
        // 2000 and height 800 at scrollY 1200 give 0, which is a bottom callback; scrollY 1000
        // gives 200, which leads to onMiddle.
        int diff = (view.getBottom() - (getHeight() + getScrollY()));
        // the bottom test runs first, so content that exactly fits the view (diff 0 at scrollY 0)
        // reports bottom, not top.
        if (diff == 0) {
            // 滑动到底部
            if (this.onScrollListener != null) {
                onScrollListener.onBottomReached();
            }
        } else if (getScrollY() == 0) {
            // 最上面
            if (this.onScrollListener != null) {
                onScrollListener.onTop();
            }
        } else {
            // 中间
            if (this.onScrollListener != null) {
                onScrollListener.onMiddle();
            }
        }
        // the listener runs before the base class handles the change. Every scroll event fires one
        // callback, even when the position class has not changed.
        super.onScrollChanged(l, t, oldl, oldt);
    }
}
