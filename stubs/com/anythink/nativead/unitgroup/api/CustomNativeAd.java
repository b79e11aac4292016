// Stand-in for the TopOn/AnyThink ads SDK, written for this project: a network's native ad content.
package com.anythink.nativead.unitgroup.api;

import android.view.View;

public abstract class CustomNativeAd {
    public abstract String getAdType();

    public abstract String getTitle();

    public abstract String getDescriptionText();

    public abstract String getCallToActionText();

    public abstract View getAdIconView();

    public abstract String getIconImageUrl();
}
