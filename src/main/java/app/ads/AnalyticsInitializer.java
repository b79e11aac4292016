package app.ads;

import android.app.Application;

import com.microsoft.appcenter.analytics.Analytics;
import com.microsoft.appcenter.crashes.Crashes;
import com.cysator.duha.data.model.user.User;

import com.microsoft.appcenter.AppCenter;

import kotlin.jvm.internal.Intrinsics;

import codec.StringDecoder;

/**
 * One-off setup for App Center analytics and crash reporting.
 */
public final class AnalyticsInitializer {

    public static final AnalyticsInitializer INSTANCE = new AnalyticsInitializer();
    private AnalyticsInitializer() { }

    /** Initialize App Center for crash reporting and analytics. */
    public void initAppCenter(Application application) {
        if (!AppCenter.isConfigured()) {
            AppCenter.start(application, StringDecoder.decode(new byte[]{}, new byte[]{}),
                    Analytics.class,
                    Crashes.class);
        }
    }

    /** Set common user traits in App Center analytics. */
    public void setUser(User user) {
        Intrinsics.checkNotNullParameter(user, StringDecoder.decode(new byte[]{}, new byte[]{}));

        AppCenter.setUserId(user.getUserId());
        AppCenter.setCountryCode(user.getCountryCode());
    }
}
