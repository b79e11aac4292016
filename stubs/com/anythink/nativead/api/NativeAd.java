// Stand-in for the TopOn/AnyThink ads SDK, written for this project: a loaded native ad; the stand-in never loads one.
package com.anythink.nativead.api;

import android.view.View;
import android.widget.FrameLayout;

import java.util.List;

public abstract class NativeAd {
    public abstract void setNativeEventListener(ATNativeEventListener listener);

    public abstract void setVideoMute(boolean mute);

    public abstract void renderAdView(ATNativeAdView view, ATNativeAdRenderer renderer);

    public abstract void prepare(ATNativeAdView view, List<View> clickViews, FrameLayout.LayoutParams layoutParams);

    public abstract void onPause();

    public abstract void onResume();

    public abstract void pauseVideo();

    public abstract void resumeVideo();

    public abstract void destory();
}
