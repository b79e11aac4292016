package com.cysator.duha.chat.model

import com.alibaba.fastjson.JSON

/** The envelope of a custom IM message: businessID names the payload kind, data is its JSON. */
class MessageCustom(var businessID: String = "", var data: String = "") {
    fun encodeMsg(): String = JSON.toJSONString(this)

    companion object {
        fun decode(bytes: ByteArray): MessageCustom? =
            runCatching { JSON.parseObject(String(bytes, Charsets.UTF_8), MessageCustom::class.java) }.getOrNull()
    }
}
