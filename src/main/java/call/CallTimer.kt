package call

import android.content.Context

/** Timing setting shared by the call screens; the conversation screen sets its delay on create. */
class CallTimer private constructor() {
    private var delay = 0L

    fun setDelay(delay: Long) {
        this.delay = delay
    }

    companion object {
        private var timer: CallTimer? = null

        fun getTimer(context: Context): CallTimer? = timer ?: CallTimer().also { timer = it }
    }
}
