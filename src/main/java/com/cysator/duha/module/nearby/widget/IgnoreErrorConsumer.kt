package com.cysator.duha.module.nearby.widget

import io.reactivex.rxjava3.functions.Consumer

/**
 * Used as the onError handler so a failed placement ends quietly.
 */
internal object IgnoreErrorConsumer : Consumer<Throwable> {
    override fun accept(t: Throwable) {
        onError(t)
    }

    // Errors of a single placement are deliberately ignored.
    private fun onError(t: Throwable) {
    }
}
