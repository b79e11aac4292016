package com.cysator.duha.chat.model

import com.alibaba.fastjson.JSON

/** The payload of a custom chat message; it travels as JSON inside a MessageCustom. */
abstract class CustomMsgContent {
    fun toJson(): String = JSON.toJSONString(this)
}
