package com.cysator.duha.chat.model

/** A gift sent in the chat; tsSecs is the send time in seconds. */
class GiftMsg(
    var giftId: String = "",
    var receiverId: String = "",
    var tsSecs: String = "",
    var title: String? = null,
    var iconUrl: String? = null,
    var user: User? = null
) : CustomMsgContent() {
    val imageUrl: String?
        get() = iconUrl
}
