/*
 * Logs each AnyThink native-ad event (impression, click, video start, end and progress) and
 * changes no state, so one instance can be attached to any native ad.
 */
package app.ads;

import com.anythink.core.api.ATAdInfo;
import com.anythink.nativead.api.ATNativeAdView;
import com.anythink.nativead.api.ATNativeEventListener;

import logging.Logger;

import codec.StringDecoder;

public final class NativeAdListener implements ATNativeEventListener {

    @Override
    public void onAdImpressed(ATNativeAdView view, ATAdInfo adInfo) {
        // Only the network type of the impressed ad is logged. Null is logged in its place when no
        // ad info is passed.
        Logger.d(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + (adInfo != null ? adInfo.getAdNetworkType() : null));
    }


    @Override
    public void onAdClicked(ATNativeAdView view, ATAdInfo adInfo) {
        Logger.d(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + adInfo);
    }

    @Override
    public void onAdVideoStart(ATNativeAdView view) {
        Logger.d(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public void onAdVideoEnd(ATNativeAdView view) {
        Logger.d(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public void onAdVideoProgress(ATNativeAdView view, int progress) {
        // The progress value is not part of the message, so every progress tick logs the same
        // line.
        Logger.d(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
}
