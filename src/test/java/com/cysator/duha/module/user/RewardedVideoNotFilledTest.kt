package com.cysator.duha.module.user

import android.app.Application
import android.content.Intent
import android.os.Looper
import android.widget.TextView
import com.anythink.rewardvideo.api.ATRewardVideoAd
import com.cysator.duha.R
import com.cysator.duha.TestServer
import com.cysator.duha.app.sdks.TopOnSdk
import com.cysator.duha.app.user.UserCenter
import com.cysator.duha.data.api.ApiProvider
import com.cysator.duha.module.home.NavigationActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/** Free coins: an unfilled rewarded video is told and nothing is claimed (the watched one: FreeCoinsFragmentTest). */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RewardedVideoNotFilledTest {
    private val app: Application = RuntimeEnvironment.getApplication()

    @Before
    fun logIn() {
        TestServer.start()
        TopOnSdk.clearAdConfig()
        val id = TestServer.seedAccount("pw-1234", 0)
        var done = false
        GlobalScope.launch(Dispatchers.Unconfined) {
            UserCenter.instance.setLoginUser(ApiProvider.loginWithPwd(id, "pw-1234", "84")!!)
            done = true
        }
        waitFor { done }
    }

    private fun openFreeCoins(): NavigationActivity {
        val intent = Intent(app, NavigationActivity::class.java).putExtra(NavigationActivity.HOST_TYPE, 3)
        val activity = Robolectric.buildActivity(NavigationActivity::class.java, intent).setup().get()
        waitFor { TopOnSdk.adConfig != null }
        return activity
    }

    private fun waitFor(condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!condition() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(5)
        }
        assertTrue("not in time", condition())
    }

        @Test
    fun videoNotFilledIsToldAndNothingClaimed() {
        val activity = openFreeCoins()
        ATRewardVideoAd.setTestFill(false)
        activity.findViewById<TextView>(R.id.tv_watch_video).performClick()
        waitFor { ShadowToast.getTextOfLatestToast() != null }
        assertEquals(app.getString(R.string.ad_play_failed), ShadowToast.getTextOfLatestToast())
        assertEquals(5, TopOnSdk.adConfig!!.chances)
    }
}
