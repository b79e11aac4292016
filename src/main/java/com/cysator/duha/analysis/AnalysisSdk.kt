/*
 * Sets up the shared TrackManager with common parameters and providers, then sends two payment
 * events through it. `initialize` installs a parameter provider, a key-renaming map and two
 * providers. The report methods only build their own parameters and call `trackEvent`, so they
 * depend on `initialize` having run first.
 */
package com.cysator.duha.analysis

import android.content.Context

import com.syritra.event.core.TrackParams
import com.cysator.duha.app.user.UserCenter
import com.cysator.duha.app.user.UserManager

import app.ui.sufficiencyLabel
import app.ui.toYesNoText

import tracking.TrackManager

import trackers.ContextProvider
import trackers.DefaultProvider

object  AnalysisSdk {

    private fun configEasyTrack() = with(TrackManager.instance) {
        setDebugEnabled(false)
        // Each call of this lambda builds a fresh `TrackParams`, so balance, VIP, payment and
        // union-code values are read at that moment rather than captured once.
        setParamsProvider {
            TrackParams().apply {
                this["balance_status"] = UserManager.getBalance().sufficiencyLabel
                this["vip_status"] = UserManager.isVip().toYesNoText()
                this["pay_status"] = UserManager.isPaid().toYesNoText()
                // Stays null when no user is logged in.
                this["union_code"] = UserCenter.getCurrentLoginUser()?.unionCode
                this["version_code"] = 81
            }
        }

        setExtraParams(mapOf(
                "cur_page" to "from_page",
                "cur_tab" to "from_tab",
                "user_id" to "user_id",
                "user_type" to "user_type"
        ))
    }


    private fun registerTrackers(context: Context) = with(TrackManager.instance) {
        addProvider(DefaultProvider())
        addProvider(ContextProvider(context))
    }




    /**
     * Parameter setup runs before the providers are added.
     */
    fun initialize(context: Context) {
        configEasyTrack()
        registerTrackers(context)
    }


    fun reportOrderCheck(orderId: String, payResult: Boolean) {
        TrackParams().apply {
            this["order_id"] = orderId
            this["pay_result"] = payResult
            // The event is sent inside `apply` after every field is assigned, so `this` already
            // holds them all.
            TrackManager.instance.trackEvent("rtm_check_order", this)
        }
    }


    fun reportPurchaseSuccess(orderId: String, channelName: String, productId:String, type:String, currency: String?) {
        TrackParams().apply {
            this["order_id"] = orderId
            this["channel_name"] = channelName
            this["product_id"] = productId
            this["product_type"] = type
            // A null currency is stored as given.
            this["currency"] = currency
            TrackManager.instance.trackEvent("purchase_success", this)
        }
    }
}
