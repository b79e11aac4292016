/*
 * Sends purchase events and user identity to Facebook App Events. trackPurchase reads the shared
 * SDK config held by UserCenter. That config can suppress the event entirely or scale its amount
 * before it is logged. identifyUser pushes the user's id, name, gender and country as user data,
 * and the singleton keeps no state of its own.
 */
package app.ads;

import android.os.Bundle;

import com.facebook.appevents.AppEventsLogger;
import com.cysator.duha.app.user.UserCenter;
import com.cysator.duha.data.model.config.SdkConfig;
import com.cysator.duha.data.model.user.User;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Currency;
import java.util.Locale;

import app.session.AppSession;

import logging.Logger;

import kotlin.jvm.internal.Intrinsics;

import codec.StringDecoder;

/**
 * Thin wrapper around Facebook App Events for consistent purchase tracking.
 */
public final class AnalyticsTracker {

    public static final AnalyticsTracker INSTANCE = new AnalyticsTracker();
    private AnalyticsTracker() { }

    /**
     * Log tag for failures caught in trackPurchase.
     */
    private static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});

    public void trackPurchase(String contentId,
                              String contentType,
                              String category,
                              double amount,
                              String currency,
                              String extra) {
        SdkConfig appConfig = UserCenter.Companion.getInstanceHolder().getMainInfo().sdkConfig;
        // When purchasePostTimes flags af_status_off, the method returns before building anything,
        // so no purchase is logged.
        boolean afOff = appConfig != null
                && appConfig.purchasePostTimes != null
                && appConfig.purchasePostTimes.af_status_off;
        if (afOff) {
            return;
        }

        // The amount is scaled by facebook_times whenever purchasePostTimes exists, and by 1.0
        // when the config or that block is missing; e.g. 4.99 with facebook_times 2.0 is reported
        // as 9.98.
        double multiplier = appConfig != null
                && appConfig.purchasePostTimes != null
                ? appConfig.purchasePostTimes.facebook_times
                : 1.0;

        try {
            Bundle params = new Bundle();
            params.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), contentId);
            params.putString(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            params.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), contentType);
            params.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), category);

            // US symbols keep the decimal separator a dot whatever the device locale, so the
            // BigDecimal constructor below can parse the formatted text.
            DecimalFormat format = new DecimalFormat(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    DecimalFormatSymbols.getInstance(Locale.US));
            BigDecimal totalAmount = new BigDecimal(format.format(amount * multiplier));
            // An unknown or null currency code throws here; like any failure in this block it is
            // only logged and the event is dropped.
            Currency resolvedCurrency = Currency.getInstance(currency);

            AppEventsLogger logger = AppEventsLogger.Companion
                    .newLogger(AppSession.getAppContext());
            logger.logPurchase(totalAmount, resolvedCurrency, params);
        } catch (Exception e) {
            Logger.log(TAG, e.getMessage());
        }
    }

    public void identifyUser(User user) {
        Intrinsics.checkNotNullParameter(user, StringDecoder.decode(new byte[]{}, new byte[]{}));

        AppEventsLogger.Companion.setUserID(user.getUserId());
        // Gender code 2 selects one label, and every other value selects the second.
        String gender = user.getGender() == 2 ? StringDecoder.decode(new byte[]{}, new byte[]{})
                : StringDecoder.decode(new byte[]{}, new byte[]{});
        // Only the user name, in the first-name position, and the country are filled; every other
        // field is sent as an empty string.
        AppEventsLogger.Companion.setUserData(
                "",
                user.getUserName(),
                "",
                "",
                "",
                gender,
                "",
                "",
                "",
                user.getCountry()
        );
    }
}
