/*
 * A LiveData that hands each set or posted value to at most one observer callback. Setting arms a
 * shared pending flag, and each wrapped observer atomically clears it before forwarding. With
 * several observers, only the first to win `compareAndSet` receives the value.
 */
package com.cysator.duha.app.event

import androidx.annotation.MainThread
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

import java.util.concurrent.atomic.AtomicBoolean

/**
 * 当有多个观察者订阅同一个事件的时候，只有一个会收到该事件的通知。
 */
class SingleLiveEvent<T> : MutableLiveData<T> {
    private val mPending = AtomicBoolean(false)

    constructor() : super()

    constructor(value: T?) : super(value)

    override fun postValue(value: T?) {
        mPending.set(true)
        super.postValue(value)
    }

    @MainThread
    override fun setValue(value: T?) {
        mPending.set(true)
        super.setValue(value)
    }

    @MainThread
    fun clear() {
        // Goes through `setValue`, so it arms the flag and one observer receives null.
        value = null
    }

    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        // Observe the internal MutableLiveData
        super.observe(
            owner,
            Observer { t ->
                if (mPending.compareAndSet(true, false)) {
                    // The flag is already reset here, so later observers skip this value.
                    observer.onChanged(t)
                }
            }
        )
    }
}
