// Stand-in for the Adjust SDK, written for this project: keeps the config; nothing is sent, since there is no attribution server.
package com.adjust.sdk;

public final class Adjust {
    private static AdjustConfig config;

    private Adjust() {}

    public static void onCreate(AdjustConfig adjustConfig) {
        config = adjustConfig;
    }

    public static void trackEvent(AdjustEvent event) {
    }

    public static void onResume() {
    }

    public static void onPause() {
    }
}
