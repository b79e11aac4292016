package com.cysator.duha.chat.model

/** A local row that is no IM message: customObject is what its holder shows (a profile, an ad view). */
class CustomMessageInfo(type: Int, msgID: String, val customObject: Any? = null) :
    MessageInfo(msgID, type, 2, 0, "", "", false, null)
