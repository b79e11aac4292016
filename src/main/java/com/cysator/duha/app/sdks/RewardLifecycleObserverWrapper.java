/*
 * Ties an RxJava Disposable to an Android Lifecycle so that the subscription is cancelled when the
 * owner is destroyed. Once added as an observer, it ignores every other event. On destroy it
 * disposes the subscription if it is still active and then removes itself from the lifecycle.
 */
package com.cysator.duha.app.sdks;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import codec.StringDecoder;

import io.reactivex.rxjava3.disposables.Disposable;

import logging.Logger;

import kotlin.jvm.internal.Intrinsics;

public final class RewardLifecycleObserverWrapper implements DefaultLifecycleObserver {
    /**
     * This is required to be non-null at construction and is never replaced, so one wrapper covers
     * exactly one subscription.
     */
    private final Disposable disposable;

    private final Lifecycle lifecycle;

    public RewardLifecycleObserverWrapper(Lifecycle lifecycle, Disposable disposable) {
        Intrinsics.checkNotNullParameter(lifecycle, StringDecoder.decode(new byte[]{}, new byte[]{}));
        Intrinsics.checkNotNullParameter(disposable, StringDecoder.decode(new byte[]{}, new byte[]{}));
        this.lifecycle = lifecycle;
        this.disposable = disposable;
    }

    public final Disposable getDisposable() {
        return this.disposable;
    }

    public final Lifecycle getLifecycle() {
        return this.lifecycle;
    }

    @Override
    public void onCreate(LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onCreate(owner);
    }

    @Override
    public void onDestroy(LifecycleOwner owner) {
        Intrinsics.checkNotNullParameter(owner, StringDecoder.decode(new byte[]{}, new byte[]{}));
        Logger.log(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The isDisposed check skips a subscription that has already ended or was cancelled
        // elsewhere.
        if (!this.disposable.isDisposed()) {
            this.disposable.dispose();
        }
        // Unregistering lets the lifecycle drop this wrapper, together with the disposable it
        // holds.
        this.lifecycle.removeObserver(this);
    }

    @Override
    public void onPause(LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onPause(owner);
    }

    @Override
    public void onResume(LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onResume(owner);
    }

    @Override
    public void onStart(LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onStart(owner);
    }

    @Override
    public void onStop(LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onStop(owner);
    }
}
