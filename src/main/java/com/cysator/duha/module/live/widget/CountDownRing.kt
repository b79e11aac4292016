/*
 * Draws a white ring that starts full at the top and shrinks clockwise to nothing over a given
 * time, then hides itself and calls its listener's onStop. start() drives the progress field
 * through a linear ValueAnimator and redraws on each frame. Detaching the view stops the animation
 * without calling the listener.
 */
package com.cysator.duha.module.live.widget

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import android.view.animation.LinearInterpolator

/** A ring that empties over a given time, then tells its listener. */
class CountDownRing @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {

    interface CdrListener {
        fun onStop()
    }

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        color = Color.WHITE
        strokeWidth = 3 * resources.displayMetrics.density
    }
    private val bounds = RectF()
    private var progress = 0f
    private var animator: ValueAnimator? = null

    fun start(duration: Long, listener: CdrListener?) {
        // A running animator is cancelled first, which also fires its end callback and hides the
        // view; VISIBLE is set after that so the new run stays shown.
        animator?.cancel()
        visibility = VISIBLE
        animator = ValueAnimator.ofFloat(1f, 0f).apply {
            this.duration = duration
            interpolator = LinearInterpolator()
            addUpdateListener { progress = it.animatedValue as Float; invalidate() }
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    visibility = GONE
                    listener?.onStop()
                }
            })
            start()
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Listeners are removed before cancelling, so leaving the window does not hide the view or
        // call onStop.
        animator?.removeAllListeners()
        animator?.cancel()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Insetting by half the stroke keeps the outer edge of the stroke inside the view; at
        // density 2 the stroke is 6 px and the inset is 3 px.
        val inset = paint.strokeWidth / 2
        bounds.set(inset, inset, width - inset, height - inset)
        // The sweep is measured from the top (-90°) clockwise. Because progress starts at 0, the
        // view draws nothing until start() runs.
        canvas.drawArc(bounds, -90f, 360f * progress, false, paint)
    }
}
