/*
 * RecyclerView that wraps any adapter set on it in RVWrapperAdapter, adding a header row at
 * position 0 and a load-more footer row at the end. The header and footer live in container views
 * owned by this class and handed to the wrapper, so adding header views or swapping the footer
 * only changes container contents and notifies a row. Setting a footer view registers a scroll
 * listener that calls the OnLoadMoreListener when scrolling stops at the end, if load-more is
 * enabled. A footer starts hidden once set and is toggled through the show and hide methods.
 */
package com.cysator.duha.base.loadmore;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.cysator.duha.R;

import loadmore.OnLoadMoreListener;

/**
 * 描述：
 * LoadMore  底部加载
 */

public final class LoadMoreRecycleView extends RecyclerView {
    private static final String TAG = "LoadMoreRecycleReview";

    public LoadMoreRecycleView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Read each time the listener triggers, so toggling it takes effect without registering the
     * scroll listener again.
     */
    private boolean mLoadMoreEnabled;
    private OnLoadMoreListener mOnLoadMoreListener;
    private LinearLayout mHeaderViewContainer;
    private FrameLayout mLoadMoreFooterContainer;
    private View mLoadMoreFooterView;

    private RVWrapperAdapter mWrapAdapter;

    public LoadMoreRecycleView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Attribute index 0 is the load-more flag (default true) and index 1 is the footer layout
        // resource, with -1 meaning none; the array is recycled in finally even if reading fails.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.LoadMoreRecycleView, defStyle, 0);
        boolean loadMoreEnabled = true;
        int footerViewRes = -1;
        try {
            loadMoreEnabled = a.getBoolean(0, true);
            footerViewRes = a.getResourceId(1, -1);
        } finally {
            a.recycle();
        }


        setLoadMoreEnabled(loadMoreEnabled);
        if (footerViewRes != -1) {
            View footerView = LayoutInflater.from(context).inflate(footerViewRes, mLoadMoreFooterContainer, false);
            setLoadMoreFooterView(footerView);
        }

        // The header container exists from construction, so setAdapter always has one to hand to
        // the wrapper.
        ensureHeaderViewContainer();
    }


    /**
     * Field initializers run before the constructor body, so this listener already exists when the
     * constructor calls setLoadMoreFooterView.
     */
    private final OnLoadMoreScrollListener mOnLoadMoreScrollListener = new OnLoadMoreScrollListener() {
        @Override
        public void onLoadMore(@NonNull RecyclerView recyclerView) {
            // Both conditions are read at trigger time; with no listener set, reaching the end
            // does nothing.
            if (mLoadMoreEnabled && mOnLoadMoreListener != null) {
                mOnLoadMoreListener.onLoadMore();
            }
        }
    };

    /**
     * Creates the vertical, full-width container once; later calls keep the same instance and its
     * children.
     */
    private void ensureHeaderViewContainer() {
        if (mHeaderViewContainer == null) {
            mHeaderViewContainer = new LinearLayout(getContext());
            mHeaderViewContainer.setOrientation(LinearLayout.VERTICAL);
            LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
            mHeaderViewContainer.setLayoutParams(layoutParams);
            //加入一个像素 0——》1  没数据的时候，容器大小是0
            mHeaderViewContainer.setMinimumHeight(1);
        }
    }
    private void ensureLoadMoreFooterContainer() {
        if (mLoadMoreFooterContainer == null) {
            mLoadMoreFooterContainer = new FrameLayout(getContext());
            LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
            mLoadMoreFooterContainer.setLayoutParams(layoutParams);
            mLoadMoreFooterContainer.setMinimumHeight(1);
        }
    }
    @Override
    public RecyclerView.ViewHolder findViewHolderForAdapterPosition(int position) {
        // Shifts by one so callers pass inner adapter positions: inner position 0 is wrapper
        // position 1 because the header occupies 0.
        return super.findViewHolderForAdapterPosition(position + 1);
    }

    public void addHeaderView(View view) {
        ensureHeaderViewContainer();
        if (mHeaderViewContainer != null) {
            mHeaderViewContainer.addView(view);
        }
        if (getAdapter() != null) {
            // Row 0 is the header row in the wrapper, so it is redrawn to pick up the new child.
            getAdapter().notifyItemChanged(0);
        }
    }

    public void removeHeaderView() {
        if (mHeaderViewContainer != null) {
            mHeaderViewContainer.removeAllViews();
        }
        if (getAdapter() != null) {
            getAdapter().notifyItemChanged(0);
        }
    }

    /**
     * Returns the inner adapter only when the current adapter is the wrapper; with any other
     * adapter or none it returns null.
     */
    public final RecyclerView.Adapter<?> getIAdapter() {
        Adapter adapter = getAdapter();
        RVWrapperAdapter vrAdapter = adapter instanceof RVWrapperAdapter ? (RVWrapperAdapter) getAdapter() : null;
        return vrAdapter != null ? vrAdapter.getAdapter() : null;
    }

    @Override
    public void setAdapter(Adapter adapter) {
        ensureLoadMoreFooterContainer();
        // The footer container is ensured first so the wrapper never receives a null footer; a
        // null adapter clears the list instead of being wrapped.
        this.mWrapAdapter = adapter != null ? new RVWrapperAdapter(adapter, mLoadMoreFooterContainer, mHeaderViewContainer) : null;
        super.setAdapter(this.mWrapAdapter);
    }
    public static final Companion Companion = new Companion();
    public final void setLoadMoreFooterView(@NonNull View loadMoreFooterView) {
        this.mLoadMoreFooterView = loadMoreFooterView;
        if (mLoadMoreFooterContainer == null) {
            mLoadMoreFooterContainer = new FrameLayout(getContext());
            LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
            mLoadMoreFooterContainer.setLayoutParams(layoutParams);
            mLoadMoreFooterContainer.setMinimumHeight(1);
        }
        if (mLoadMoreFooterContainer != null) {
            // A footer set again replaces the one before it.
            mLoadMoreFooterContainer.removeAllViews();
            mLoadMoreFooterContainer.addView(loadMoreFooterView);
        }
        // A newly set footer stays hidden until showLoadMoreFooterView is called.
        hideLoadMoreFooterView();
        // The load-more scroll listener is only registered here, so load-more triggers only after
        // a footer view has been set; it is registered once however often a footer is set.
        removeOnScrollListener(mOnLoadMoreScrollListener);
        addOnScrollListener(mOnLoadMoreScrollListener);
    }

    public void hideLoadMoreFooterView() {
        if (mLoadMoreFooterContainer != null) {
            // INVISIBLE rather than GONE, so the footer row keeps its height and the list does not
            // shift when it is shown again.
            mLoadMoreFooterContainer.setVisibility(View.INVISIBLE);
        }
    }

    public void showLoadMoreFooterView() {
        if (mLoadMoreFooterContainer != null) {
            mLoadMoreFooterContainer.setVisibility(View.VISIBLE);
        }
    }

    public void setLoadMoreEnabled(boolean enableLoadMore) {
        this.mLoadMoreEnabled = enableLoadMore;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener loadMoreListener) {
        this.mOnLoadMoreListener = loadMoreListener;
    }

    public static final class Companion {
        private Companion() {
        }
    }
}
