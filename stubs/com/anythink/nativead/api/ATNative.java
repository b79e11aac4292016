// Stand-in for the TopOn/AnyThink ads SDK, written for this project: a request finds no ad to fill it unless a test has
// called setTestFill(true); then it loads a test ad.
package com.anythink.nativead.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.anythink.core.api.AdError;

public class ATNative {
    private static volatile boolean testFill;

    private final ATNativeNetworkListener listener;
    private NativeAd nativeAd;

    public ATNative(Context context, String placementId, ATNativeNetworkListener listener) {
        this.listener = listener;
    }

    /** For tests: whether later requests find an ad. */
    public static void setTestFill(boolean fill) {
        testFill = fill;
    }

    public void makeAdRequest() {
        boolean fill = testFill;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (fill) nativeAd = new NativeAd();
            if (listener == null) return;
            if (fill) listener.onNativeAdLoaded();
            else listener.onNativeAdLoadFail(new AdError("4001", "No fill"));
        });
    }

    public NativeAd getNativeAd() {
        NativeAd ad = nativeAd;
        nativeAd = null;
        return ad;
    }
}
