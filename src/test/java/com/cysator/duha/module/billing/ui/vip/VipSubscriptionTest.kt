/*
 * Logs in a user with 0 coins and a Play subscription SKU, opens the VIP page from Mine's banner,
 * and checks the plan price and the non-VIP text. It then prepares a vip_month order through
 * BillingTests and completes it on TestServer. After refreshing the account until vipExpired is
 * positive, it opens the page again to check the expiry text.
 */
package com.cysator.duha.module.billing.ui.vip

import android.app.Application
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.SkuDetails
import com.cysator.duha.R
import com.cysator.duha.SignedIn
import com.cysator.duha.TestServer
import com.cysator.duha.app.user.UserCenter
import com.cysator.duha.module.billing.BillingTests
import com.cysator.duha.module.home.NavigationActivity
import com.cysator.duha.module.user.MineFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The VIP page as Mine opens it: the plan with Play's price, and the user's VIP state from the server's account. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, qualifiers = "w360dp-h2000dp")
class VipSubscriptionTest {
    /**
     * The banner tap starts an activity that Robolectric only records, so the recorded intent is
     * used to build and set up a NavigationActivity.
     */
    private fun openFromMine(): NavigationActivity {
        val mine = MineFragment()
        val host = SignedIn.openTab(mine)
        mine.requireView().findViewById<View>(R.id.cl_vip_banner).performClick()
        return Robolectric.buildActivity(NavigationActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
    }

    @Test
    fun nonVipSeesThePlanAndNoMembershipThenAPaidVipOrderShowsItsEnd() {
        BillingClient.setTestSkuDetails(SkuDetails("""{"productId":"vip_month","type":"subs","price":"US${'$'}9.99","price_amount_micros":9990000,"price_currency_code":"USD"}"""))
        SignedIn.logIn(0)
        val page = openFromMine()
        val plans = page.findViewById<RecyclerView>(R.id.rv_items)
        SignedIn.waitFor("plans") { plans.childCount > 0 }
        assertEquals("US$9.99", plans.getChildAt(0).findViewById<TextView>(R.id.tv_price).text.toString())
        assertEquals(page.getString(R.string.user_not_is_vip), page.findViewById<TextView>(R.id.tv_desc).text.toString())

        TestServer.start().completeOrder(BillingTests.prepareOrder("vip_month").orderId)
        UserCenter.instance.fetchUserAccount()
        // A null vipInfo or vipExpired counts as 0, so the wait ends once the server account
        // reports a positive expiry.
        SignedIn.waitFor("vip on the account") { UserCenter.instance.userAccount?.vipInfo?.vipExpired ?: 0L > 0L }
        val desc = openFromMine().findViewById<TextView>(R.id.tv_desc).text.toString()
        // Only the text before the %s placeholder is compared, because the value filled in there
        // varies.
        assertTrue(desc, desc.startsWith(page.getString(R.string.vip_expire_on).substringBefore("%s")))
    }
}
