// Stand-in for the TopOn/AnyThink ads SDK, written for this project: loads nothing (no fill) unless a test has called setTestFill(true); a filled ad
// plays at once on show: start, end, reward, close.
package com.anythink.rewardvideo.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;

import java.util.Map;

public class ATRewardVideoAd {
    private static volatile boolean testFill;

    private final Handler main = new Handler(Looper.getMainLooper());
    private ATRewardVideoListener listener;
    private Map<String, Object> localExtra;
    private boolean ready;

    public ATRewardVideoAd(Context context, String placementId) {
    }

    /** For tests: whether later loads find an ad. */
    public static void setTestFill(boolean fill) {
        testFill = fill;
    }

    public void setLocalExtra(Map<String, Object> localExtra) {
        this.localExtra = localExtra;
    }

    public void setAdListener(ATRewardVideoListener listener) {
        this.listener = listener;
    }

    public void load() {
        boolean fill = testFill;
        main.post(() -> {
            ready = fill;
            ATRewardVideoListener l = listener;
            if (l == null) return;
            if (fill) l.onRewardedVideoAdLoaded();
            else l.onRewardedVideoAdFailed(new AdError("4001", "No fill"));
        });
    }

    public boolean isAdReady() {
        return ready;
    }

    public void show(Activity activity) {
        if (!ready) return;
        ready = false;
        ATAdInfo info = new ATAdInfo();
        main.post(() -> {
            ATRewardVideoListener l = listener;
            if (l == null) return;
            l.onRewardedVideoAdPlayStart(info);
            l.onRewardedVideoAdPlayEnd(info);
            l.onReward(info);
            l.onRewardedVideoAdClosed(info);
        });
    }
}
