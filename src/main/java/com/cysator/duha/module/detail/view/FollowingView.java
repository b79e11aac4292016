/*
 * a text button that shows whether the user follows an anchor and toggles it. refreshState seeds
 * the followed flag, paints the button and installs the click listener, which calls followAnchor,
 * unFollowAnchor, and unTopAnchor when the anchor is topped. Each request runs on the io
 * scheduler, its reply is handled on the main thread, and it is disposed with the view's attach
 * scope. Only a reply that ApiResponseHandler does not flag changes followed, the UI, the callback
 * and the cache.
 */
package com.cysator.duha.module.detail.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import app.api.ApiResponseHandler;
import io.reactivex.rxjava3.functions.Consumer;
import app.state.CacheHelper;
import app.state.KeyFlag;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import com.cysator.duha.R;
import com.cysator.duha.data.ApiResponse;
import com.cysator.duha.data.api.ApiProvider;

import kotlin.jvm.internal.DefaultConstructorMarker;

import autodispose2.android.ViewScopeProvider;

import autodispose2.AutoDispose;

import io.reactivex.rxjava3.schedulers.Schedulers;

public final class FollowingView extends AppCompatTextView {
    /**
     * package-private so FollowingView$5 can read it on click; it is written only by refreshState
     * and the two success handlers.
     */
    boolean followed;

    public interface FollowCallback {
        String getUserId();

        void setFollowed(boolean followed);

        boolean isTopped();

        /**
         * static helper whose isTopped returns false for any callback.
         */
        final class FollowCallbackDefaults {
            public static boolean isTopped(FollowCallback callback) {
                return false;
            }
        }
    }

    public FollowingView(Context context) {
        this(context, null, 0, 6, null);
    }

    public FollowingView(Context context, AttributeSet attrs) {
        this(context, attrs, 0, 4, null);
    }

    public FollowingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public FollowingView(Context context, AttributeSet attributeSet, int defStyleAttr, int defaultsMask, DefaultConstructorMarker marker) {
        // bits of defaultsMask choose the defaults: bit 2 drops the attribute set and bit 4 forces
        // defStyleAttr to 0. The one-argument constructor passes 6, so both are defaulted; the
        // two-argument one passes 4, so only the style is.
        this(context, (defaultsMask & 2) != 0 ? null : attributeSet, (defaultsMask & 4) != 0 ? 0 : defStyleAttr);
    }

    final void followAnchor(final FollowCallback callback) {
        io.reactivex.rxjava3.core.Observable observeOn = ApiProvider.instance.getAnchorApi().followUser(callback.getUserId()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
        // ViewScopeProvider ties the subscription to the view, so AutoDispose disposes it when the
        // view is detached and a late reply no longer reaches it.
        Object to = observeOn.to(AutoDispose.autoDisposable(ViewScopeProvider.from(this)));
        ((autodispose2.ObservableSubscribeProxy) to).subscribe(new Consumer() {
            public final void onResponse(ApiResponse<String> response) {
                // a false result from handleResponse is the success path; a true result leaves
                // everything unchanged.
                if (!ApiResponseHandler.handleResponse(response)) {
                    FollowingView.this.followed = true;
                    FollowingView.this.refreshUI();
                    callback.setFollowed(true);
                    // the cache entry keyed by this user and the new state is removed only after
                    // the flag, the UI and the callback are updated.
                    CacheHelper.removeFromCache(new KeyFlag(callback.getUserId(), true));
                }
            }

            @Override
            public void accept(Object o) {
                onResponse((ApiResponse) o);
            }
        }, FollowingView$7.INSTANCE);
    }

    final void unFollowAnchor(final FollowCallback callback) {
        io.reactivex.rxjava3.core.Observable observeOn = ApiProvider.instance.getAnchorApi().unfollowUser(callback.getUserId()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
        Object to = observeOn.to(AutoDispose.autoDisposable(ViewScopeProvider.from(this)));
        ((autodispose2.ObservableSubscribeProxy) to).subscribe(new Consumer() {
            public final void onResponse(ApiResponse<String> response) {
                // the same steps as following, but with false throughout; errors go to
                // FollowingView$1, which ignores them.
                if (!ApiResponseHandler.handleResponse(response)) {
                    FollowingView.this.followed = false;
                    FollowingView.this.refreshUI();
                    callback.setFollowed(false);
                    CacheHelper.removeFromCache(new KeyFlag(callback.getUserId(), false));
                }
            }

            @Override
            public void accept(Object o) {
                onResponse((ApiResponse) o);
            }
        }, FollowingView$1.INSTANCE);
    }

    final void unTopAnchor(FollowCallback callback) {
        io.reactivex.rxjava3.core.Observable observeOn = ApiProvider.instance.getAnchorApi().untopUser(callback.getUserId()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
        // only the request is sent; FollowingView$2 hands the reply to ApiResponseHandler, and no
        // view state changes here.
        Object to = observeOn.to(AutoDispose.autoDisposable(ViewScopeProvider.from(this)));
        ((autodispose2.ObservableSubscribeProxy) to).subscribe(FollowingView$2.INSTANCE, FollowingView$6.INSTANCE);
    }

    public final void refreshState(boolean followed, FollowCallback callback) {
        this.followed = followed;
        refreshUI();
        // clicks do nothing until refreshState has run, since it is the only place that installs
        // the listener; each call replaces the previous listener and callback.
        setOnClickListener(new FollowingView$5(this, 1000L, this, callback));
    }

    private final void refreshUI() {
        // the early return keeps the two looks apart: followed shows the unfollow label on the
        // following background, and otherwise the follow label on the follow background.
        if (this.followed) {
            setBackgroundResource(R.drawable.shape_bg_following);
            setText(R.string.beans_unfollow);
            return;
        }
        setBackgroundResource(R.drawable.shape_bg_follow);
        setText(R.string.beans_follow);
    }
}
