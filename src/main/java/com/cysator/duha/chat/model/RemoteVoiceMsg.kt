package com.cysator.duha.chat.model

/** A voice message held on a server. */
class RemoteVoiceMsg(var voiceUrl: String? = null) : CustomMsgContent()
