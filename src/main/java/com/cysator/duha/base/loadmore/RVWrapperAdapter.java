/*
 * Adapter that wraps an inner adapter, adding a header row at position 0 and a footer row at the
 * last position, so its count is the inner count plus two. Rows in between map to inner position
 * minus one for view types and binding. An observer registered on the inner adapter passes its
 * change notifications on, shifted up by one. Header and footer rows reuse the container views
 * given at construction, and in a staggered grid they span the full width.
 */
package com.cysator.duha.base.loadmore;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.cysator.duha.base.RVLoadingAdapter;

import java.util.Objects;

/**
 * 头部 尾部适配器集合一个
 * 包装器模式-  底部的加载效果
 */

public final class RVWrapperAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final String TAG = "RVWrapperAdapter";
    public static final Companion Companion = new Companion();
    /**
     * View-type values for the two extra rows; the inner adapter's getItemViewType must not return
     * either, or its rows would be built as a header or footer.
     */
    private static final int LOAD_MORE_FOOTER = Integer.MAX_VALUE;//加载更多的尾部
    private static final int HEADER = Integer.MIN_VALUE + 1;//头部的灌水

    private final RecyclerView.AdapterDataObserver mObserver;
    public RVWrapperAdapter(@NonNull RecyclerView.Adapter<RecyclerView.ViewHolder> adapter,
                            @Nullable FrameLayout mLoadMoreFooterContainer,
                            @Nullable LinearLayout mHeaderContainer
    ) {
        super();
        this.mLoadMoreFooterContainer = mLoadMoreFooterContainer;
        this.mHeaderContainer = mHeaderContainer;
        // Each inner notification is sent again with positions plus one for the header: an inner
        // insert at 0 of 2 items becomes an insert at 1 of 2.
        this.mObserver=new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount) {
                notifyItemRangeChanged(positionStart + 1, itemCount);
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
                notifyItemRangeChanged(positionStart + 1, itemCount, payload);
            }

            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                notifyItemRangeInserted(positionStart + 1, itemCount);
            }

            @Override
            public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
                notifyItemMoved(fromPosition + 1, toPosition + 1);
            }

            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                notifyItemRangeRemoved(positionStart + 1, itemCount);
            }
        };

        setWrapAdapter(adapter);
    }

    public final void setWrapAdapter(@NonNull RecyclerView.Adapter<RecyclerView.ViewHolder> adapter) {
        setAdapter(adapter);
        // Uses the observer built in the constructor, so inner changes reach this wrapper from
        // construction on.
        adapter.registerAdapterDataObserver(mObserver);
        notifyDataSetChanged();
    }
    private final LinearLayout mHeaderContainer;
    private final FrameLayout mLoadMoreFooterContainer;
    public RecyclerView.Adapter<RecyclerView.ViewHolder> adapter;

    public final RecyclerView.Adapter<RecyclerView.ViewHolder> getAdapter() {
        return this.adapter;
    }


    @Override
    public int getItemCount() {
        // Inner 3 items give 5 rows: row 0 is the header, rows 1 to 3 are inner 0 to 2, and row 4
        // is the footer; an empty inner adapter still gives a header and a footer.
        return getAdapter().getItemCount() + 2;
    }

    public final void setAdapter(@NonNull RecyclerView.Adapter<RecyclerView.ViewHolder> adapter) {
        this.adapter = adapter;
    }

    /**
     * Takes a view type, not a position, as used in onViewAttachedToWindow.
     */
    public final boolean isHeader(int position) {
        return position == HEADER;
    }


    public final boolean isFooter(int position) {
        return position == LOAD_MORE_FOOTER;
    }



    @Override
    public int getItemViewType(int position) {
        // The footer is tested first; with an empty inner adapter the count is 2, so row 1 is the
        // footer and row 0 the header.
        if (position == getItemCount() - 1) {
            return LOAD_MORE_FOOTER;
        } else if (position == 0) {
            return HEADER;
        }
        return getAdapter().getItemViewType(position - 1);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (position == 0 || position == (getItemCount() - 1)) {
            return; // 头部和底部添加的不处理
        }
        getAdapter().onBindViewHolder(holder, position - 1);
    }

    public static class HeaderContainerViewHolder extends RecyclerView.ViewHolder {
        public HeaderContainerViewHolder(View view) {
            super(Objects.requireNonNull(view));
        }

    }

    public static class LoadMoreFooterContainerViewHolder extends RecyclerView.ViewHolder {
        public LoadMoreFooterContainerViewHolder(View view) {
            super(Objects.requireNonNull(view));
        }

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == LOAD_MORE_FOOTER) {
            // Every holder of this type gets the same container instance rather than a newly
            // inflated view.
            return new LoadMoreFooterContainerViewHolder(mLoadMoreFooterContainer);
        } else if (viewType == HEADER) {
            return new HeaderContainerViewHolder(mHeaderContainer);
        } else {
            RecyclerView.ViewHolder onCreateViewHolder = getAdapter().onCreateViewHolder(parent, viewType);
            return onCreateViewHolder;
        }
    }
    public static final class Companion {
        private Companion() {
        }
    }
    @Override
    public void onViewAttachedToWindow(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        ViewGroup.LayoutParams layoutParams = holder.itemView.getLayoutParams();
        // Full span applies only to staggered grids; header, footer and RVLoadingAdapter loading
        // rows span every column.
        if (layoutParams instanceof StaggeredGridLayoutManager.LayoutParams) {
            ((StaggeredGridLayoutManager.LayoutParams) layoutParams)
                    .setFullSpan(isFooter(holder.getItemViewType())||isHeader(holder.getItemViewType())||holder instanceof RVLoadingAdapter.LoadingViewHolder);
        }
    }

}
