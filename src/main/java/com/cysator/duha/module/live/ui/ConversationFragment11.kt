/*
 * Animator listener that pauses the given Lottie view whenever its animation ends; the repeat,
 * cancel and start callbacks do nothing.
 */
package com.cysator.duha.module.live.ui

import android.animation.Animator
import com.airbnb.lottie.LottieAnimationView

class ConversationFragment11(private val view: LottieAnimationView) : Animator.AnimatorListener {
    override fun onAnimationRepeat(animator: Animator) {
    }

    override fun onAnimationEnd(animator: Animator) {
        view.pauseAnimation()
    }

    override fun onAnimationCancel(animator: Animator) {
    }

    override fun onAnimationStart(animator: Animator) {
    }
}
