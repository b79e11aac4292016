/*
 * Sets a test product on the billing client, signs in with 9 coins and asks CountDownHelper for a
 * reward, then waits until it reports counting down. CountDownActivity is built from the intent
 * showCountDownActivity starts, and the test checks the price and count it shows. Tapping continue
 * without a completed payment must show the purchase-failed toast and leave the server at 9 coins.
 */
package com.cysator.duha.module.home

import android.app.Application
import android.os.Looper
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.SkuDetails
import com.cysator.duha.R
import com.cysator.duha.SignedIn
import com.cysator.duha.helper.CountDownHelper
import com.cysator.duha.module.billing.BillingTests
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

/** The first-recharge offer: while the server's count-down runs, CountDownActivity sells the first-recharge product; unpaid, no coins. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CountDownActivityTest {
    /**
     * CountDownHelper is a shared instance, so its timers are stopped after the test and cannot
     * fire into the next.
     */
    @After
    fun stop() = CountDownHelper.getInstance().stopTimers()

    @Test
    fun offerShowsTheFirstRechargeProductAndAnUnpaidPurchaseKeepsTheCoins() {
        // In the raw string, ${'$'} writes a literal dollar sign, giving the price "US$0.99";
        // 990000 micros is 0.99 times 1 000 000.
        BillingClient.setTestSkuDetails(SkuDetails("""{"productId":"coins_first","type":"inapp","price":"US${'$'}0.99","price_amount_micros":990000,"price_currency_code":"USD"}"""))
        SignedIn.logIn(9)
        CountDownHelper.getInstance().requestReward(2)
        SignedIn.settle(500)
        // Moves the main looper's clock three seconds so its delayed tasks run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        SignedIn.waitFor("counting down") { CountDownHelper.getInstance().isCountingDown }
        val host = SignedIn.openTab(Fragment())
        CountDownHelper.getInstance().showCountDownActivity(host)
        // Built from the intent the helper started, so the activity gets the same extras.
        val offer = Robolectric.buildActivity(CountDownActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
        val price = offer.findViewById<TextView>(R.id.tv_price)
        // The price is filled in after the billing query answers, so it is awaited.
        SignedIn.waitFor("price") { price.text.isNotEmpty() }
        assertEquals("US$0.99", price.text.toString())
        assertEquals("300", offer.findViewById<TextView>(R.id.tv_count).text.toString())

        offer.findViewById<TextView>(R.id.tv_continue).performClick()
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.purchased_fail), BillingTests.toastText())
        // The coins stay at the 9 given at login, since no purchase completed.
        assertEquals(9L, BillingTests.serverCoins())
    }
}
