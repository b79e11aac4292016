/*
 * Shows a recharge prompt with a countdown. show runs a linear ValueAnimator from 1000 to 0 over
 * the given duration, and each frame sets the progress bar and refreshes a label with the
 * remaining seconds. onEnd runs only when the countdown finishes on its own, because hide strips
 * the listeners before cancelling. Detaching from the window calls hide.
 */
package com.cysator.duha.module.live.widget

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.animation.LinearInterpolator
import android.widget.LinearLayout

import androidx.databinding.DataBindingUtil

import com.cysator.duha.R
import com.cysator.duha.databinding.LayoutMockCallRechargeBinding

import app.ui.ResourceHelper

import java.util.concurrent.TimeUnit

class MockCallRechargeView : LinearLayout {
    private val binding: LayoutMockCallRechargeBinding
    /**
     * Current countdown, null until the first show.
     */
    private var animator: ValueAnimator? = null
    /**
     * Last remaining-time value written to the label, in milliseconds, used to skip redundant text
     * updates.
     */
    private var lastSeconds = 0L

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    ) {
        binding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.layout_mock_call_recharge,
            this,
            true
        )
    }

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context) : this(context, null)

    private fun updateProgress(
        self: MockCallRechargeView,
        duration: Long,
        animation: ValueAnimator
    ) {
        // Example: a duration of 10000 and progress 500 give 5000 ms, shown as 5 seconds.
        val progress = animation.animatedValue as Int
        self.binding.progressBar.progress = progress
        // progress counts down from 1000, so this is the remaining time in milliseconds
        val cha = (duration * progress / 1000f).toLong()
        // The label is reformatted only when the remaining time changes.
        if (cha != self.lastSeconds) {
            self.lastSeconds = cha
            val timeStr =
                ResourceHelper.getString(R.string.person_to_person_buy_recharge, TimeUnit.MILLISECONDS
                    .toSeconds(cha)
                )
            self.binding.tvDesc.text = timeStr
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Stops the animator so it no longer updates this view after it leaves the window.
        hide()
    }

    fun show(duration: Long, onClick: () -> Unit, onEnd: (() -> Unit)?) {
        // A countdown already showing is not restarted; hide must run before a new show takes
        // effect.
        if (visibility == VISIBLE) return
        visibility = VISIBLE
        binding.tvRecharge.setOnClickListener { onClick.invoke() }
        // The bar value falls from 1000 to 0 at an even rate over duration.
        animator = ValueAnimator.ofInt(1000, 0).apply {
            interpolator = LinearInterpolator()
            this.duration = duration
            addUpdateListener {
                updateProgress(this@MockCallRechargeView, duration, it)
            }
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(p0: Animator) {}

                // Reached only on a natural finish, since hide removes this listener before
                // cancelling.
                override fun onAnimationEnd(p0: Animator) {
                    onEnd?.invoke()
                }

                override fun onAnimationCancel(p0: Animator) {}

                override fun onAnimationRepeat(p0: Animator) {}
            })
            start()
        }
    }

    fun hide() {
        visibility = GONE
        // Listeners are removed before cancel so that cancelling never triggers onEnd.
        animator?.removeAllUpdateListeners()
        animator?.removeAllListeners()
        animator?.cancel()
    }
}
