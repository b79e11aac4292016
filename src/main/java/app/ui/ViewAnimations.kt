/*
 * Groups view animation helpers built on ObjectAnimator, ValueAnimator and each view's shared
 * ViewPropertyAnimator. fadeAlpha, translateY, scaleXY, wobble, fadeSlideIn, popIn, playTogether
 * and animateFloats return animators unstarted, while the other public helpers start what they
 * build. The visibility helpers make a view VISIBLE when a fade-in starts and hide it when a
 * fade-out ends, so it is never hidden mid-fade. applyState drives three conversation widgets from
 * one flag.
 */
package app.ui

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.Keyframe
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.animation.ValueAnimator
import android.view.View
import android.view.animation.Interpolator
import android.view.animation.LinearInterpolator
import app.ui.ViewExtensionsKt.loadImageResized
import app.ui.ResourceHelper.dp
import com.airbnb.lottie.LottieAnimationView
import com.facebook.drawee.view.SimpleDraweeView
import com.cysator.duha.databinding.FragmentConversationBinding
import com.cysator.duha.widgets.NoFocusScrollView

object ViewAnimations {

    /**
     * Runs 300 ms linearly from the current translationY, so an interrupted slide carries on from
     * where it stopped. Showing pushes the container down by its height plus dp(8f); hiding
     * returns it to 0.
     */
    private fun slideContainer(container: View, shouldShow: Boolean) {
        val offset = dp(8f)
        val animator = if (shouldShow) {
            translateY(container, 300, LinearInterpolator(), null, container.translationY, (container.height + offset).toFloat())
        } else {
            translateY(container, 300, LinearInterpolator(), null, container.translationY, 0f)
        }
        animator.start()
    }

    /**
     * Called on each frame of playWaitingAnimation. It sets both scale axes to the animated value
     * and scrolls 10 px further each time.
     */
    private fun onScaleUpdate(ivAvatar: SimpleDraweeView, scrollView: NoFocusScrollView, valueAnimator: ValueAnimator) {
        val value = valueAnimator.animatedValue as Float
        ivAvatar.scaleX = value
        ivAvatar.scaleY = value
        scrollView.scrollBy(0, 10)
    }

