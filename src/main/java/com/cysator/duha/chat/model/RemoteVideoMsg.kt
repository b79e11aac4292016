package com.cysator.duha.chat.model

/** A video message held on a server, shown by its thumbnail. */
class RemoteVideoMsg(
    var videoUrl: String? = null,
    var thumb: String? = null,
    var width: Int = 0,
    var height: Int = 0
) : CustomMsgContent()
