package com.cysator.duha.chat.model

/** Tells the app to play an anchor video as a call; mute 1 plays it silent. */
class VideoVirtualMsg(var videoUrl: String = "", var mute: Int = 0) : CustomMsgContent()
