/*
 * A follow toggle for an anchor, drawn as an image. refreshState sets the starting state and the
 * click listener. A click either follows the anchor, or unfollows it and also untops a topped
 * anchor. Each request runs on the io scheduler, delivers on the main thread and is disposed with
 * the view's scope. Only when ApiResponseHandler.handleResponse returns false does a response flip
 * followed, redraw the icon, update the AnchorItem and remove the matching KeyFlag from the cache;
 * errors are swallowed, so the state stays as it was.
 */
package com.cysator.duha.module.live.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import autodispose2.AutoDispose;
import autodispose2.ObservableSubscribeProxy;
import autodispose2.android.ViewScopeProvider;

import com.cysator.duha.data.ApiResponse;
import com.cysator.duha.data.api.ApiProvider;

import app.api.ApiResponseHandler;
import app.state.CacheHelper;
import app.state.KeyFlag;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.schedulers.Schedulers;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class FollowingView extends AppCompatImageView {
    /**
     * Read by the click listener to choose follow or unfollow, set by the response handlers, and
     * drawn by refreshUi.
     */
    boolean followed;

    /**
     * Supplies the user id for requests and receives the new follow state; isTopped defaults to
     * false, so only implementations that override it lead to the untop request.
     */
    public interface AnchorItem {
        String getUserId();

        default boolean isTopped() {
            return false;
        }

        void setFollowed(boolean z);

        /**
         * Static form of the default isTopped, which also returns false.
         */
        final class AnchorItemDefaults {
            public static boolean isTopped(AnchorItem item) {
                return false;
            }
        }
    }

    public FollowingView(Context context) {
        this(context, null, 0, 6, null);
    }

    public FollowingView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0, 4, null);
    }

    /**
     * Bit 2 of mask drops the attribute set and bit 4 drops the style. For example, the
     * one-argument constructor passes 6, making them null and 0, while the two-argument one passes
     * 4 and keeps its attributes.
     */
    public FollowingView(Context context, AttributeSet attributeSet, int i, int mask, DefaultConstructorMarker marker) {
        this(context, (mask & 2) != 0 ? null : attributeSet, (mask & 4) != 0 ? 0 : i);
    }

    /**
     * When handleResponse returns false, marks this view and the item as followed and removes the
     * cache entry keyed by the user id with flag true.
     */
    final void followAnchor(FollowingView.AnchorItem callback) {
        Observable request = ApiProvider.INSTANCE.getAnchorApi().followUser(callback.getUserId()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
        Intrinsics.checkNotNullExpressionValue(request, "ApiProvider.iAnchorApi\n \u2026dSchedulers.mainThread())");
        Object as = request.to(AutoDispose.autoDisposable(ViewScopeProvider.from(this)));
        Intrinsics.checkNotNull(as, "this.to(AutoDispose.auto\u2026copeProvider.from(view)))");
        ((ObservableSubscribeProxy) as).subscribe(new Consumer() {
            public final void onResponse(ApiResponse<String> response) {
                boolean handled = ApiResponseHandler.handleResponse(response);
                if (!handled) {
                    FollowingView.this.followed = true;
                    FollowingView.this.refreshUi();
                    callback.setFollowed(true);
                    CacheHelper.removeFromCache(new KeyFlag(callback.getUserId(), true));
                }
            }

            @Override
            public void accept(Object obj) {
                onResponse((ApiResponse) obj);
            }
        }, FollowingView$7.INSTANCE);
    }

    /**
     * Picks one of two drawables from followed; it is called after every change of state.
     */
    private final void refreshUi() {
        if (this.followed) {
            setImageResource(2131231689);
        } else {
            setImageResource(2131231687);
        }
    }

    /**
     * Mirrors followAnchor through unfollowUser; on a response handleResponse does not handle, it
     * sets followed to false and removes the KeyFlag with flag false.
     */
    final void unFollowAnchor(FollowingView.AnchorItem callback) {
        Observable request = ApiProvider.INSTANCE.getAnchorApi().unfollowUser(callback.getUserId()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
        Intrinsics.checkNotNullExpressionValue(request, "ApiProvider.iAnchorApi\n \u2026dSchedulers.mainThread())");
        Object as = request.to(AutoDispose.autoDisposable(ViewScopeProvider.from(this)));
        Intrinsics.checkNotNull(as, "this.to(AutoDispose.auto\u2026copeProvider.from(view)))");
        ((ObservableSubscribeProxy) as).subscribe(new Consumer() {
            public final void onResponse(ApiResponse<String> response) {
                boolean handled = ApiResponseHandler.handleResponse(response);
                if (!handled) {
                    FollowingView.this.followed = false;
                    FollowingView.this.refreshUi();
                    callback.setFollowed(false);
                    CacheHelper.removeFromCache(new KeyFlag(callback.getUserId(), false));
                }
            }

            @Override
            public void accept(Object obj) {
                onResponse((ApiResponse) obj);
            }
        }, FollowingView$1.INSTANCE);
    }

    /**
     * Sends untopUser; the response only goes to handleResponse and changes neither followed nor
     * the icon.
     */
    final void unTopAnchor(FollowingView.AnchorItem callback) {
        Observable request = ApiProvider.INSTANCE.getAnchorApi().untopUser(callback.getUserId()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
        Intrinsics.checkNotNullExpressionValue(request, "ApiProvider.iAnchorApi\n \u2026dSchedulers.mainThread())");
        Object as = request.to(AutoDispose.autoDisposable(ViewScopeProvider.from(this)));
        Intrinsics.checkNotNull(as, "this.to(AutoDispose.auto\u2026copeProvider.from(view)))");
        ((ObservableSubscribeProxy) as).subscribe(FollowingView$2.INSTANCE, FollowingView$6.INSTANCE);
    }

    /**
     * The only place the click listener is set, so clicks do nothing until this is called. The
     * listener reads followed at click time, so after a successful request the next click takes
     * the opposite action.
     */
    public final void refreshState(boolean z, FollowingView.AnchorItem callback) {
        Intrinsics.checkNotNullParameter(callback, "callback");
        this.followed = z;
        refreshUi();
        // blocks repeated clicks for half a second
        setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                FollowingView.this.setClickable(false);
                if (FollowingView.this.followed) {
                    // For a topped anchor, untop and unfollow are separate subscriptions; unfollow
                    // does not wait for untop to finish.
                    if (callback.isTopped()) {
                        FollowingView.this.unTopAnchor(callback);
                    }
                    FollowingView.this.unFollowAnchor(callback);
                } else {
                    FollowingView.this.followAnchor(callback);
                }
                // Re-enabled after the delay whether or not the request has returned, so with a
                // slow request a second click still sees the old followed value.
                FollowingView.this.postDelayed(new Runnable() {
                    @Override
                    public final void run() {
                        FollowingView.this.setClickable(true);
                    }
                }, 500L);
            }
        });
    }

    /**
     * Every other constructor ends here; context must be non-null or checkNotNullParameter throws.
     */
    public FollowingView(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        Intrinsics.checkNotNullParameter(context, "context");
    }
}
