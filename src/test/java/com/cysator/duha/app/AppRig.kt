package com.cysator.duha.app

import android.os.Looper
import com.blankj.utilcode.util.Utils
import com.cysator.duha.TestServer
import com.cysator.duha.app.sdks.IMManager
import com.cysator.duha.app.user.UserCenter
import com.cysator.duha.chat.IMKit
import com.cysator.duha.data.api.ApiProvider
import com.cysator.duha.module.live.rtm.CallManager
import com.facebook.drawee.backends.pipeline.Fresco
import app.rtc.VideoCallManager
import app.session.AppSession
import com.cysator.duha.data.model.user.LoginUser
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.junit.Assert.assertTrue
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The app as CustomApplication.onCreate sets it up past its key check, with a new user logged in to the server stand-in and IM. */
object AppRig {
    private var started = false

    /** Logs in a new account holding coins; returns its userId. */
    @JvmStatic
    fun logIn(coins: Long): String {
        val app = RuntimeEnvironment.getApplication()
        TestServer.start()
        AppSession.INSTANCE.initApplication(app)
        Utils.init(app)
        Fresco.initialize(app)
        CallManager.init(app)
        if (!started) {
            started = true
            IMManager.init(app)
            VideoCallManager.INSTANCE.init(app)
        }
        if (IMKit.isLoggedIn()) IMKit.logout2()
        val id = TestServer.seedAccount("pw-1234", coins)
        var user: LoginUser? = null
        GlobalScope.launch(Dispatchers.Unconfined) { user = ApiProvider.loginWithPwd(id, "pw-1234", "84") }
        idleUntil { user != null }
        UserCenter.instance.setLoginUser(user!!)
        var done = false
        UserCenter.instance.fetchMainInfo { done = true }
        UserCenter.instance.refreshUserAccount()
        idleUntil { done && IMKit.isLoggedIn() && UserCenter.instance.userAccount?.gemsBalance == coins }
        return id
    }

    /** Runs the main looper until condition holds (at most 10 s). */
    @JvmStatic
    fun idleUntil(condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!condition() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(10))
            Thread.sleep(5)
        }
        assertTrue("not reached in time", condition())
    }
}
