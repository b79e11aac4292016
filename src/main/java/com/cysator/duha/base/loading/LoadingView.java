/*
 * Abstract FrameLayout base for a view that shows loading, error and empty states, where
 * subclasses supply the empty and failure images, the texts and the action button. Retry and empty
 * clicks that arrive through the state interfaces are passed on to an optional
 * LoadingClickListener. A main content view can be stored and read back by callers.
 */
package com.cysator.duha.base.loading;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Objects;

import state.EmptyStateView;
import state.ErrorStateView;
import state.LoadingClickListener;
import state.LoadingStateView;

public abstract class LoadingView extends FrameLayout implements
        LoadingStateView,
        ErrorStateView,
        EmptyStateView {

    /**
     * Optional; while it is null, retry and empty clicks are dropped.
     */
    private LoadingClickListener loadingClickListener;

    public LoadingView(@NonNull Context context) {
        this(context,null);
    }

    public LoadingView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        Objects.requireNonNull(context);
    }

    /**
     * Only stored and returned here; nothing in this class attaches or shows it.
     */
    private View mainView;

    public abstract void setEmptyImage(int resId);

    public abstract void setFailedImage(int resId);

    public abstract void setActionButton(@NonNull String buttonText, @NonNull OnClickListener clickListener);

    public abstract void setFailText(@NonNull String callback);

    public abstract void setMainEmptyTitle(@NonNull String title);

    public abstract void setViceEmptyTitle(@NonNull String title);


    public final void setLoadingClickListener(LoadingClickListener loadingClickListener) {
        this.loadingClickListener = loadingClickListener;
    }

    public final void setMainView(View mainView) {
        this.mainView = mainView;
    }

    public final View getMainView() {
        return mainView;
    }

    @Override
    public void onRetryClick(View v) {
        // The null check lets clicks arrive before any listener is set without failing.
        if (loadingClickListener != null) {
            loadingClickListener.onRetryClick(v);
        }
    }

    @Override
    public void onEmptyClick(View emptyView) {
        if (loadingClickListener != null) {
            loadingClickListener.onEmptyClick(emptyView);
        }
    }


}
