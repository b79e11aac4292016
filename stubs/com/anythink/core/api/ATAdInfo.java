// Stand-in for the TopOn/AnyThink ads SDK, written for this project.
package com.anythink.core.api;

public class ATAdInfo {
    public String getAdNetworkType() {
        return "Network";
    }

    @Override
    public String toString() {
        return "ATAdInfo{adNetworkType=" + getAdNetworkType() + "}";
    }
}
