/*
 * Shows a countdown as minutes and seconds in centred white text, hidden until setVisible(true) is
 * called. While shown, an endless animation fades its alpha from 1 to 0.5 and back each second;
 * hiding it cancels the animation and restores full alpha.
 */
package com.cysator.duha.module.live.widget

import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import androidx.appcompat.widget.AppCompatTextView

/** Shows the call's remaining time as m:ss, pulsing while visible. */
class ClockCountDownView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatTextView(context, attrs) {

    private val pulse = ObjectAnimator.ofFloat(this, "alpha", 1f, 0.5f, 1f).apply {
        duration = 1000
        repeatCount = ObjectAnimator.INFINITE
    }

    init {
        gravity = Gravity.CENTER
        setTextColor(Color.WHITE)
        visibility = GONE
    }

    fun setVisible(visible: Boolean) {
        visibility = if (visible) VISIBLE else GONE
        if (visible && !pulse.isStarted) pulse.start() else if (!visible) cancel()
    }

    /** seconds left, e.g. 75 shows 1:15. */
    fun setRemaining(seconds: Long) {
        // A negative count shows 0:00. Minutes never wrap into hours, so 3600 shows 60:00 and 75
        // shows 1:15.
        val left = seconds.coerceAtLeast(0)
        text = String.format("%d:%02d", left / 60, left % 60)
    }

    fun cancel() {
        pulse.cancel()
        alpha = 1f
    }
}
