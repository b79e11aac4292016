/*
 * Before each test it sets Play's SKU, logs in with 40 coins, opens Mine, taps the gems entry and
 * waits until the store's product list has rows, keeping that list for the tests. The tests read a
 * row's price or tap the first row, with or without a test Purchase set on BillingClient, then
 * check the toast and the server balance. clearPlay removes any test purchase afterwards.
 */
package com.cysator.duha.module.billing.ui.coin

import android.app.Application
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.SkuDetails
import com.cysator.duha.R
import com.cysator.duha.SignedIn
import com.cysator.duha.module.billing.BillingTests
import com.cysator.duha.module.user.MineFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The coin store as Mine opens it: Play's prices for the server's products; no payment, no coins. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CoinStoreTest {
    private lateinit var list: RecyclerView

    @Before
    fun openStoreFromMine() {
        BillingClient.setTestSkuDetails(SkuDetails("""{"productId":"coins_100","type":"inapp","price":"US${'$'}0.99","price_amount_micros":990000,"price_currency_code":"USD"}"""))
        SignedIn.logIn(40)
        val mine = MineFragment()
        SignedIn.openTab(mine)
        mine.requireView().findViewById<android.view.View>(R.id.cl_gems_store).performClick()
        SignedIn.waitFor("store") { mine.childFragmentManager.findFragmentByTag(BottomCoinStoreFragment.TAG)?.view != null }
        val store = mine.childFragmentManager.findFragmentByTag(BottomCoinStoreFragment.TAG)!!
        list = store.requireView().findViewById(R.id.recycle_view)
        SignedIn.waitFor("products") { list.childCount > 0 }
    }

    @After
    fun clearPlay() = BillingClient.setTestPurchase(null)

    /**
     * Reads the tv_price text of the list child at the given row. Rows are the RecyclerView's
     * laid-out children, so the index counts rows that are currently laid out.
     */
    private fun price(row: Int) = list.getChildAt(row).findViewById<TextView>(R.id.tv_price).text.toString()

    @Test
    fun storeListsServerProductsWithPlayPrices() {
        // The shown text is the SKU's own price string "US$0.99", exactly as it was given to
        // BillingClient.
        assertEquals("US$0.99", price(0))
    }

    @Test
    fun buyingWithoutPaymentEndsUnpaidAndGivesNoCoins() {
        list.getChildAt(0).performClick()
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.purchase_failed), BillingTests.toastText())
        assertEquals(40L, BillingTests.serverCoins())
    }

    @Test
    fun testPurchaseGoesToTheServerWhichRefusesItAndTheFailureIsShown() {
        // With a purchase set, the tap produces this purchase and the server refuses it. The same
        // failure toast as in the unpaid case appears, and the balance stays at 40.
        BillingClient.setTestPurchase(Purchase("""{"orderId":"GPA.1","productId":"coins_100","purchaseToken":"tok-1","purchaseState":0}""", "sig"))
        list.getChildAt(0).performClick()
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.purchase_failed), BillingTests.toastText())
        assertEquals(40L, BillingTests.serverCoins())
    }
}
