/*
 * Runs a purchase from request to result. PaymentFlow keeps one channel object per channel type,
 * keyed by name. For each startPay it fetches channel infos from PaymentChannelRepository,
 * configures copies of the matching channel objects, sorts them with the last-chosen code first,
 * and shows them in PayChannelsFragment. A purchase requested before onResume waits in pendingSku
 * behind a loading dialog. Channel outcomes arrive through the listener interfaces and are
 * forwarded to the builder's PaymentCallback. destroy tears down every channel and calls
 * PaymentRouter.unregister; fetch results that arrive afterwards are dropped.
 */
package com.cysator.duha.module.billing.payment

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.util.ArrayMap
import androidx.fragment.app.FragmentManager
import com.cysator.duha.R
import app.dialog.ProgressDialog
import app.dialog.show2
import logging.Logger
import app.ui.ResourceHelper
import app.ui.ToastUtil
import app.ui.UiUtils
import com.cysator.duha.app.user.UserCenter
import billing.PaymentRouter
import com.cysator.duha.helper.defaultPrefs
import com.cysator.duha.module.billing.model.SkuItem
import com.cysator.duha.module.billing.payment.channel.BaseChannel
import com.cysator.duha.module.billing.payment.channel.BrowserChannel
import listener.ChannelEventListener
import payment.ChannelInfo
import payment.ChannelInfoFactory
import com.cysator.duha.module.billing.payment.channel.GooglePayChannel
import com.cysator.duha.module.billing.payment.channel.IntentChannel
import listener.PaymentCallback
import com.cysator.duha.module.billing.payment.channel.WebViewChannel
import com.cysator.duha.module.billing.payment.repository.PaymentChannelRepository
import com.cysator.duha.module.billing.ui.channel.PayChannelsFragment

