package com.cysator.duha.module.billing

import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.cysator.duha.R
import com.cysator.duha.TestServer
import com.cysator.duha.app.user.UserCenter
import com.cysator.duha.data.api.ApiProvider
import com.facebook.drawee.backends.pipeline.Fresco
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import android.widget.TextView

/** Shared steps of the billing tests: a signed-in user of the server stand-in, a host Activity, waiting on the main looper. */
object BillingTests {
    fun logIn(coins: Long): String {
        TestServer.start()
        Fresco.initialize(RuntimeEnvironment.getApplication())
        app.session.AppSession.appContext = RuntimeEnvironment.getApplication()
        val id = TestServer.seedAccount("pw-1234", coins)
        var done = false
        GlobalScope.launch(Dispatchers.Unconfined) {
            UserCenter.instance.setLoginUser(ApiProvider.loginWithPwd(id, "pw-1234", "84")!!)
            done = true
        }
        waitFor { done }
        UserCenter.instance.fetchUserAccount()
        waitFor { UserCenter.instance.userAccount != null }
        return id
    }

    /** An order for [pid] prepared on the server, as the web channels prepare it; returns its id and pay link. */
    fun prepareOrder(pid: String): com.cysator.duha.data.model.billing.CreateOrderModel {
        var order: com.cysator.duha.data.model.billing.CreateOrderModel? = null
        ApiProvider.createWebPayOrder(mapOf("pid" to pid, "channelid" to "", "countryCode" to "US", "coupon_history_id" to ""), { order = it }, {})
        waitFor { order != null }
        return order!!
    }

    /** Texts of all TextViews under [view]. */
    fun texts(view: android.view.View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is android.view.ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** The user's coins as the server now has them. */
    fun serverCoins(): Long {
        var coins: Long? = null
        ApiProvider.fetchUserAccount { coins = it?.gemsBalance }
        waitFor { coins != null }
        return coins!!
    }

    /** The text of the last toast, shown with the app's toast layout. */
    fun toastText(): String? {
        waitFor { ShadowToast.getLatestToast() != null }
        return ShadowToast.getLatestToast().view?.findViewById<TextView>(R.id.tv_message)?.text?.toString()
    }

    /** Lets the main looper and the server calls run for [millis]. */
    fun settle(millis: Long) {
        val end = System.currentTimeMillis() + millis
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(5)
        }
    }

    fun waitFor(condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!condition() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(5)
        }
        assertTrue("not reached in time", condition())
    }

    fun host(fragment: Fragment): AppCompatActivity {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        activity.setTheme(R.style.AppTheme)
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        shadowOf(Looper.getMainLooper()).idle()
        return activity
    }
}
