/*
 * posted by FollowingView$5 after a click; it makes the captured view clickable again once the
 * delay ends.
 */
package com.cysator.duha.module.detail.view;

import android.view.View;

public final class FollowingView$5$1 implements Runnable {
    final View view;

    public FollowingView$5$1(View view) {
        this.view = view;
    }

    @Override
    public final void run() {
        this.view.setClickable(true);
    }
}
