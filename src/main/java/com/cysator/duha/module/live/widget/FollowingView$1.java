/*
 * Error consumer for the unfollow request: it only checks that the Throwable is non-null, so a
 * failure leaves the view's state unchanged.
 */
package com.cysator.duha.module.live.widget;

import io.reactivex.rxjava3.functions.Consumer;

import kotlin.jvm.internal.Intrinsics;

final class FollowingView$1<T> implements Consumer<Throwable> {
    public static final FollowingView$1 INSTANCE = new FollowingView$1<>();

    @Override
    public void accept(Throwable th) {
        onError((Throwable) th);
    }

    public final void onError(Throwable th) {
        Intrinsics.checkNotNullParameter(th, "it");
    }
}
