package com.cysator.duha.chat.model

/** The other side asks for a gift, named as in the prop list. */
class AskGiftMsg(var giftName: String? = null, var iconUrl: String? = null) : CustomMsgContent()
