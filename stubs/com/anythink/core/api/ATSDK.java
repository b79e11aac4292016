// Stand-in for the TopOn/AnyThink ads SDK, written for this project: no ad network is reached.
package com.anythink.core.api;

import android.content.Context;

import java.util.Map;

public final class ATSDK {
    private static Map<String, Object> customMap;

    private ATSDK() {}

    public static String getSDKVersionName() {
        return "stand-in";
    }

    public static void integrationChecking(Context context) {
    }

    public static void init(Context context, String appId, String appKey) {
    }

    public static void testModeDeviceInfo(Context context, DeviceInfoCallback callback) {
    }

    public static void initCustomMap(Map<String, Object> map) {
        customMap = map;
    }
}
