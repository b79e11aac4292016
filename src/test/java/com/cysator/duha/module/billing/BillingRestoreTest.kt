/*
 * Sets a test purchase on BillingClient and logs in a user with 5 coins. It then runs
 * BillingRestore.restore twice, and after each run it queries Play's owned in-app purchases,
 * expecting the purchase to be still owned. Finally it reads the server balance, expecting it to
 * be unchanged at 5. clearPlay removes the test purchase after the test.
 */
package com.cysator.duha.module.billing

import com.cysator.duha.SignedIn
import android.app.Application
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.Purchase
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** Restore at start: an owned coin purchase the server refuses is kept (not consumed) for the next restore, and gives no coins. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BillingRestoreTest {
    @After
    fun clearPlay() = BillingClient.setTestPurchase(null)

    /**
     * A fresh client is built on each call. The result arrives in a callback, so count starts null
     * and waitFor blocks until the callback has set it.
     */
    private fun ownedPurchases(): Int {
        var count: Int? = null
        BillingClient.newBuilder(RuntimeEnvironment.getApplication()).setListener { _, _ -> }.build()
            .queryPurchasesAsync("inapp") { _, list -> count = list.size }
        SignedIn.waitFor("purchases") { count != null }
        return count!!
    }

    @Test
    fun refusedPurchaseStaysOwnedAndIsRetried() {
        SignedIn.logIn(5)
        BillingClient.setTestPurchase(Purchase("""{"orderId":"GPA.2","productId":"coins_100","purchaseToken":"tok-2","purchaseState":0}""", "sig"))
        // Two rounds show that the second restore finds the same purchase again, because the owned
        // count is still 1 after the first.
        repeat(2) {
            BillingRestore.instance.restore()
            SignedIn.settle(1500)
            assertEquals(1, ownedPurchases())
        }
        assertEquals(5L, BillingTests.serverCoins())
    }
}
