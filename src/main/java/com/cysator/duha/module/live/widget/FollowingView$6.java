/*
 * Error consumer for the untop request: it only checks that the Throwable is non-null and
 * otherwise ignores the failure.
 */
package com.cysator.duha.module.live.widget;

import io.reactivex.rxjava3.functions.Consumer;

import kotlin.jvm.internal.Intrinsics;

final class FollowingView$6<T> implements Consumer<Throwable> {
    public static final FollowingView$6 INSTANCE = new FollowingView$6<>();

    @Override
    public void accept(Throwable th) {
        onError((Throwable) th);
    }

    public final void onError(Throwable th) {
        Intrinsics.checkNotNullParameter(th, "it");
    }
}
