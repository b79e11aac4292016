/*
 * Pays a coins_550 order on the test server, then opens Mine, taps payment history and builds the
 * history page from the intent Mine started. The test selects the second pager tab and waits until
 * the text "- $4.99" appears among the page's views.
 */
package com.cysator.duha.module.user.bill

import android.app.Application
import android.view.View
import androidx.viewpager.widget.ViewPager
import com.cysator.duha.R
import com.cysator.duha.SignedIn
import com.cysator.duha.TestServer
import com.cysator.duha.module.billing.BillingTests
import com.cysator.duha.module.home.NavigationActivity
import com.cysator.duha.module.user.MineFragment
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Payment history as Mine opens it: the recharge tab lists the orders the server has on record. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PaymentHistoryTest {
    @Test
    fun rechargeTabListsTheServersPaidOrders() {
        SignedIn.logIn(0)
        // The order is completed before Mine opens, so it is already on record when the history
        // list is fetched.
        TestServer.start().completeOrder(BillingTests.prepareOrder("coins_550").orderId)
        val mine = MineFragment()
        val host = SignedIn.openTab(mine)
        mine.requireView().findViewById<View>(R.id.cl_payment_history).performClick()
        val page = Robolectric.buildActivity(NavigationActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
        // Index 1 of the pager is the recharge tab.
        page.findViewById<ViewPager>(R.id.view_pager).currentItem = 1
        SignedIn.waitFor("order listed") { BillingTests.texts(page.window.decorView).contains("- $4.99") }
        assertTrue(BillingTests.texts(page.window.decorView).contains("- $4.99"))
    }
}
