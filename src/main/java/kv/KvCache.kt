package kv

import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.TypeReference
import com.blankj.utilcode.util.SPUtils

/** The data layer's small persistent key-value store: values kept as fastjson text in shared preferences. */
object KvCache {
    private val prefs: SPUtils get() = SPUtils.getInstance("kv_cache")

    @JvmStatic
    fun <T> get(key: String, clazz: Class<T>): T? = read(key) { JSON.parseObject(it, clazz) }

    @JvmStatic
    fun <T> get(key: String, type: TypeReference<T>): T? = read(key) { JSON.parseObject(it, type) }

    fun <T> getList(key: String, type: TypeReference<*>): List<T>? = read(key) { JSON.parseObject<List<T>>(it, type.type) }

    @JvmStatic
    fun put(key: String, value: Any?) = prefs.put(key, JSON.toJSONString(value))

    fun remove(key: String) = prefs.remove(key)

    /** A missing value, or one stored as another type, reads as null. */
    private fun <T> read(key: String, parse: (String) -> T?): T? {
        val text = prefs.getString(key, null) ?: return null
        return try {
            parse(text)
        } catch (e: RuntimeException) {
            null
        }
    }
}