class PaymentFlow(builder: PaymentFlowBuilder) :
    PaymentFlowListener, ChannelEventListener, PaymentRouter.RouterListener {

    private val context = builder.context
    private val fragmentManager = builder.fragmentManager

    private var loadingView: ProgressDialog? = null
    /**
     * Channel objects keyed by name; only their configured copies are handed to the UI, never
     * these objects themselves.
     */
    private val channels = ArrayMap<String, BaseChannel>()
    /**
     * Copies from every startPay call pile up here until destroy releases them.
     */
    private val channelList = ArrayList<BaseChannel>()
    private val callback = builder.listener
    private var setupDone = false
    private var destroyed = false
    /**
     * Latest item given to startPay; onResume passes it back to startPay and onWebViewResult
     * reports it.
     */
    private var pendingSku: SkuItem? = null

    val repository = PaymentChannelRepository()

    init {
        // Keys must equal ChannelInfo.name values, because sortChannels looks channels up by name
        // and drops names not found here.
        channels["GOOGLE_PAY"] = GooglePayChannel(context, this, this)
        channels["BROWSER"] = BrowserChannel(context, this)
        channels["INTENT"] = IntentChannel(context, this)
        channels["WEBVIEW"] = WebViewChannel(context, this)

        val headers = builder.headers
        channels.keys.forEach {
            channels[it]?.setHeaders(headers)  //设置header
        }
        PaymentRouter.addListener(this)
    }

    /**
     * msg is only logged; if no GooglePayChannel is registered, the error path runs instead.
     */
    private fun failGooglePay(item: SkuItem?, msg: String?) {
        Logger.d("PaymentFlow", "googlePayForFailed: $msg")
        (channels["GOOGLE_PAY"] as? GooglePayChannel)?.fail(context, item)
            ?: run { onError(item, "googlePay not found") }
    }

    private fun showLoading() {
        // The dialog is built on first use and reused after that.
        if (loadingView == null) {
            loadingView = ProgressDialog(context, true, false, null)
        }
        loadingView?.show2()
    }


    //渠道管理
    /**
     *  排序渠道信息 将上次选择的渠道放在第一位
     * @param sortedChannels List<ChannelInfo>
     * @return List<BaseChannel>
     */
    private fun sortChannels(sortedChannels: List<ChannelInfo>): List<BaseChannel> {
        val channelList = ArrayList<BaseChannel>()
        //统一管理支付渠道
        for (channel in sortedChannels) {
            // Each info gets its own configured copy, so repeated runs do not change the entries
            // in channels.
            val c =
                channels[channel.name]?.copy()?.apply {
                    setFragmentManager(fragmentManager)
                    setChannelInfo(channel)
                }
            if (c != null) {
                channelList.add(c)
            }
        }

        //根据上次选择的渠道排序
        val lastPayChoiceChannel =
            defaultPrefs.getString("last_pay_choice_channel", "") as String
        // compareValues orders false before true, and swapping o2 into first place puts the match
        // in front. sortedWith is stable, so the other entries keep repository order: codes [A, B,
        // C] with B saved become [B, A, C].
        return channelList.sortedWith { o1, o2 ->
            return@sortedWith compareValues(
                o2.getChannelInfo()?.getCode() == lastPayChoiceChannel,
                o1.getChannelInfo()?.getCode() == lastPayChoiceChannel
            )
        }
    }


    /**
     * 销毁PaymentFlow
     */
    fun destroy() {
        //移除所有渠道
        for (channelEntity in channels) {
            // Releases the channel objects in channels; the loop below releases the copies handed
            // out.
            channelEntity.value.onDestroy()
        }
        channels.clear()
        for (value in channelList) {
            value.onDestroy()
        }
        channelList.clear()
        cancelLoading()
        destroyed = true
        pendingSku = null
        repository.reset()
        PaymentRouter.unregister(this)
    }

    /**
     * 开始支付流程：请求渠道，选择渠道
     */
    fun startPay(skuItem: SkuItem) {
        // Stored before the setup check so onResume can pass it back.
        pendingSku = skuItem
        if (!setupDone) {
            showLoading()
            Logger.d("PaymentFlow", "billing not setup yet")
            return
        }
        // When thirdPartyPayment is false, the Google Pay failure path runs without fetching any
        // channels.
        if (!UserCenter.getInstance().getMainInfo().thirdPartyPayment) {
            failGooglePay(skuItem, "channel disabled")
            return
        }
        showLoading()
        // The country code is null when the repository has no first country.
        val firstCountry = repository.getFirstCountry()
        fetchPaymentChannels(firstCountry?.countryCode, skuItem) { availableChannels ->
            cancelLoading()
            // Loading is dismissed even when the flow was destroyed mid-fetch.
            if (destroyed) return@fetchPaymentChannels
            channelList.addAll(availableChannels)
            if (availableChannels.isEmpty()) {
                failGooglePay(skuItem, "no availableChannels")
            } else {
                PayChannelsFragment.newInstance(
                    this,
                    skuItem,
                    availableChannels
                ).show(fragmentManager)
            }
        }

    }


    /**
     * 关闭支付流程，取消所有渠道
     * @param source String 来源
     */
    fun closeFlow(source: String) {
        channels.keys.forEach {
            channels[it]?.cancel()  //取消所有渠道
        }
        PaymentRouter.close(source, this)
        // Cancels only the entries in channels, then asks the repository to reload its country
        // list.
        repository.fetchCountryList()
    }

    /**
     * 标记初始化完成，并继续等待中的支付
     */
    override fun onResume() {
        // Only the first onResume can hand the pending item to startPay, and it does so while
        // setupDone is still false. Every later call just sets the flag again.
        if (!destroyed && !setupDone) {
            val item = pendingSku
            if (item != null) {
                cancelLoading()
                startPay(item)
            }
        }
        setupDone = true
    }

    /**
     * 错误回调
     */
    override fun onError(item: SkuItem?, reason: String, errorMsg: String?) {
        Logger.d("PaymentFlow", "showError: reason:$reason, errorMsg:$errorMsg")
        // The toast needs a live Activity context and shows the same text whatever the reason;
        // reason and errorMsg appear only in the log.
        if (context is Activity &&  UiUtils.isActivityAlive(context)) {
            ToastUtil.show(context, ResourceHelper.getString(R.string.txt_pay_no_channel))
        }

    }


    private fun cancelLoading() {
        loadingView?.dismissSafely()
    }


    /**
     *  FetchPaymentChannels 获取支付渠道列表
     * @param skuItem 商品信息
     * @param countryCode 国家码
     * @param result 回调
     */
    fun fetchPaymentChannels(
        countryCode: String?,
        skuItem: SkuItem,
        result: (List<BaseChannel>) -> Unit
    ) {
        repository.fetchPaymentChannels(
            skuItem,
            countryCode,
        ) {
            //排序渠道
            val sortChannels = sortChannels(
                it.ifEmpty { listOf(ChannelInfoFactory.create(skuItem, countryCode)) })
            //默认选择第一个渠道
            sortChannels.firstOrNull()?.getChannelInfo()?.setSelected(true)
            result(sortChannels)
        }

    }


    override fun onChannelsUpdated(hashMap: HashMap<Int, List<SkuItem>>) {
        callback?.onUpdate(hashMap)
    }

    override fun onWebViewResult(result: Bundle, success: Boolean) {
        // The Bundle is ignored; the result reports pendingSku with deliverGoodsSuccess false.
        callback?.onResult(success, false, "WEBVIEW", pendingSku)
    }

    override fun onGooglePayResult(
        success: Boolean,
        deliverGoodsSuccess: Boolean,
        skuItem: SkuItem
    ) {
        callback?.onResult(success, deliverGoodsSuccess, "GOOGLE_PAY", skuItem)
    }

    class PaymentFlowBuilder(
        val context: Context,
        val fragmentManager: FragmentManager,
        val listener: PaymentCallback?
    ) {
        /**
         * PaymentFlow's init reads these once and passes them to every channel object.
         */
        val headers = HashMap<String, String>()

        //自定义header，用于携带自定义参数
        fun putHeader(key: String, value: String): PaymentFlowBuilder {
            // A repeated key overwrites its earlier value.
            headers[key] = value
            return this
        }

        fun putHeaders(headers: Map<String, String>): PaymentFlowBuilder {
            this.headers.putAll(headers)
            return this
        }

    }

    companion object
}
