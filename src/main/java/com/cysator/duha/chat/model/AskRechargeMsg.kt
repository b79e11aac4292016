package com.cysator.duha.chat.model

/** The other side suggests buying coins: a store product, its shown price and coin count. */
class AskRechargeMsg(var productId: String? = null, var price: String? = null, var count: String? = null) : CustomMsgContent()
