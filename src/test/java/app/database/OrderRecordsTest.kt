/*
 * Checks that an order built from a Bundle on the BROWSER channel is stored for the logged-in
 * user. It is then returned by the "web" unpaid query but not by the "google" one, and leaves the
 * "web" query once its status is set to 1 and saved, while getOrder still reads it back with that
 * status. Each database read answers through a callback, so every read is polled with
 * SignedIn.waitFor.
 */
package app.database

import com.cysator.duha.SignedIn
import android.app.Application
import android.os.Bundle
import com.cysator.duha.data.local.db.DBHelper
import com.cysator.duha.module.billing.BillingTests
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Web orders kept in UserDatabase: a pending order is found again among the unpaid ones until it is marked paid. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class OrderRecordsTest {
    /**
     * Turns the callback query into a blocking read: the list stays null until the callback sets
     * it, and waitFor runs the main looper until then, failing after 15 s.
     */
    private fun unpaid(type: String): List<OrderRecord> {
        var list: List<OrderRecord>? = null
        DBHelper.getInstance().queryAllUnPayOrders(type) { list = it; Unit }
        SignedIn.waitFor("orders read") { list != null }
        return list!!
    }

    @Test
    fun pendingWebOrderIsKeptAndRequeriedUntilPaid() {
        val userId = SignedIn.logIn(0).userId
        val order = BillingTests.prepareOrder("coins_100")
        val extras = Bundle().apply {
            putString("order_id", order.orderId); putString("channel_name", "BROWSER"); putString("sku", "coins_100"); putString("sku_type", "inapp")
        }
        DBHelper.getInstance().createOrder(OrderMapperKt.fromBundle(extras))
        // The read is retried until the row is seen; single() below then also fails if more than
        // one unpaid web order was kept.
        SignedIn.waitFor("order kept") { unpaid("web").isNotEmpty() }
        val kept = unpaid("web").single()
        assertEquals(order.orderId, kept.orderId)
        assertEquals(userId, kept.uid)
        assertTrue(unpaid("google").isEmpty())

        // Status 1 counts as paid here: after the update, the "web" unpaid query must come back
        // empty.
        kept.status = 1
        DBHelper.getInstance().updateOrder(kept)
        SignedIn.waitFor("order paid") { unpaid("web").isEmpty() }
        var again: OrderRecord? = null
        DBHelper.getInstance().getOrder(order.orderId) { again = it; Unit }
        SignedIn.waitFor("order read") { again != null }
        assertEquals(1, again!!.status)
    }
}
