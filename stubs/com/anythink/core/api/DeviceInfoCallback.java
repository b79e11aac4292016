// Stand-in for the TopOn/AnyThink ads SDK, written for this project.
package com.anythink.core.api;

public interface DeviceInfoCallback {
    void deviceInfo(String deviceInfo);
}
