package com.cysator.duha.module.user.account

import android.content.Intent
import android.os.Looper
import android.widget.EditText
import com.cysator.duha.AppHost
import com.cysator.duha.R
import com.cysator.duha.TestServer
import com.cysator.duha.module.home.MainActivity
import com.cysator.duha.module.home.SplashActivity
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class LoginFlowTest {
    @Before
    fun begin() {
        AppHost.begin()
        TestServer.start()
    }

    private fun idle(ms: Long = 3000) {
        val end = System.currentTimeMillis() + ms
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    @Test
    fun accountLoginReachesMain() {
        val id = TestServer.seedAccount("pw-1234", 0)
        val splash = Robolectric.buildActivity(SplashActivity::class.java, Intent(Intent.ACTION_MAIN)).setup().get()
        val toLogin = shadowOf(splash).nextStartedActivity
        assertEquals(LoginActivity::class.java.name, toLogin.component!!.className)
        val login = Robolectric.buildActivity(LoginActivity::class.java, toLogin).setup().get()
        login.findViewById<android.view.View>(R.id.ll_user_id).performClick()
        idle(200)
        val dialog = login.supportFragmentManager.fragments.first { it is LoginFragment }.childFragmentManager.findFragmentByTag("AccountLoginFragment") as AccountLoginFragment
        val root = dialog.requireDialog().window!!.decorView
        root.findViewById<EditText>(R.id.et_id).setText(id)
        root.findViewById<EditText>(R.id.et_pw).setText("pw-1234")
        root.findViewById<android.view.View>(R.id.view_login).performClick()
        idle()
        assertEquals(MainActivity::class.java.name, shadowOf(login).nextStartedActivity.component!!.className)
    }
}
