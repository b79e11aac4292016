/*
 * click listener installed by refreshState, which passes the view itself as both targetView and
 * followingView, with a delay of 1000 ms.
 */
package com.cysator.duha.module.detail.view;

import android.view.View;

public final class FollowingView$5 implements View.OnClickListener {
    final View targetView;
    final long delayMillis;
    final FollowingView followingView;
    final FollowingView.FollowCallback callback;

    @Override
    public final void onClick(View view) {
        // blocks repeated clicks until the delay has passed
        this.targetView.setClickable(false);
        // followed is read at click time, so the request matches the state set by the last
        // successful reply or by refreshState.
        if (this.followingView.followed) {
            if (this.callback.isTopped()) {
                // the untop and unfollow requests are both started here, and neither waits for the
                // other.
                this.followingView.unTopAnchor(this.callback);
            }
            this.followingView.unFollowAnchor(this.callback);
        } else {
            this.followingView.followAnchor(this.callback);
        }
        View view2 = this.targetView;
        // clickability comes back on a timer after delayMillis, not when the request ends, so a
        // second click is possible before a slow reply arrives.
        view2.postDelayed(new FollowingView$5$1(view2), this.delayMillis);
    }

    public FollowingView$5(View view, long delayMillis, FollowingView followingView, FollowingView.FollowCallback callback) {
        this.targetView = view;
        this.delayMillis = delayMillis;
        this.followingView = followingView;
        this.callback = callback;
    }
}
