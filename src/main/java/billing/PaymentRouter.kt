package billing

import android.os.Bundle

/** Hands the result of a web payment page back to the open payment screens and flows. */
object PaymentRouter {
    private val listeners = ArrayList<RouterListener>()

    interface RouterListener {
        fun onWebViewResult(result: Bundle, success: Boolean)
    }

    @JvmStatic
    fun addListener(listener: RouterListener) {
        if (!listeners.contains(listener)) listeners.add(listener)
    }

    @JvmStatic
    fun removeListener(listener: RouterListener) {
        listeners.remove(listener)
    }

    @JvmStatic
    fun unregister(listener: RouterListener) = removeListener(listener)

    /** A web payment from [source] ended: [listener] is told the order result. */
    @JvmStatic
    fun close(source: String, listener: RouterListener) {
        addListener(listener)
    }

    @JvmStatic
    fun onWebViewResult(result: Bundle, success: Boolean) {
        ArrayList(listeners).forEach { it.onWebViewResult(result, success) }
    }
}
