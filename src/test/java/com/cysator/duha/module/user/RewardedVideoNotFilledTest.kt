/*
 * Robolectric test of the free-coins page when the rewarded video has no fill: tapping the
 * watch-video button must show the ad-play-failed toast and leave the chance count at 5. Setup
 * clears the cached ad config and logs in. The page is then opened, and the test waits for a new
 * config before acting, because the chance count is read from that config.
 */
package com.cysator.duha.module.user

import android.app.Application
import android.widget.TextView
import com.anythink.rewardvideo.api.ATRewardVideoAd
import com.cysator.duha.R
import com.cysator.duha.SignedIn
import com.cysator.duha.app.sdks.TopOnSdk
import com.cysator.duha.module.home.NavigationActivity
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

/** Free coins: an unfilled rewarded video is told and nothing is claimed (the watched one: FreeCoinsFragmentTest). */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RewardedVideoNotFilledTest {
    private val app: Application = RuntimeEnvironment.getApplication()

    @Before
    fun logIn() {
        // Cleared first so the wait in openFreeCoins cannot pass on a config left behind by an
        // earlier test.
        TopOnSdk.clearAdConfig()
        SignedIn.logIn(0)
    }

    private fun openFreeCoins(): NavigationActivity {
        val activity = SignedIn.openPage(3, null)
        SignedIn.waitFor("ad config") { TopOnSdk.adConfig != null }
        return activity
    }

    @Test
    fun videoNotFilledIsToldAndNothingClaimed() {
        val activity = openFreeCoins()
        ATRewardVideoAd.setTestFill(false)
        activity.findViewById<TextView>(R.id.tv_watch_video).performClick()
        // The toast comes after the click has been handled, so the test waits for one to exist
        // before comparing its text.
        SignedIn.waitFor("toast") { ShadowToast.getTextOfLatestToast() != null }
        assertEquals(app.getString(R.string.ad_play_failed), ShadowToast.getTextOfLatestToast())
        assertEquals(5, TopOnSdk.adConfig!!.chances)
    }
}
