/*
 * Each test logs in with 10 coins, registers a PaymentRouter listener that records every reported
 * success flag, and prepares a coins_100 order on the server. payOnPage launches page 15 with the
 * order's id and link, builds the started activity, calls PaymentFragment.finishPayment and waits
 * for a result. The listener is removed at the end of each test. One test leaves the order unpaid;
 * the other completes it before the page opens.
 */
package com.cysator.duha.module.billing.ui.web

import com.cysator.duha.SignedIn
import android.app.Application
import android.os.Bundle
import billing.PaymentRouter
import com.cysator.duha.TestServer
import com.cysator.duha.module.billing.BillingTests
import com.cysator.duha.module.home.NavigationActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The web payment page (page 15): when the page reports the payment done, the order's status is read back from the server. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PaymentFragmentTest {
    /**
     * Shared by the listener and the assertions; a list with one entry shows that one report
     * arrived.
     */
    private val results = ArrayList<Boolean>()
    private val listener = object : PaymentRouter.RouterListener {
        override fun onWebViewResult(result: Bundle, success: Boolean) { results.add(success) }
    }

    private fun payOnPage(orderId: String, link: String): NavigationActivity {
        val args = Bundle().apply { putString("web_url", link); putString("title", "Pay"); putString("order_id", orderId) }
        NavigationActivity.launch(RuntimeEnvironment.getApplication(), 15, args)
        // launch only records the intent under Robolectric, so the intent is taken back and used
        // to build the activity.
        val intent = org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        val page = Robolectric.buildActivity(NavigationActivity::class.java, intent).setup().get()
        (page.supportFragmentManager.fragments.first { it is PaymentFragment } as PaymentFragment).finishPayment()
        SignedIn.waitFor("payment result") { results.isNotEmpty() }
        return page
    }

    @Test
    fun unpaidOrderIsReportedUnpaidAndGivesNoCoins() {
        SignedIn.logIn(10)
        PaymentRouter.addListener(listener)
        val order = BillingTests.prepareOrder("coins_100")
        val page = payOnPage(order.orderId, order.link)
        assertEquals(listOf(false), results)
        // An unpaid result also finishes the page.
        assertEquals(true, page.isFinishing)
        assertEquals(10L, BillingTests.serverCoins())
        PaymentRouter.removeListener(listener)
    }

    @Test
    fun orderPaidOnTheServerIsReportedPaidWithItsCoins() {
        SignedIn.logIn(10)
        PaymentRouter.addListener(listener)
        val order = BillingTests.prepareOrder("coins_100")
        TestServer.start().completeOrder(order.orderId)
        payOnPage(order.orderId, order.link)
        assertEquals(listOf(true), results)
        // The 10 starting coins plus the order's 100 give 110.
        assertEquals(110L, BillingTests.serverCoins())
        PaymentRouter.removeListener(listener)
    }
}
