package com.cysator.duha.chat.model

/** The outcome of a video call, shown in the chat; callStatus is a MessageStatus code. */
class VideoCallStatusMsg(var callStatus: Int = 0, var duration: String = "") : CustomMsgContent()
