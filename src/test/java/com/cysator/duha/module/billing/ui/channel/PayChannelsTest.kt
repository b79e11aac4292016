package com.cysator.duha.module.billing.ui.channel

import android.app.Application
import android.content.Intent
import android.view.View
import androidx.fragment.app.DialogFragment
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
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Third-party payment on: a coin tap in the store offers the server's channels for the user's country; Pay opens the order's page, unpaid. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PayChannelsTest {
    @After
    fun off() {
        TestServer.start().setThirdPartyPayment(false)
        mainInfo()
    }

    private fun mainInfo() {
        var fetched = false
        UserCenter.instance.fetchMainInfo { fetched = true }
        SignedIn.waitFor("main info") { fetched }
    }

    @Test
    fun storeTapShowsTheCountrysChannelsAndPayOpensTheOrderUnpaid() {
        BillingClient.setTestSkuDetails(SkuDetails("""{"productId":"coins_100","type":"inapp","price":"US${'$'}0.99","price_amount_micros":990000,"price_currency_code":"USD"}"""))
        SignedIn.logIn(3)
        TestServer.start().setThirdPartyPayment(true)
        mainInfo()
        val mine = MineFragment()
        val host = SignedIn.openTab(mine)
        mine.requireView().findViewById<View>(R.id.cl_gems_store).performClick()
        SignedIn.waitFor("store") { mine.childFragmentManager.findFragmentByTag(BottomCoinStoreFragment.TAG)?.view != null }
        val store = mine.childFragmentManager.findFragmentByTag(BottomCoinStoreFragment.TAG)!!
        val list = store.requireView().findViewById<RecyclerView>(R.id.recycle_view)
        SignedIn.waitFor("products") { list.childCount > 0 }
        list.getChildAt(0).performClick()

        SignedIn.waitFor("channels") { (store.childFragmentManager.findFragmentByTag(PayChannelsFragment.TAG) as? DialogFragment)?.dialog != null }
        val channels = (store.childFragmentManager.findFragmentByTag(PayChannelsFragment.TAG) as DialogFragment).dialog!!.window!!.decorView
        channels.findViewById<View>(R.id.tv_country).performClick()
        SignedIn.settle(300)
        val texts = BillingTests.texts(channels)
        assertTrue(texts.toString(), "United States" in texts && "Brazil" in texts)
        assertEquals(1, channels.findViewById<RecyclerView>(R.id.rv_items).childCount)

        channels.findViewById<View>(R.id.bt_pay).performClick()
        SignedIn.waitFor("pay page") { shadowOf(host).peekNextStartedActivity() != null }
        val page = shadowOf(host).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, page.action)
        assertTrue(page.dataString!!, page.dataString!!.startsWith(TestServer.start().url() + "pay/"))
        assertEquals(3L, BillingTests.serverCoins())
    }
}
