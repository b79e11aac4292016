// Property delegate giving a TrackModel bound to the owner's view until its lifecycle is destroyed.
package com.syritra.event.util

import android.view.View
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.syritra.event.core.TrackModel
import kotlin.reflect.KProperty
import tracking.TrackUtilsKt
import tracking2.TrackViewProvider

/**
 * Gives each owner a TrackModel bound to the owner's track view, created on first read and cached
 * until the owner's lifecycle is destroyed.
 */
abstract class LifecycleTrackNodeProperty<R : Any> : TrackViewProvider<R> {
    private var trackModel: TrackModel? = null

    protected abstract fun getLifecycleOwner(thisRef: R): LifecycleOwner

    abstract override fun getTrackView(thisRef: R): View

    override fun getValue(thisRef: R, property: KProperty<*>): TrackModel {
        // Later reads return the cached model until onDestroy clears it.
        trackModel?.let { return it }
        val model = TrackModel()
        TrackUtilsKt.bindTrackModel(getTrackView(thisRef), model)
        // Once destroyed, the cache is cleared, so the next read builds and binds a new model and
        // adds another observer.
        getLifecycleOwner(thisRef).lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onDestroy(owner: LifecycleOwner) {
                trackModel = null
            }
        })
        trackModel = model
        return model
    }
}
