package app.ads;

import android.app.Application;

import com.microsoft.appcenter.analytics.Analytics;
import com.microsoft.appcenter.crashes.Crashes;
import com.cysator.duha.data.model.user.User;

import i2.u5e57;

import m8.u5e73;

import codec.StringDecoder;

/**
 * One-off setup for App Center analytics and crash reporting.
 */
public final class AnalyticsInitializer {

    public static final AnalyticsInitializer INSTANCE = new AnalyticsInitializer();
    private AnalyticsInitializer() { }

    /** Initialize App Center for crash reporting and analytics. */
    public void initAppCenter(Application application) {
        if (!u5e57.幃()) {
            u5e57.幧(application, StringDecoder.decode(new byte[]{}, new byte[]{}),
                    Analytics.class,
                    Crashes.class);
        }
    }

    /** Set common user traits in App Center analytics. */
    public void setUser(User user) {
        u5e73.帿(user, StringDecoder.decode(new byte[]{}, new byte[]{}));

        u5e57.帵(user.getUserId());
        u5e57.幒(user.getCountryCode());
    }
}
