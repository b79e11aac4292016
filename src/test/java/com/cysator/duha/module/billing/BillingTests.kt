package com.cysator.duha.module.billing

import com.cysator.duha.R
import com.cysator.duha.SignedIn
import com.cysator.duha.data.api.ApiProvider
import org.robolectric.shadows.ShadowToast
import android.widget.TextView

/** Billing steps shared by the billing tests (setup and waits: SignedIn). */
object BillingTests {
    /** An order for [pid] prepared on the server, as the web channels prepare it; returns its id and pay link. */
    fun prepareOrder(pid: String): com.cysator.duha.data.model.billing.CreateOrderModel {
        var order: com.cysator.duha.data.model.billing.CreateOrderModel? = null
        ApiProvider.createWebPayOrder(mapOf("pid" to pid, "channelid" to "", "countryCode" to "US", "coupon_history_id" to ""), { order = it }, {})
        SignedIn.waitFor("order") { order != null }
        return order!!
    }

    /** Texts of all TextViews under [view]. */
    fun texts(view: android.view.View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is android.view.ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** The user's coins as the server now has them. */
    fun serverCoins(): Long {
        var coins: Long? = null
        ApiProvider.fetchUserAccount { coins = it?.gemsBalance }
        SignedIn.waitFor("server coins") { coins != null }
        return coins!!
    }

    /** The text of the last toast, shown with the app's toast layout. */
    fun toastText(): String? {
        SignedIn.waitFor("toast") { ShadowToast.getLatestToast() != null }
        return ShadowToast.getLatestToast().view?.findViewById<TextView>(R.id.tv_message)?.text?.toString()
    }
}
