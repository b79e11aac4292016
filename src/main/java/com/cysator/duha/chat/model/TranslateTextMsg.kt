package com.cysator.duha.chat.model

/** A text message with its translation. */
class TranslateTextMsg(var originalContent: String? = null, var translateContent: String? = null) : CustomMsgContent()
