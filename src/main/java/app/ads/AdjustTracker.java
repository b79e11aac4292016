/*
 * Sets up the Adjust SDK with an app token, an environment and three callbacks, then reports
 * purchases as revenue events and forwards activity pause and resume calls. Attribution callbacks
 * copy the attribution network into the app session as the current user id, while the success and
 * failure callbacks only log. Purchase revenue is scaled by a multiplier from the main info's SDK
 * config, or not sent at all when that config's status flag is set.
 */
package app.ads;

import android.content.Context;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustAttribution;
import com.adjust.sdk.AdjustConfig;
import com.adjust.sdk.AdjustEvent;
import com.adjust.sdk.AdjustEventFailure;
import com.adjust.sdk.AdjustEventSuccess;
import com.adjust.sdk.LogLevel;
import com.cysator.duha.app.user.UserCenter;
import com.cysator.duha.data.model.config.SdkConfig;

import app.session.AppSession;

import logging.Logger;

import codec.StringDecoder;

public final class AdjustTracker {
    private static final String logTag = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String appToken = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String eventToken = StringDecoder.decode(new byte[]{}, new byte[]{});


    /**
     * Single shared instance. The constructor is private, so callers reach init and trackPurchase
     * through this field.
     */
    public static final AdjustTracker INSTANCE = new AdjustTracker();

    public final void init(Context androidContext) {
        Context context = androidContext;
        // decoded value is not used
        StringDecoder.decode(new byte[]{}, new byte[]{});
        String environment = StringDecoder.decode(new byte[]{}, new byte[]{});
        AdjustConfig config = new AdjustConfig(context, appToken, environment);
        config.setLogLevel(LogLevel.VERBOSE);
        // Each listener is a lambda that forwards to a static handler below, so the callbacks keep
        // no reference to a particular instance.
        config.setOnAttributionChangedListener(it -> onAttributionChanged(it));
        config.setOnEventTrackingSucceededListener(it -> onEventTrackingSucceeded(it));
        config.setOnEventTrackingFailedListener(it -> onEventTrackingFailed(it));
        Adjust.onCreate(config);
    }

    private AdjustTracker() {}

    /**
     * Attributions with no network are ignored, so a null network never overwrites the session's
     * user id.
     */
    private static final void onAttributionChanged(AdjustAttribution attribution) {
        if (attribution != null && attribution.network != null) {
            Logger.i(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + attribution);
            AppSession.setCurrentUserId(attribution.network);
        }
    }

    private static final void onEventTrackingSucceeded(AdjustEventSuccess eventSuccessResponseData) {
        Logger.i(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + eventSuccessResponseData);
    }

    private static final void onEventTrackingFailed(AdjustEventFailure eventFailureResponseData) {
        Logger.i(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + eventFailureResponseData);
    }

    public final void trackPurchase(double orderAmount, String currencyName, String orderId) {
        SdkConfig sdkConfig = UserCenter.Companion.getInstanceHolder().getMainInfo().sdkConfig;
        // When the flag is set, this returns without tracking. A missing config or missing
        // purchasePostTimes falls through and tracks the purchase.
        if (sdkConfig != null && sdkConfig.purchasePostTimes != null && sdkConfig.purchasePostTimes.af_status_off == true) {
            return;
        }
        // Example: an orderAmount of 10.0 with adjust_times 2.0 reports 20.0. With no config the
        // multiplier is 1.0, so 10.0 is reported unchanged.
        double multiplier = sdkConfig != null && sdkConfig.purchasePostTimes != null ? sdkConfig.purchasePostTimes.adjust_times : 1.0;
        AdjustEvent event = new AdjustEvent(eventToken);
        event.setRevenue(orderAmount * multiplier, currencyName);
        event.setOrderId(orderId);
        Adjust.trackEvent(event);
    }

    public static final void onResume() {
        Adjust.onResume();
    }

    public static final void onPause() {
        Adjust.onPause();
    }
}
