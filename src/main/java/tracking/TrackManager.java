/*
 * Keeps the tracking configuration in static fields that are read and changed only through the
 * single TrackApi instance. The configuration is the registered providers, an optional source of
 * common parameters, extra parameters and a debug flag. addProvider initializes each provider
 * before storing it. trackEvent merges the common parameters into the caller's params and then
 * passes the event to each enabled provider. TrackUtilsKt reads the same state through instance.
 */
package tracking;

import com.syritra.event.core.TrackParams;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import tracking2.TrackLogger;

public final class TrackManager {

    public static final TrackApi instance = new TrackApi();

    /**
     * May be null; trackEvent and collectParamsWithEvent then skip the merge step.
     */
    private static Function0<? extends TrackParams> paramsProvider;

    private static Map<String, String> extraParams;

    private static boolean debugEnabled;

    /**
     * A plain ArrayList; getProviders hands out this same list, so callers iterate and modify the
     * shared registry.
     */
    private static List<TrackProvider> providers = new ArrayList<>();

    private static void setParamsProvider(Function0<? extends TrackParams> provider) {
        paramsProvider = provider;
    }

    private static void setExtraParams(Map<String, String> params) {
        extraParams = params;
    }

    private static void setDebugEnabled(boolean debugEnabled) {
        TrackManager.debugEnabled = debugEnabled;
    }

    public static final class TrackApi {

        private TrackApi() {
        }

        public boolean isDebugEnabled() {
            return debugEnabled;
        }

        @SuppressWarnings("unchecked")
        public Function0<TrackParams> getParamsProvider() {
            return (Function0<TrackParams>) paramsProvider;
        }

        public Map<String, String> getExtraParams() {
            return extraParams;
        }

        public List<TrackProvider> getProviders() {
            return providers;
        }

        public void addProvider(TrackProvider provider) {
            Intrinsics.checkNotNullParameter(provider, "provider");
            List<TrackProvider> list = getProviders();
            // initialize runs before the provider is stored, so a provider whose initialize throws
            // is never registered. Because initialize is marked @UiThread, addProvider is expected
            // to run on the main thread.
            provider.initialize();
            list.add(provider);
        }

        public void setParamsProvider(Function0<? extends TrackParams> provider) {
            TrackManager.setParamsProvider(provider);
        }

        public void setExtraParams(Map<String, String> params) {
            TrackManager.setExtraParams(params);
        }

        public void setDebugEnabled(boolean debugEnabled) {
            TrackManager.setDebugEnabled(debugEnabled);
            // The flag is also passed to TrackLogger, so it switches both the stored debug state
            // and the logger.
            TrackLogger.INSTANCE.setDebugEnabled(debugEnabled);
        }

        public void trackEvent(String event, TrackParams params) {
            Intrinsics.checkNotNullParameter(event, "event");
            Intrinsics.checkNotNullParameter(params, "params");
            // The provider is invoked on every event, so the common parameters are fetched fresh
            // each time instead of being cached.
            Function0<TrackParams> function0 = getParamsProvider();
            if (function0 != null) {
                TrackParams provided = function0.invoke();
                // The merge goes into the caller's params object, which is the same object later
                // passed to every provider.
                params.merge(provided);
            }
            // Every registered provider whose isEnabled() returns true is called here.
            for (TrackProvider trackProvider : getProviders()) {
                if (trackProvider.isEnabled()) {
                    trackProvider.track(event, params);
                }
            }
        }


    }
}
