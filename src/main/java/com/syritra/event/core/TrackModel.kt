/*
 * Wraps a lazily created `TrackParams` with indexed get/set and `putIfNull` access.
 * `fillTrackParams` merges these stored values into a caller-supplied `TrackParams`.
 */
package com.syritra.event.core

import androidx.annotation.CallSuper

import java.io.Serializable

class TrackModel : ITrackModel, Serializable {

    /**
     * Created on first access through any accessor.
     */
    val trackParams: TrackParams by lazy { TrackParams() }

    operator fun get(key: String): String? {
        return trackParams[key]
    }

    operator fun get(key: String, defValue: String?): String? {
        return trackParams[key, defValue]
    }

    @CallSuper
    override fun fillTrackParams(trackParams: TrackParams) {
        // Writes into the argument; this model's own params are only the source.
        trackParams.merge(this.trackParams)
    }

    /**
     * 如果之前没有添加过 则添加跟踪参数
     */
    fun putIfNull(key: String, value: Any?) {
        trackParams.putIfNull(key, value)
    }

    operator fun set(key: String, value: Any?) {
        trackParams[key] = value
    }
}
