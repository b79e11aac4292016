package com.cysator.duha.chat.model

/**
 * A card from the official account: image (with a ratio such as "16:9"), text and a button that opens uri.
 * expired is in seconds, 0 for never.
 */
class OfficialMsg(
    var uri: String? = null,
    var image: String? = null,
    var imageAspectRatio: String? = null,
    var text: String? = null,
    var button: String? = null,
    var expired: Long = 0
) : CustomMsgContent()
