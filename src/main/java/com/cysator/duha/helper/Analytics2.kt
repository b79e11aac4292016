// Event and page tracker (also reached as TrackHelper); its ShowListeners are the call screens waiting for the first-recharge offer.
package com.cysator.duha.helper

import logging.Logger

class Analytics2 private constructor() {
    interface ShowListener {
        fun onShow(className: String?)
    }

    private val listeners = mutableListOf<ShowListener>()

    // The offer screen may be shown while the first-recharge countdown runs.
    val isShowing: Boolean
        get() = CountDownHelper.getInstance().isCountingDown

    fun trackEvent(event: Int) {
        Logger.d("Analytics2", "event $event")
    }

    fun pageEnd(page: String) {
        Logger.d("Analytics2", "page end $page")
    }

    fun addListener(listener: ShowListener) {
        if (listener !in listeners) listeners.add(listener)
    }

    fun removeListener(listener: ShowListener) {
        listeners.remove(listener)
    }

    companion object {
        private val shared by lazy { Analytics2() }

        @JvmStatic
        fun getInstance(): Analytics2 = shared
    }
}
