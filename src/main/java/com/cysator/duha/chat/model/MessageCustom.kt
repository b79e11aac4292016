package com.cysator.duha.chat.model

import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.alibaba.fastjson.parser.ParserConfig
import com.alibaba.fastjson.util.TypeUtils
import java.lang.reflect.Modifier

/** The envelope of a custom IM message: businessID names the payload kind, data is its JSON. */
class MessageCustom(var businessID: String = "", var data: String = "") {
    fun encodeMsg(): String = JSON.toJSONString(this)

    companion object {
        fun decode(bytes: ByteArray): MessageCustom? =
            runCatching { fromJson(JSON.parseObject(String(bytes, Charsets.UTF_8)), MessageCustom::class.java) }.getOrNull()
    }
}

/**
 * Fills a new cls (its no-argument constructor) from json field by field: fastjson cannot build these
 * Kotlin classes without kotlin-reflect.
 */
internal fun <T : Any> fromJson(json: JSONObject, cls: Class<T>): T {
    val target = cls.getDeclaredConstructor().newInstance()
    for (field in cls.declaredFields) {
        if (Modifier.isStatic(field.modifiers) || !json.containsKey(field.name)) continue
        val value = json[field.name]
        field.isAccessible = true
        field.set(target, if (value is JSONObject) fromJson(value, field.type) else TypeUtils.cast(value, field.type, ParserConfig.getGlobalInstance()))
    }
    return target
}
