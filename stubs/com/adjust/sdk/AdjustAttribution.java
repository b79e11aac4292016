// Stand-in for the Adjust SDK, written for this project.
package com.adjust.sdk;

public class AdjustAttribution {
    public String network;

    @Override
    public String toString() {
        return "network:" + network;
    }
}
