/*
 * Drives the free-coins page against the test server with test fill switched on for reward ads.
 * The cached ad config is cleared before each open so the page fetches it again, and open()
 * returns only after the description text arrives. One watched ad must show the reward dialog,
 * credit 10 coins and lower the daily count from 5 to 4. The other four claims are then made
 * straight through the API. A reopened page must then refuse with a toast and leave the balance at
 * 50 coins (5 × 10).
 */
package com.cysator.duha.module.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.app.Application;
import android.widget.TextView;

import com.anythink.rewardvideo.api.ATRewardVideoAd;
import com.cysator.duha.R;
import com.cysator.duha.SignedIn;
import com.cysator.duha.TestServer;
import com.cysator.duha.app.sdks.TopOnSdk;
import com.cysator.duha.data.api.ApiProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Free coins (page 3): a watched ad is rewarded on the server and the reward dialog shows; with no chances left no ad plays. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class FreeCoinsFragmentTest {

    /**
     * Reads the coin balance through a synchronous call.
     */
    private static long coins() throws java.io.IOException {
        return ApiProvider.INSTANCE.getIAccountApi().getBalanceCall().execute().body().getData().getGemsBalance();
    }

    /**
     * Checks every dialog shown so far, but only one that is still showing and has tv_reward
     * counts. This keeps closed dialogs out of the later check. Returns null when no such dialog
     * is found.
     */
    private static TextView rewardShown() {
        for (android.app.Dialog d : ShadowDialog.getShownDialogs()) {
            TextView reward = d.getWindow().getDecorView().findViewById(R.id.tv_reward);
            if (d.isShowing() && reward != null) {
                return reward;
            }
        }
        return null;
    }

    private static Activity open() {
        Activity page = SignedIn.openPage(3, FreeCoinsFragment.createBundle());
        TextView desc = page.findViewById(R.id.tv_desc);
        // The description stays empty until the ad config has loaded, so a non-empty text means
        // the page is ready.
        SignedIn.waitFor("ad config", () -> desc.getText().length() > 0);
        return page;
    }

    @Test
    public void watchedAdIsRewardedUntilNoChancesLeft() throws Exception {
        TestServer.start();
        TopOnSdk.INSTANCE.clearAdConfig();
        SignedIn.logIn(0);
        ATRewardVideoAd.setTestFill(true);
        Activity page = open();
        assertEquals("Watch a video to get 10 coins, 5 times a day", ((TextView) page.findViewById(R.id.tv_desc)).getText().toString());

        page.findViewById(R.id.tv_watch_video).performClick();
        SignedIn.waitFor("reward dialog", () -> rewardShown() != null);
        assertEquals("+10 ", rewardShown().getText().toString());
        assertEquals(10, coins());
        // After one claim the daily count drops from 5 to 4.
        assertEquals("Watch a video to get 10 coins, 4 times a day", ((TextView) page.findViewById(R.id.tv_desc)).getText().toString());

        for (int i = 0; i < 4; i++) {
            ApiProvider.INSTANCE.getIAccountApi().claimWatchAdReward().blockingFirst();
        }
        // Clearing the cached config makes the reopened page fetch the used-up count. Resetting
        // ShadowDialog keeps the first reward dialog out of rewardShown.
        TopOnSdk.INSTANCE.clearAdConfig();
        ShadowDialog.reset();
        page = open();
        page.findViewById(R.id.tv_watch_video).performClick();
        SignedIn.settle(1000);
        assertEquals("No video chances left today", ShadowToast.getTextOfLatestToast());
        // No reward dialog may show, and the balance stays at 50 (1 watched ad plus 4 API claims,
        // 10 coins each).
        assertNull(rewardShown());
        assertEquals(50, coins());
    }
}
