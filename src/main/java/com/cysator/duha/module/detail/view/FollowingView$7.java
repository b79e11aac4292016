/*
 * error handler for the follow request in FollowingView. The throwable is cast and ignored, so
 * followed stays false and the button keeps its follow look.
 */
package com.cysator.duha.module.detail.view;

import io.reactivex.rxjava3.functions.Consumer;

final class FollowingView$7<T> implements Consumer {
    public static final FollowingView$7 INSTANCE = new FollowingView$7<>();

    @Override
    public void accept(Object o) {
        onError((Throwable) o);
    }

    public final void onError(Throwable it) {
    }
}
