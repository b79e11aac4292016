/*
 * Ties a NativeAd to an Android Lifecycle. Once added as an observer, resume and pause events are
 * forwarded to the ad and its video, and destroy releases the ad, clears the field and unregisters
 * the observer. The held ad can be swapped through setMNativeAd. Every callback reads the field
 * afresh, so it acts on whichever ad is current and does nothing when the field is null.
 */
package com.cysator.duha.app.sdks;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.anythink.nativead.api.NativeAd;

import codec.StringDecoder;

import logging.Logger;

import kotlin.jvm.internal.Intrinsics;

public final class NativeAdLifecycleObserverWrapper implements DefaultLifecycleObserver {
    private final Lifecycle lifecycle;
    /**
     * This field is nullable and is set to null on destroy, so the released ad is never touched by
     * later callbacks.
     */
    private NativeAd mNativeAd;

    public NativeAdLifecycleObserverWrapper(Lifecycle lifecycle, NativeAd nativeAd) {
        Intrinsics.checkNotNullParameter(lifecycle, StringDecoder.decode(new byte[]{}, new byte[]{}));
        this.lifecycle = lifecycle;
        this.mNativeAd = nativeAd;
    }

    public final Lifecycle getLifecycle() {
        return this.lifecycle;
    }

    public final NativeAd getMNativeAd() {
        return this.mNativeAd;
    }

    @Override
    public void onCreate(LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onCreate(owner);
    }

    @Override
    public void onDestroy(LifecycleOwner owner) {
        Intrinsics.checkNotNullParameter(owner, StringDecoder.decode(new byte[]{}, new byte[]{}));
        Logger.log(StringDecoder.decode(new byte[]{}, new byte[]{}), this.mNativeAd + StringDecoder.decode(new byte[]{}, new byte[]{}));
        NativeAd nativeAd = this.mNativeAd;
        if (nativeAd != null) {
            nativeAd.destory();
        }
        this.mNativeAd = null;
        // Removing itself drops the lifecycle's reference to this wrapper. After this the wrapper
        // does nothing further unless it is given a new ad and added as an observer again.
        this.lifecycle.removeObserver(this);
    }

    @Override
    public void onPause(LifecycleOwner owner) {
        Intrinsics.checkNotNullParameter(owner, StringDecoder.decode(new byte[]{}, new byte[]{}));
        Logger.log(StringDecoder.decode(new byte[]{}, new byte[]{}), this.mNativeAd + StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The ad is paused first and then its video; onResume mirrors this order with onResume
        // followed by resumeVideo.
        NativeAd nativeAd = this.mNativeAd;
        if (nativeAd != null) {
            nativeAd.onPause();
        }
        NativeAd nativeAd2 = this.mNativeAd;
        if (nativeAd2 != null) {
            nativeAd2.pauseVideo();
        }
    }

    @Override
    public void onResume(LifecycleOwner owner) {
        Intrinsics.checkNotNullParameter(owner, StringDecoder.decode(new byte[]{}, new byte[]{}));
        Logger.log(StringDecoder.decode(new byte[]{}, new byte[]{}), this.mNativeAd + StringDecoder.decode(new byte[]{}, new byte[]{}));
        NativeAd nativeAd = this.mNativeAd;
        if (nativeAd != null) {
            nativeAd.onResume();
        }
        NativeAd nativeAd2 = this.mNativeAd;
        if (nativeAd2 != null) {
            nativeAd2.resumeVideo();
        }
    }

    @Override
    public void onStart(LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onStart(owner);
    }

    @Override
    public void onStop(LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onStop(owner);
    }

    /**
     * Replacing the ad here does not release the previous one; only onDestroy calls destory.
     */
    public final void setMNativeAd(NativeAd nativeAd) {
        this.mNativeAd = nativeAd;
    }
}
