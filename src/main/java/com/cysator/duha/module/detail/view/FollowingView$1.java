/*
 * error handler for the unfollow request in FollowingView. It casts the item to Throwable and does
 * nothing with it, so a failed request leaves the button and the followed flag as they were.
 */
package com.cysator.duha.module.detail.view;

import io.reactivex.rxjava3.functions.Consumer;

final class FollowingView$1<T> implements Consumer {
    public static final FollowingView$1 INSTANCE = new FollowingView$1<>();

    @Override
    public void accept(Object o) {
        onError((Throwable) o);
    }

    public final void onError(Throwable it) {
    }
}
