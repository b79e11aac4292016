package com.cysator.duha.base;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.cysator.duha.data.ApiResponse;
import com.cysator.duha.widgets.Toolbar;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * A BaseFragment whose content comes from one request: doRequest runs off the main thread, a
 * loading indicator shows meanwhile, and handleSuccessResponse binds the result. Arguments
 * "arg_load_on_start" (default true) and "arg_need_refresh" (pull to refresh, default false).
 */
public abstract class LoadingFragment<P> extends BaseFragment<P> {
    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();

    protected Toolbar mToolbar;
    private View mMainView;
    private ProgressBar mLoadingView;
    private SwipeRefreshLayout mRefreshLayout;
    private boolean mLoadedSuccess;
    private boolean mInitLoadingView = true;
    private int mShowMainAnimationDuration = 300;
    private int mRequestSeq;

    protected abstract View createLoadedView(LayoutInflater inflater, ViewGroup container);

    protected abstract ApiResponse<?> doRequest() throws Exception;

    protected abstract void handleSuccessResponse(ApiResponse<?> response);

    /** Runs on the main thread before each request. */
    protected void onPreRequest() {
    }

    /** Runs on the main thread when a (re)load is asked for. */
    protected void onPreRefreshRequest() {
    }

    /** Runs before handleSuccessResponse with the same response. */
    protected void preHandleSuccessResponse(ApiResponse<?> response) {
    }

    protected View createTitleView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    @Override
    protected View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout root = new LinearLayout(inflater.getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        View titleView = createTitleView(inflater, root, savedInstanceState);
        if (titleView != null) {
            root.addView(titleView);
            mToolbar = findToolbar(titleView);
        }
        FrameLayout body = new FrameLayout(inflater.getContext());
        mMainView = createLoadedView(inflater, body);
        if (mMainView != body && mMainView.getParent() == null) {
            body.addView(mMainView);
        }
        mMainView.setVisibility(View.INVISIBLE);
        mLoadingView = new ProgressBar(inflater.getContext());
        body.addView(mLoadingView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        mLoadingView.setVisibility(View.GONE);
        View content = body;
        Bundle args = getArguments();
        if (args != null && args.getBoolean("arg_need_refresh", false)) {
            mRefreshLayout = new SwipeRefreshLayout(inflater.getContext());
            mRefreshLayout.addView(body);
            mRefreshLayout.setOnRefreshListener(this::refreshDataWithoutLoading);
            content = mRefreshLayout;
        }
        root.addView(content, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        return root;
    }

    private static Toolbar findToolbar(View view) {
        if (view instanceof Toolbar) {
            return (Toolbar) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                Toolbar toolbar = findToolbar(group.getChildAt(i));
                if (toolbar != null) {
                    return toolbar;
                }
            }
        }
        return null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle args = getArguments();
        if (args == null || args.getBoolean("arg_load_on_start", true)) {
            refreshData();
        }
    }

    public boolean isLoadedSuccess() {
        return mLoadedSuccess;
    }

    public void setShowMainAnimationDuration(int duration) {
        mShowMainAnimationDuration = duration;
    }

    /** Whether the central loading indicator shows while a request runs. */
    public void setInitLoadingView(boolean show) {
        mInitLoadingView = show;
        if (!show && mLoadingView != null) {
            mLoadingView.setVisibility(View.GONE);
        }
    }

    public void showMainView() {
        if (mLoadingView != null) {
            mLoadingView.setVisibility(View.GONE);
        }
        if (mMainView != null && mMainView.getVisibility() != View.VISIBLE) {
            mMainView.setAlpha(0f);
            mMainView.setVisibility(View.VISIBLE);
            mMainView.animate().alpha(1f).setDuration(mShowMainAnimationDuration).start();
        }
    }

    public void refreshData() {
        if (mInitLoadingView && mLoadingView != null && !mLoadedSuccess) {
            mLoadingView.setVisibility(View.VISIBLE);
        }
        onPreRefreshRequest();
        request();
    }

    public void refreshDataWithoutLoading() {
        onPreRefreshRequest();
        request();
    }

    private void request() {
        final int seq = ++mRequestSeq;
        onPreRequest();
        EXECUTOR.execute(() -> {
            ApiResponse<?> response;
            try {
                response = doRequest();
            } catch (Exception e) {
                e.printStackTrace();
                response = null;
            }
            final ApiResponse<?> result = response;
            sendUiRunnable(() -> {
                if (seq == mRequestSeq && getView() != null) {
                    onResponse(result);
                }
                return kotlin.Unit.INSTANCE;
            });
        });
    }

    private void onResponse(ApiResponse<?> response) {
        if (mRefreshLayout != null) {
            mRefreshLayout.setRefreshing(false);
        }
        if (response == null || response.isError()) {
            if (mLoadingView != null) {
                mLoadingView.setVisibility(View.GONE);
            }
            if (!mLoadedSuccess && mMainView != null) {
                // Nothing loaded yet: a tap on the empty area tries again.
                ((View) mMainView.getParent()).setOnClickListener(v -> refreshData());
            }
            return;
        }
        mLoadedSuccess = true;
        if (mMainView != null) {
            ((View) mMainView.getParent()).setOnClickListener(null);
        }
        preHandleSuccessResponse(response);
        handleSuccessResponse(response);
        showMainView();
    }
}
