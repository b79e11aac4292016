// Event parameters: string values by key, collected along the view and page chain.
package com.syritra.event.core

import java.io.Serializable

class TrackParams : Iterable<MutableMap.MutableEntry<String, String>>, Serializable {
    private val values = LinkedHashMap<String, String>()

    operator fun get(key: String): String? = values[key]

    operator fun get(key: String, defValue: String?): String? = values[key] ?: defValue

    // A null value removes the key; anything else is stored as its toString().
    operator fun set(key: String, value: Any?) {
        if (value == null) values.remove(key) else values[key] = value.toString()
    }

    fun putIfNull(key: String, value: Any?) {
        if (values[key] == null) set(key, value)
    }

    // Adds the keys of other that are not set here yet, so values filled first win.
    fun merge(other: TrackParams?): TrackParams {
        other?.values?.forEach { (key, value) -> values.putIfAbsent(key, value) }
        return this
    }

    override fun iterator(): Iterator<MutableMap.MutableEntry<String, String>> = values.entries.iterator()
}
