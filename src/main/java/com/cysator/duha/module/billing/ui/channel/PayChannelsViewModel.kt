package com.cysator.duha.module.billing.ui.channel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.cysator.duha.data.model.lucky.Voucher
import com.cysator.duha.module.billing.model.SkuItem
import com.cysator.duha.module.billing.payment.PaymentFlow
import com.cysator.duha.module.billing.payment.channel.BaseChannel
import payment.ChannelInfo

/** State of the pay-channel dialog: the channels offered for the chosen country and the voucher in use. */
class PayChannelsViewModel : ViewModel() {
    val channelsLiveData = MutableLiveData<List<BaseChannel>>()
    var selectVoucher: Voucher? = null

    fun setDefaultChannels(channels: List<BaseChannel>) {
        channelsLiveData.value = channels
    }

    fun fetchChannels(countryCode: String?, skuItem: SkuItem?, paymentFlow: PaymentFlow) {
        skuItem ?: return
        paymentFlow.fetchPaymentChannels(countryCode, skuItem) { channelsLiveData.value = it }
    }

    /** The price to pay through the channel. */
    fun calcNewPrice(channelInfo: ChannelInfo): String = channelInfo.price

    /** A voucher spent on a paid order is no longer offered. */
    fun consumeVoucher(voucherId: String?) {
        if (voucherId != null && voucherId == selectVoucher?.id) selectVoucher = null
    }
}
