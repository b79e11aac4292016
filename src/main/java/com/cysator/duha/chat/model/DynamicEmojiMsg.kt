package com.cysator.duha.chat.model

/** An animated sticker, named by its file under assets/sticker. */
class DynamicEmojiMsg(var fileName: String = "") : CustomMsgContent()
