/*
 * Builds a PaymentFlow on a tab host from SignedIn.openTab and asks for the channels for country
 * "EG" and product coins_100, collecting the list the callback returns. The single channel in that
 * list must be GOOGLE_PAY, carry countryCode "EG" and be marked selected. flow.destroy ends the
 * flow after the assertions.
 */
package com.cysator.duha.module.billing.payment

import com.cysator.duha.SignedIn
import android.app.Application
import androidx.fragment.app.Fragment
import com.cysator.duha.module.billing.model.SkuItem
import com.cysator.duha.module.billing.payment.channel.BaseChannel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Channel choice: a country the server offers no channel for is paid through Google Play, for that country. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PaymentFlowTest {
    @Test
    fun countryWithNoChannelFallsBackToGooglePlaySelected() {
        SignedIn.logIn(0)
        val host = SignedIn.openTab(Fragment())
        val flow = PaymentFlow(PaymentFlow.PaymentFlowBuilder(host, host.supportFragmentManager, null))
        var channels: List<BaseChannel>? = null
        flow.fetchPaymentChannels("EG", SkuItem().apply { productId = "coins_100" }) { channels = it }
        SignedIn.waitFor("channels") { channels != null }
        // single() throws when the list has zero or several entries, so this also asserts that
        // exactly one channel came back.
        val only = channels!!.single().getChannelInfo()!!
        assertEquals("GOOGLE_PAY", only.name)
        assertEquals("EG", only.countryCode)
        assertTrue(only.isSelected)
        flow.destroy()
    }
}
