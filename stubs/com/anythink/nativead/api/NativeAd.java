// Stand-in for the TopOn/AnyThink ads SDK, written for this project: a loaded test ad, rendered through the app's renderer;
// its click views report clicks.
package com.anythink.nativead.api;

import android.view.View;
import android.widget.FrameLayout;

import com.anythink.core.api.ATAdInfo;
import com.anythink.nativead.unitgroup.api.CustomNativeAd;

import java.util.List;

public class NativeAd {
    private ATNativeEventListener listener;

    private static final CustomNativeAd CONTENT = new CustomNativeAd() {
        @Override public String getAdType() { return "1"; }
        @Override public String getTitle() { return "Test ad"; }
        @Override public String getDescriptionText() { return "A test ad of the stand-in"; }
        @Override public String getCallToActionText() { return "Open"; }
        @Override public View getAdIconView() { return null; }
        @Override public String getIconImageUrl() { return null; }
    };

    NativeAd() {
    }

    public void setNativeEventListener(ATNativeEventListener listener) {
        this.listener = listener;
    }

    public void setVideoMute(boolean mute) {
    }

    @SuppressWarnings("unchecked")
    public void renderAdView(ATNativeAdView view, ATNativeAdRenderer renderer) {
        View content = renderer.createView(view.getContext(), 0);
        renderer.renderAdView(content, CONTENT);
        view.removeAllViews();
        view.addView(content);
    }

    public void prepare(ATNativeAdView view, List<View> clickViews, FrameLayout.LayoutParams layoutParams) {
        for (View clickView : clickViews) {
            clickView.setOnClickListener(v -> {
                if (listener != null) listener.onAdClicked(view, new ATAdInfo());
            });
        }
    }

    public void onPause() {
    }

    public void onResume() {
    }

    public void pauseVideo() {
    }

    public void resumeVideo() {
    }

    public void destory() {
    }
}
