/*
 * Scroll listener that calls the abstract onLoadMore when scrolling settles at the end of a list.
 * With a StaggeredGridLayoutManager, onScrolled records the last completely visible position of
 * each span, and onScrollStateChanged later compares the bottom child against that record. A
 * LinearLayoutManager, subclasses included, is checked against the item count instead, and any
 * other layout manager never triggers.
 */
package com.cysator.duha.base.loadmore;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

public abstract class OnLoadMoreScrollListener extends RecyclerView.OnScrollListener {
    public abstract void onLoadMore(@NonNull RecyclerView recyclerView);
    /**
     * Last completely visible position per span from the latest scroll; null until the first
     * scroll with a staggered grid.
     */
    private int[] intos;
    private boolean canTriggerLoadMore(RecyclerView recyclerView) {
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (layoutManager == null) {
            return false;
        }
        if (layoutManager instanceof StaggeredGridLayoutManager) {
            // 找到屏幕上的最后一个item的索引
            View childAt = recyclerView.getChildAt(recyclerView.getChildCount() - 1);
            if (childAt == null) {
                return false;
            }
            int childAdapterPosition = recyclerView.getChildLayoutPosition(childAt);
            int matched = 0;
            // The bottom child counts as visible when the space from its top to the list's bottom
            // covers its measured height: bottom 1000, top 900 and height 80 give 100 >= 80, so
            // true.
            boolean lastChildVisible = (recyclerView.getBottom() - childAt.getTop()) >= childAt.getMeasuredHeight() ? true : false;
                // Matches when the bottom child's position equals the first recorded span position
                // or, if present, the second.
                if (intos != null) {
                         if (intos[0] == childAdapterPosition) {
                            matched = 1;
                        } else if (intos.length > 1 && intos[1] == childAdapterPosition) {
                            matched = 1;
                        }
                    }
                if ((matched == 1) && lastChildVisible) {
                        return true;
                    } else {
                        return false;
                }
        } else if (layoutManager instanceof LinearLayoutManager) {
            LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;
            int lastChildPos = recyclerView.getChildLayoutPosition(recyclerView.getChildAt(recyclerView.getChildCount() - 1));
            boolean isFullScreen;
            // Checked only once the last attached child is the last item, which under the wrapper
            // adapter is the footer row.
            if (linearLayoutManager.getItemCount() - 1 == lastChildPos) {
               isFullScreen = isFullScreen(linearLayoutManager);
            } else {
                isFullScreen = false;
            }
            return isFullScreen;
        }
        return false;
    }

    private boolean isFullScreen(LinearLayoutManager manager) {
        // True when the items do not all fit completely: 10 items with last fully visible 9 and
        // first fully visible 0 give 10 == 10 and 0 == 0, so false and no load-more on a short
        // list.
        return (manager.findLastCompletelyVisibleItemPosition() + 1 != manager.getItemCount() || manager.findFirstCompletelyVisibleItemPosition() != 0);
    }


    @Override
    public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (layoutManager == null) {
            return;
        }
        if (layoutManager instanceof StaggeredGridLayoutManager) {
            StaggeredGridLayoutManager staggeredGridLayoutManager = (StaggeredGridLayoutManager) layoutManager;
            intos = staggeredGridLayoutManager.findLastCompletelyVisibleItemPositions(null);
        }
    }

    @Override
    public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (layoutManager == null) {
            return;
        }
        // Waiting for SCROLL_STATE_IDLE makes a fling trigger once when it stops, not on every
        // scroll frame; the child count check guards getChildAt on an empty list.
        if (layoutManager.getChildCount() > 0
        && newState == RecyclerView.SCROLL_STATE_IDLE
                && canTriggerLoadMore(recyclerView)
        ) {
            onLoadMore(recyclerView);

        }
    }
}