    // Pulses the image alpha endlessly and loads the next URL on every repeat.
    fun startImageCycle(imageView: SimpleDraweeView, imageUrls: List<String>): ValueAnimator {
        // The index is bumped before loading, so with three URLs the repeats load 1, 2, 0, 1 and
        // so on. The list must not be empty, because the modulo divides by its size. The nine
        // values split each 2500 ms cycle into eight parts: a rise from 0.3, a hold at 1, then a
        // fall back to 0.3, where the next image loads. The animator never ends, so the caller
        // must cancel it.
        var currentIndex = 0
        val animator = ValueAnimator.ofFloat(0.3f, 1f, 1f, 1f, 1f, 1f, 1f, 1f, 0.3f).apply {
            addUpdateListener { animation ->
                updateAlpha(imageView, animation)
            }
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationRepeat(animation: Animator) {
                    currentIndex++
                    val url = imageUrls[currentIndex % imageUrls.size]
                    loadImageResized(imageView, url)
                }

                override fun onAnimationEnd(animation: Animator) {}
                override fun onAnimationCancel(animation: Animator) {}
                override fun onAnimationStart(animation: Animator) {}
            })
        }.apply {
            repeatCount = ValueAnimator.INFINITE
            duration = 2500
            start()
        }
        return animator
    }

    private fun updateAlpha(imageView: SimpleDraweeView, animation: ValueAnimator) {
        imageView.alpha = animation.animatedValue as Float
    }

    /**
     * Runs when either the visibility or the alpha differs from the target. Alpha jumps to the
     * start value, then fades with the default duration. The view becomes VISIBLE at the start and
     * takes its final visibility at the end.
     */
    fun setFadeVisible(view: View, isVisible: Boolean) {
        val startAlpha = if (isVisible) 0f else 1f
        val endAlpha = if (isVisible) 1f else 0f
        val visibility = if (isVisible) View.VISIBLE else View.GONE
        if (visibility != view.visibility || view.alpha != endAlpha) {
            view.alpha = startAlpha
            view.animate().alpha(endAlpha).setListener(object : AnimatorListenerAdapter() {
                override fun onAnimationStart(animation: Animator) {
                    super.onAnimationStart(animation)
                    if (isVisible) {
                        view.visibility = View.VISIBLE
                    }
                }

                override fun onAnimationEnd(animation: Animator) {
                    super.onAnimationEnd(animation)
                    view.visibility = visibility
                }
            }).start()
        }
    }

    /**
     * A single value animates from the view's current alpha. The listener is added only when it is
     * non-null. translateY and scaleXY follow the same pattern.
     */
    fun fadeAlpha(
        view: View,
        duration: Int,
        interpolator: Interpolator?,
        listener: Animator.AnimatorListener?,
        vararg values: Float
    ): ObjectAnimator {
        return ObjectAnimator.ofFloat(view, View.ALPHA, *values).apply {
            setDuration(duration.toLong())
            this.interpolator = interpolator
        }.also { animator ->
            listener?.let { animator.addListener(it) }
        }
    }

    // Scales the view in and out while shaking it around its rotation axis.
    fun wobble(
        view: View,
        scaleEnter: Float,
        scaleExit: Float,
        maxDegrees: Float,
        duration: Long
    ): Animator {
        // Scale goes from 1 to scaleEnter at a quarter, to scaleExit at half, holds there until
        // three quarters and returns to 1. Rotation flips sign every tenth and ends at 0, so with
        // duration 1000 each swing lasts 100 ms.
        val scaleXHolder = PropertyValuesHolder.ofKeyframe(
            View.SCALE_X,
            Keyframe.ofFloat(0f, 1f),
            Keyframe.ofFloat(.25f, scaleEnter),
            Keyframe.ofFloat(.5f, scaleExit),
            Keyframe.ofFloat(.75f, scaleExit),
            Keyframe.ofFloat(1f, 1f)
        )
        val scaleYHolder = PropertyValuesHolder.ofKeyframe(
            View.SCALE_Y,
            Keyframe.ofFloat(0f, 1f),
            Keyframe.ofFloat(.25f, scaleEnter),
            Keyframe.ofFloat(.5f, scaleExit),
            Keyframe.ofFloat(.75f, scaleExit),
            Keyframe.ofFloat(1f, 1f)
        )
        val rotationHolder = PropertyValuesHolder.ofKeyframe(
            View.ROTATION,
            Keyframe.ofFloat(0f, 0f),
            Keyframe.ofFloat(.1f, -maxDegrees),
            Keyframe.ofFloat(.2f, maxDegrees),
            Keyframe.ofFloat(.3f, -maxDegrees),
            Keyframe.ofFloat(.4f, maxDegrees),
            Keyframe.ofFloat(.5f, -maxDegrees),
            Keyframe.ofFloat(.6f, maxDegrees),
            Keyframe.ofFloat(.7f, -maxDegrees),
            Keyframe.ofFloat(.8f, maxDegrees),
            Keyframe.ofFloat(.9f, -maxDegrees),
            Keyframe.ofFloat(1f, 0f)
        )
        val animator = ObjectAnimator.ofPropertyValuesHolder(view, scaleXHolder, scaleYHolder, rotationHolder)
        animator.duration = duration
        return animator
    }

    fun translateY(
        view: View,
        duration: Int,
        interpolator: Interpolator?,
        listener: Animator.AnimatorListener?,
        vararg values: Float
    ): ObjectAnimator {
        return ObjectAnimator.ofFloat(view, View.TRANSLATION_Y, *values).apply {
            setDuration(duration.toLong())
            this.interpolator = interpolator
        }.also { animator ->
            listener?.let { animator.addListener(it) }
        }
    }

    /**
     * Animates the absolute y from its current place to dp(120f) over 200 ms. ValueAnimator also
     * sends onAnimationEnd after a cancel, so endCallback runs then too.
     */
    fun slideAvatarDown(iv_avatar: SimpleDraweeView, endCallback: () -> Unit): ValueAnimator {
        val startY = iv_avatar.y
        val endY = dp(120f).toFloat()
        return ValueAnimator.ofFloat(startY, endY).apply {
            addUpdateListener { valueAnimator ->
                updateY(iv_avatar, valueAnimator)
            }
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationEnd(animation: Animator) {
                    endCallback()
                }

                override fun onAnimationRepeat(animation: Animator) {}
                override fun onAnimationCancel(animation: Animator) {}
                override fun onAnimationStart(animation: Animator) {}
            })
            duration = 200
            start()
        }
    }

    private fun updateY(avatar: SimpleDraweeView, valueAnimator: ValueAnimator) {
        avatar.y = valueAnimator.animatedValue as Float
    }

    /**
     * fadeSlideIn multiplies its offset by this value, so an offset of 0.5 with a height of 2000
     * starts the view 1000 px lower.
     */
    private fun getBaseOffset(): Float = ResourceHelper.getScreenHeight().toFloat()

    /**
     * The properties are named by string, and ObjectAnimator looks up their setters by those
     * names. No duration is set, so ValueAnimator's default of 300 ms applies.
     */
    fun fadeSlideIn(view: View, offset: Float): ObjectAnimator {
        val alpha = PropertyValuesHolder.ofFloat("alpha", 0f, 1f)
        val slide = PropertyValuesHolder.ofFloat("translationY", getBaseOffset() * offset, 0f)
        return ObjectAnimator.ofPropertyValuesHolder(view, alpha, slide)
    }

    fun popIn(view: View): ObjectAnimator {
        val scaleX = PropertyValuesHolder.ofFloat("scaleX", 0.4f, 1f)
        val scaleY = PropertyValuesHolder.ofFloat("scaleY", 0.4f, 1f)
        val alpha = PropertyValuesHolder.ofFloat("alpha", 0f, 1f)
        return ObjectAnimator.ofPropertyValuesHolder(view, scaleX, scaleY, alpha)
    }

    fun playTogether(vararg animators: Animator): AnimatorSet {
        return AnimatorSet().apply {
            playTogether(*animators)
        }
    }

    fun scaleXY(
        view: View,
        duration: Int,
        interpolator: Interpolator?,
        listener: Animator.AnimatorListener?,
        vararg values: Float
    ): ObjectAnimator {
        return ObjectAnimator.ofPropertyValuesHolder(
            view,
            PropertyValuesHolder.ofFloat(View.SCALE_X, *values),
            PropertyValuesHolder.ofFloat(View.SCALE_Y, *values)
        ).apply {
            this.interpolator = interpolator
            setDuration(duration.toLong())
        }.also { animator ->
            listener?.let { animator.addListener(it) }
        }
    }

    /**
     * When hadWinner is true, the widgets are hidden, the video container slides down and the gift
     * stops and disappears. When it is false, each of these is reversed.
     */
    fun applyState(binding: FragmentConversationBinding, hadWinner: Boolean, isActive: Boolean) {
        binding.widgetsContent.let { slideInOut(it, !hadWinner) }
        binding.videoContainer.let { slideContainer(it, hadWinner) }
        binding.floatGift.let { setGiftAnimating(it, !hadWinner) }
    }

    fun setGiftAnimating(floatLayout: LottieAnimationView, isAnimating: Boolean) {
        if (isAnimating) {
            floatLayout.playAnimation()
            floatLayout.visibility = View.VISIBLE
        } else {
            floatLayout.cancelAnimation()
            floatLayout.visibility = View.GONE
        }
    }

    /**
     * The hide target is the view's height plus dp(8f), e.g. 200 + 24 = 224. Nothing runs if
     * translationY already equals the target. Alpha and translation share the view's
     * ViewPropertyAnimator for 300 ms.
     */
    fun slideInOut(view: View, shouldShow: Boolean) {
        val alpha = if (shouldShow) 0f else 1f
        val endAlpha = if (shouldShow) 1f else 0f
        val targetY = if (shouldShow) 0f else (view.height + dp(8f)).toFloat()
        if (view.translationY != targetY) {
            view.alpha = alpha
            view.animate().alpha(endAlpha).setDuration(300).start()
            view.animate().translationY(targetY)
                .setDuration(300L)
                .setListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                        super.onAnimationEnd(animation)
                        if (!shouldShow) view.visibility = View.GONE
                    }

                    override fun onAnimationStart(animation: Animator) {
                        super.onAnimationStart(animation)
                        if (shouldShow) view.visibility = View.VISIBLE
                    }

                }).start()
        }
    }

    fun setVisibilityAnimated(view: View, visibility: Int) {
        // Returns early if the view already has the requested visibility and, for VISIBLE, is
        // fully opaque. Any other visibility value matches no branch and does nothing.
        if (view.visibility == visibility && (visibility != View.VISIBLE || view.alpha == 1f)) return
        when (visibility) {
            View.VISIBLE -> {
                // Stops any running fade first. Alpha resets to 0 only for a hidden view, so a
                // faded but visible view fades in from its current alpha. This listener replaces
                // the one left on the shared animator.
                view.animate().cancel()
                if (view.visibility != View.VISIBLE) view.alpha = 0f
                view.animate().alpha(1f).setListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationStart(animation: Animator) {
                        super.onAnimationStart(animation)
                        view.visibility = View.VISIBLE
                    }
                }).setDuration(300).start()
            }

            View.GONE, View.INVISIBLE -> {
                // Fades out only a VISIBLE view; a view that is already GONE or INVISIBLE keeps
                // its current state.
                if (view.visibility != View.GONE && view.visibility != View.INVISIBLE) {
                    view.animate()
                        .alpha(0f)
                        .setListener(object : AnimatorListenerAdapter() {
                            override fun onAnimationEnd(animation: Animator) {
                                super.onAnimationEnd(animation)
                                // Alpha goes back to 1 after the fade, so a later show without a
                                // fade is not transparent.
                                view.visibility = visibility
                                view.alpha = 1f
                                animation.removeAllListeners()
                            }
                        })
                        .setDuration(300)
                        .start()
                }
            }
        }
    }

    fun playWaitingAnimation(
        scrollView: NoFocusScrollView,
        waitingIvAvatar: SimpleDraweeView,
        endCallback: () -> Unit
    ): ValueAnimator {
        // Scrolls to the bottom first. After a 500 ms delay the avatar scales 1 → 1.2 → 1 over
        // 1000 ms, then plays once more in reverse. The first listener shows the avatar and the
        // second calls endCallback.
        scrollView.fullScroll(View.FOCUS_DOWN)
        return ValueAnimator.ofFloat(1f, 1.1f, 1.2f, 1.1f, 1f).apply {
            addUpdateListener { onScaleUpdate(waitingIvAvatar, scrollView, it) }
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {
                    waitingIvAvatar.visibility = View.VISIBLE
                }
                override fun onAnimationEnd(animation: Animator) {}
                override fun onAnimationRepeat(animation: Animator) {}
                override fun onAnimationCancel(animation: Animator) {}
            })
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationEnd(animation: Animator) {
                    endCallback()
                }
                override fun onAnimationStart(animation: Animator) {}
                override fun onAnimationRepeat(animation: Animator) {}
                override fun onAnimationCancel(animation: Animator) {}
            })
            startDelay = 500
            duration = 1000
            repeatMode = ValueAnimator.REVERSE
            repeatCount = 1
            start()
        }
    }

    fun animateFloats(
        duration: Int,
        interpolator: Interpolator?,
        values: FloatArray,
        callback: (Long) -> Unit
    ): Animator {
        // Each value reaches the callback truncated to Long, so 2.9 arrives as 2.
        return ValueAnimator.ofFloat(*values).apply {
            this.duration = duration.toLong()
            this.interpolator = interpolator
            addUpdateListener {
                val value = it.animatedValue as Float
                callback(value.toLong())
            }
        }
    }

}
