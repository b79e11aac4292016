package com.cysator.duha.chat.model

/** An image message held on a server. */
class RemoteImageMsg(var imageUrl: String = "", var width: Int = 0, var height: Int = 0) : CustomMsgContent()
