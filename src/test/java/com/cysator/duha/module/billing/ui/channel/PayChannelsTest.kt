/*
 * Drives the coin store opened from MineFragment with third-party payment switched on at
 * TestServer. storeOf opens the store, and payFirstPack taps the first product and then Pay in the
 * PayChannelsFragment dialog. The ACTION_VIEW activity that opens carries the order page URL, and
 * its last path segment is the order id used to complete or look up the order on the server.
 * signedInWithChannels must run first: it sets Play's SKU, logs in with 3 coins, turns channels on
 * and fetches main info. off turns channels back off and fetches main info again after each test.
 */
package com.cysator.duha.module.billing.ui.channel

import android.app.Application
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.EditText
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.SkuDetails
import com.cysator.duha.R
import com.cysator.duha.SignedIn
import com.cysator.duha.TestServer
import com.cysator.duha.app.user.UserCenter
import com.cysator.duha.module.billing.BillingTests
import com.cysator.duha.module.billing.ui.coin.BottomCoinStoreFragment
import com.cysator.duha.module.user.MineFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/** Third-party payment on: a coin tap in the store offers the server's channels for the user's country; Pay opens the order's page (asking the phone number for EGP); back from it, the order is read back. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PayChannelsTest {
    @After
    fun off() {
        // Same order as the setup: the server flag first, then a main-info fetch that waits for
        // its callback.
        TestServer.start().setThirdPartyPayment(false)
        mainInfo()
    }

    /** A user with 3 coins whose store offers [sku], third-party channels on and main info in. */
    private fun signedInWithChannels(sku: String) {
        // The SKU JSON sets the currency; the EGP test passes an EGP price and the other tests
        // pass USD.
        BillingClient.setTestSkuDetails(SkuDetails(sku))
        SignedIn.logIn(3)
        TestServer.start().setThirdPartyPayment(true)
        mainInfo()
    }

    /**
     * fetchMainInfo reports through a callback, and the flag lets waitFor block until that
     * callback has run.
     */
    private fun mainInfo() {
        var fetched = false
        UserCenter.instance.fetchMainInfo { fetched = true }
        SignedIn.waitFor("main info") { fetched }
    }

    @Test
    fun storeTapShowsTheCountrysChannelsAndPayOpensTheOrderUnpaid() {
        signedInWithChannels("""{"productId":"coins_100","type":"inapp","price":"US${'$'}0.99","price_amount_micros":990000,"price_currency_code":"USD"}""")
        val mine = MineFragment()
        val host = SignedIn.openTab(mine)
        val store = storeOf(mine)
        val list = store.requireView().findViewById<RecyclerView>(R.id.recycle_view)
        SignedIn.waitFor("products") { list.childCount > 0 }
        list.getChildAt(0).performClick()

        // The wait checks the fragment's dialog, not just its tag, because the views read next
        // come from that dialog's decor view.
        SignedIn.waitFor("channels") { (store.childFragmentManager.findFragmentByTag(PayChannelsFragment.TAG) as? DialogFragment)?.dialog != null }
        val channels = (store.childFragmentManager.findFragmentByTag(PayChannelsFragment.TAG) as DialogFragment).dialog!!.window!!.decorView
        // After the country tap and a 300 ms settle, every TextView text under the dialog is
        // collected. Both country names must appear, and the items list must hold one channel.
        channels.findViewById<View>(R.id.tv_country).performClick()
        SignedIn.settle(300)
        val texts = BillingTests.texts(channels)
        assertTrue(texts.toString(), "United States" in texts && "Brazil" in texts)
        assertEquals(1, channels.findViewById<RecyclerView>(R.id.rv_items).childCount)

        channels.findViewById<View>(R.id.bt_pay).performClick()
        // peekNextStartedActivity leaves the intent in place, so nextStartedActivity below still
        // returns it.
        SignedIn.waitFor("pay page") { shadowOf(host).peekNextStartedActivity() != null }
        val page = shadowOf(host).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, page.action)
        // The link must lie under the test server's "pay/" path. Nothing is paid, so the balance
        // stays at 3.
        assertTrue(page.dataString!!, page.dataString!!.startsWith(TestServer.start().url() + "pay/"))
        assertEquals(3L, BillingTests.serverCoins())
    }

    /**
     * The store is a child fragment of MineFragment, found by its TAG. Waiting for its view means
     * requireView does not throw afterwards.
     */
    private fun storeOf(mine: MineFragment): Fragment {
        mine.requireView().findViewById<View>(R.id.cl_gems_store).performClick()
        SignedIn.waitFor("store") { mine.childFragmentManager.findFragmentByTag(BottomCoinStoreFragment.TAG)?.view != null }
        return mine.childFragmentManager.findFragmentByTag(BottomCoinStoreFragment.TAG)!!
    }

    /** Taps the store's first pack, then Pay on the channel the dialog selected. */
    private fun payFirstPack(store: Fragment) {
        val list = store.requireView().findViewById<RecyclerView>(R.id.recycle_view)
        SignedIn.waitFor("products") { list.childCount > 0 }
        list.getChildAt(0).performClick()
        SignedIn.waitFor("channels") { (store.childFragmentManager.findFragmentByTag(PayChannelsFragment.TAG) as? DialogFragment)?.dialog != null }
        (store.childFragmentManager.findFragmentByTag(PayChannelsFragment.TAG) as DialogFragment).dialog!!.findViewById<View>(R.id.bt_pay).performClick()
    }

    @Test
    fun backFromTheBrowserConfirmReadsTheOrderBackUnpaidThenPaid() {
        signedInWithChannels("""{"productId":"coins_100","type":"inapp","price":"US${'$'}0.99","price_amount_micros":990000,"price_currency_code":"USD"}""")
        // The ActivityController is kept here so that the activity's lifecycle can be driven
        // inside the loop.
        val screen = Robolectric.buildActivity(AppCompatActivity::class.java).setup()
        val host = screen.get().apply { setTheme(R.style.AppTheme) }
        val mine = MineFragment()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, mine).commitNow()
        val store = storeOf(mine)
        // The first round pays nothing; the second completes the order on the server first. The
        // expected results are purchase_failed with 3 coins, then purchase_success with 103 coins,
        // which is 3 plus the 100 the paid order adds.
        for (paid in listOf(false, true)) {
            payFirstPack(store)
            SignedIn.waitFor("pay page") { shadowOf(host).peekNextStartedActivity() != null }
            val page = shadowOf(host).nextStartedActivity
            assertEquals(Intent.ACTION_VIEW, page.action)
            if (paid) TestServer.start().completeOrder(page.data!!.lastPathSegment)
            // Pausing through to resuming plays the return from the browser. The 1000 ms idle then
            // lets the main looper run what the resume posted, before the yes button of the latest
            // dialog is tapped.
            screen.pause().stop().restart().start().resume()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000))
            // Resetting toasts before the tap makes toastText wait for the toast raised by this
            // confirm, not a leftover one.
            ShadowToast.reset()
            ShadowDialog.getLatestDialog().findViewById<View>(R.id.yes).performClick()
            assertEquals(RuntimeEnvironment.getApplication().getString(if (paid) R.string.purchase_success else R.string.purchase_failed), BillingTests.toastText())
            assertEquals(if (paid) 103L else 3L, BillingTests.serverCoins())
        }
    }

    @Test
    fun anEgpPriceAsksForThePhoneNumberAndTheOrderCarriesIt() {
        signedInWithChannels("""{"productId":"coins_100","type":"inapp","price":"EGP 49","price_amount_micros":49000000,"price_currency_code":"EGP"}""")
        val mine = MineFragment()
        val host = SignedIn.openTab(mine)
        payFirstPack(storeOf(mine))
        SignedIn.waitFor("phone number asked") { ShadowDialog.getLatestDialog()?.findViewById<EditText>(R.id.et_id) != null }
        // No page opens until the phone number is entered, which the null peek checks.
        assertNull(shadowOf(host).peekNextStartedActivity())
        val ask = ShadowDialog.getLatestDialog()
        // The number is entered with spaces around it, and the server's order must hold it
        // trimmed.
        ask.findViewById<EditText>(R.id.et_id).setText(" 01012345678 ")
        ask.findViewById<View>(R.id.yes).performClick()
        SignedIn.waitFor("pay page") { shadowOf(host).peekNextStartedActivity() != null }
        assertEquals("01012345678", TestServer.start().orderMobile(shadowOf(host).nextStartedActivity.data!!.lastPathSegment))
    }
}
