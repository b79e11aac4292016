/*
 * Drives one match card that shows an anchor's profile and video, runs a countdown, and ends in
 * either a skip or a mutual like. A match needs three things, checked in tryMatch: liked, set when
 * the user taps the heart; heartReady, set after a random delay when the item marks the anchor as
 * liking the user; and a like response from the server. Once all three hold, the card releases
 * itself and reports the match. The host should call setCallback before bindVideo, because
 * bindVideo can invoke the callback at once. release sets released so that late animation and
 * network callbacks stop acting on the card.
 */
package com.cysator.duha.module.faceu.view

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.content.Context
import android.text.TextUtils
import android.util.Pair
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.FrameLayout
import androidx.core.view.isVisible
import app.core.CountryFlags
import app.core.PreferenceUtil
import app.dialog.BaseDialog
import app.dialog.MoreOptionsDialog
import app.ui.AgeCalculator
import app.ui.RandomUtils
import app.ui.ResourceHelper
import app.ui.ToastUtil
import app.ui.ViewAnimations
import app.ui.loadBlurredImage
import app.ui.loadImageResized
import com.cysator.duha.R
import com.cysator.duha.data.api.ApiProvider
import com.cysator.duha.data.model.anchor.AnchorInfo
import com.cysator.duha.data.model.faceu.UserClickLikeResponse
import com.cysator.duha.data.model.match.MatchAnchorItem
import com.cysator.duha.databinding.ItemFaceBinding
import com.cysator.duha.helper.defaultPrefs
import com.cysator.duha.module.faceu.player.ShowVideoWrapPlayer
import com.cysator.duha.module.live.widget.FollowingView
import player.VideoPlayerListener

/**
 * Inflates its layout into itself, so the binding's views are children of this FrameLayout; the
 * init block wires the skip area and the heart icon.
 */
class FaceItemView(context: Context, val matchAnchorItem: MatchAnchorItem) : FrameLayout(context) {

    private val binding = ItemFaceBinding.inflate(LayoutInflater.from(context), this, true)
    private var player: ShowVideoWrapPlayer? = null
    private var guideAnimator: AnimatorSet? = null
    private var pulseAnimator: AnimatorSet? = null
    private var liked = false // 用户已点击
    private var heartReady = false // 对方已点赞，与用户点击可能不一致
    private var callback: MatchCallback? = null
    /**
     * Set only by release and never cleared; async callbacks check it so they do nothing once the
     * card has finished.
     */
    private var released = false
    /**
     * Posted 300 ms after bindVideo and removed in release, so the left heart, pulse and guide
     * appear only if the card is still live by then.
     */
    private val showDelayedRunnable = Runnable { onShowDelayed() }
    /**
     * Posted by scheduleHeartAnimation after a random delay; when it runs, the anchor's like is
     * revealed.
     */
    private val likeReadyRunnable = Runnable { onDelayedLikeReady() }

    /**
     * Holds the server's reply to the user's like; a non-null value is one of tryMatch's three
     * conditions, and it is passed on to matchSuccess.
     */
    private var likeResponse: UserClickLikeResponse? = null

    init {
        binding.apply {
            viewSkip.setOnClickListener(::onSkipClick)
            ivHeartTemp.setOnClickListener(::onLikeClick)
        }
    }

    /**
     * Runs only when the item says the anchor likes the user; otherwise heartReady stays false, no
     * match can happen, and the card can end only through a skip or destroy. The delay is drawn
     * between 3000 and 8000 ms; a draw of 5200 fires onDelayedLikeReady 5.2 s later.
     */
    fun scheduleHeartAnimation() {
        if (matchAnchorItem.isLikeUser) {
            val delayMs = RandomUtils.nextIntInRange(3000, 8000)
            handler.postDelayed(likeReadyRunnable, delayMs.toLong())
        }
    }

    private fun bindAnchorInfo() {
        matchAnchorItem.anchorInfo?.let { anchorInfo ->
            binding.ivAvatar.loadImageResized(anchorInfo.avatar)
            // The photo falls back to the avatar when the cover is null or empty.
            binding.ivPhoto.loadImageResized(if (anchorInfo.cover.isNullOrEmpty()) anchorInfo.avatar else anchorInfo.cover)

            if (!TextUtils.isEmpty(anchorInfo.avatar)) {
                binding.videoBg.loadBlurredImage(anchorInfo.avatar)
            }

            // The age is appended only when it is positive, so a name with age 24 becomes "name,24
            // ", and a birthday that yields 0 or less shows the bare name.
            binding.tvName.text = AgeCalculator.calculateAge(anchorInfo.birthday).takeIf { it > 0 }?.let { age ->
                "%s,%d ".format(anchorInfo.userName, age)
            } ?: anchorInfo.userName

            binding.ivCountry.setImageDrawable(CountryFlags.getFlag(anchorInfo.countryCode))
            // The country text is hidden when empty, while the flag is always set from the country
            // code.
            if (!TextUtils.isEmpty(anchorInfo.country)) {
                binding.tvCountry.text = anchorInfo.country
                binding.tvCountry.visibility = VISIBLE
            } else {
                binding.tvCountry.visibility = GONE
            }
            if (!TextUtils.isEmpty(anchorInfo.about)) {
                binding.tvDesc.text = anchorInfo.about
                binding.tvDesc.visibility = VISIBLE
            }

            // The adapter writes follow changes back into anchorInfo, so the item's isFollowed
            // stays in step with the button.
            binding.followingView.refreshState(anchorInfo.isFollowed, object : FollowingView.AnchorItem {
                override fun getUserId(): String {
                    return anchorInfo.userId
                }

                override fun setFollowed(isFollowed: Boolean) {
                    anchorInfo.isFollowed = isFollowed
                }

            })

            binding.ivReport.setOnClickListener { view -> onReportClick(anchorInfo, view) }
        }
    }

    private fun showMatchSuccess() {
        // Releases first, so the released flag blocks the countdown's skip and the timers stop
        // while the success animation runs.
        release()
        val propertyAlpha = PropertyValuesHolder.ofFloat("alpha", 1.0f, 0.0f)
        val animator = ObjectAnimator.ofPropertyValuesHolder(binding.ivHeart, propertyAlpha)
        AnimatorSet().apply {
            playTogether(animator)//同时执行
            duration = 1000
            interpolator = AccelerateDecelerateInterpolator()
            start()
            // The listener is added after start and still receives the end, because onAnimationEnd
            // arrives only after the 1000 ms fade.
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    binding.ivTitle.visibility = VISIBLE
                    binding.tvTitle.visibility = VISIBLE
                    binding.tvTitle.text = ResourceHelper.getString(R.string.match_anchor_title, matchAnchorItem.anchorInfo?.userName)

                    // These pairs join the title views with their transition names, so the host
                    // receives them as shared views.
                    val xTitlePair = Pair.create<View, String>(binding.tvTitle, ResourceHelper.getString(R.string.transition_tv_title))
                    val xIconPair = Pair.create<View, String>(binding.ivTitle, ResourceHelper.getString(R.string.transition_iv_title))
                    val sharedXTitle = listOf(xTitlePair, xIconPair)
                    // tryMatch calls this only when likeResponse is non-null, so on that path the
                    // callback is always made.
                    likeResponse?.let {
                        callback?.matchSuccess(matchAnchorItem, it, sharedXTitle)
                    }
                }
            })
        }
    }

    /**
     * Reveals the anchor's like: recolors the countdown view, sets heartReady and, if the user has
     * not tapped yet, changes the guide to the click_like prompt, then plays the left heart once.
     */
    private fun onDelayedLikeReady() {
        binding.cdlv.setColor(ResourceHelper.getColor(R.color.col_30A_20A))
        heartReady = true
        if (!liked) {
            binding.tvGuide.text = ResourceHelper.getString(R.string.click_like, matchAnchorItem.anchorInfo?.userName ?: "")
            binding.tvGuide.visibility = VISIBLE
            binding.ivGuideShadow.visibility = View.VISIBLE
        }
        playHeartAnimation(false, object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                if (released) return

                // After the anchor heart plays, the icon becomes heart_fill if the user already
                // liked, else heart16_1; tryMatch then succeeds only if the user's like response
                // has already arrived.
                binding.leftHeart.visibility = GONE
                binding.ivHeartTemp.setImageResource(if (liked) R.drawable.heart_fill else R.drawable.heart16_1)
                if (liked) {
                    binding.ivHeart.visibility = VISIBLE
                }
                tryMatch()
            }
        })
    }

    private fun showGuideIfNotLiked() {
        // The flag is saved once the user has liked any card, so later cards clear the guide text
        // and skip the bouncing hint.
        if (defaultPrefs.getBoolean("has_faceu_click_like", false)) {
            binding.tvGuide.text = ""
            return
        }
        binding.tvGuide.visibility = VISIBLE
        binding.ivGuideShadow.visibility = VISIBLE
        binding.arrowGuide.visibility = VISIBLE
        // The arrow and the guide text share these holders: they move down 4 dp over 400 ms while
        // alpha rises from 0.7 to 1, then move back over 700 ms while it falls.
        val propertyUp = PropertyValuesHolder.ofFloat("translationY", 0f, ResourceHelper.dpToPx(4f).toFloat())
        val propertyDown = PropertyValuesHolder.ofFloat("translationY", ResourceHelper.dpToPx(4f).toFloat(), 0f)
        val propertyAlpha1 = PropertyValuesHolder.ofFloat("alpha", 0.7f, 1f)
        val propertyAlpha2 = PropertyValuesHolder.ofFloat("alpha", 1f, 0.7f)
        val animatorArrowUp = ObjectAnimator.ofPropertyValuesHolder(binding.arrowGuide, propertyUp, propertyAlpha1)
        val animatorArrowDown = ObjectAnimator.ofPropertyValuesHolder(binding.arrowGuide, propertyDown, propertyAlpha2)
        val animatorTextUp = ObjectAnimator.ofPropertyValuesHolder(binding.tvGuide, propertyUp, propertyAlpha1)
        val animatorTextDown = ObjectAnimator.ofPropertyValuesHolder(binding.tvGuide, propertyDown, propertyAlpha2)

        val animatorUp = AnimatorSet().setDuration(400)
        animatorUp.playTogether(animatorArrowUp, animatorTextUp)
        val animatorDown = AnimatorSet().setDuration(700)
        animatorDown.playTogether(animatorArrowDown, animatorTextDown)
        guideAnimator = AnimatorSet()
        guideAnimator?.playSequentially(animatorUp, animatorDown)
        // Restarts itself at each end for as long as the user has not liked.
        guideAnimator?.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                if (!liked) guideAnimator?.start()
            }
        })
        guideAnimator?.start()
    }

    private fun onSkipClick(view: View) {
        //如果用户已点击，则不处理
        if (liked) return
        skip()
    }

    /**
     * The liked guard means repeated taps start only one like. If the anchor heart is not yet
     * revealed, the guide shows the keep_like text. The skip area is hidden because onSkipClick
     * ignores taps once liked is set.
     */
    private fun onUserLikeClicked() {
        if (liked) return
        liked = true
        cancelGuideAnimators()
        if (!heartReady) {
            binding.tvGuide.text = ResourceHelper.getString(R.string.keep_like, matchAnchorItem.anchorInfo?.userName)
            binding.tvGuide.visibility = VISIBLE
            binding.ivGuideShadow.visibility = VISIBLE
        }
        ViewAnimations.setVisibilityAnimated(binding.viewSkip, INVISIBLE)
        // After the user's heart plays, the icon becomes heart_fill if the anchor heart is ready,
        // else heart_fill_g; then the like is sent and the preference is saved.
        playHeartAnimation(true, object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                binding.rightHeart.visibility = GONE
                binding.ivHeartTemp.setImageResource(if (heartReady) R.drawable.heart_fill else R.drawable.heart_fill_g)
                if (heartReady) {
                    binding.ivHeart.visibility = VISIBLE
                }
                ApiProvider.likeAnchor(matchAnchorItem.anchorInfo?.userId) { response ->
                    if (released) {
                        return@likeAnchor
                    }
                    // On a null response a network toast appears, but liked stays true, so later
                    // taps on the heart and skip are ignored and the card ends through the
                    // countdown or destroy.
                    if (response != null) {
                        likeResponse = response
                        tryMatch()
                    } else {
                        ToastUtil.showToast(context, R.string.net_error_and_retry)
                    }
                }

                // 用户已点击，记录下来
                PreferenceUtil.putValue(defaultPrefs, "has_faceu_click_like", true)
            }

        })
    }

    /**
     * Listeners are removed before cancel because AnimatorSet.cancel also calls onAnimationEnd,
     * and the end handlers would otherwise start the loops again.
     */
    private fun cancelGuideAnimators() {
        guideAnimator?.removeAllListeners()
        guideAnimator?.cancel()
        pulseAnimator?.removeAllListeners()
        pulseAnimator?.cancel()
    }

    /**
     * Runs 300 ms after bindVideo: shows the left heart, starts the pulse and, until the user has
     * ever liked, the guide.
     */
    private fun onShowDelayed() {
        binding.leftHeart.visibility = VISIBLE
        startPulseAnimation()
        showGuideIfNotLiked()
    }

    private fun startPulseAnimation() {
        pulseAnimator = AnimatorSet()
        // Each of the four views scales from 1.0 to 1.1 and back over 800 ms, all together; the
        // end listener repeats the pulse until the user likes.
        val propertyScaleX = PropertyValuesHolder.ofFloat("scaleX", 1.0f, 1.1f, 1.0f)
        val propertyScaleY = PropertyValuesHolder.ofFloat("scaleY", 1.0f, 1.1f, 1.0f)
        val animatorIvHeartTemp = ObjectAnimator.ofPropertyValuesHolder(binding.ivHeartTemp, propertyScaleX, propertyScaleY)
        val animatorLeftHeart = ObjectAnimator.ofPropertyValuesHolder(binding.leftHeart, propertyScaleX, propertyScaleY)
        val animatorRightHeart = ObjectAnimator.ofPropertyValuesHolder(binding.rightHeart, propertyScaleX, propertyScaleY)
        val animatorHeart = ObjectAnimator.ofPropertyValuesHolder(binding.ivHeart, propertyScaleX, propertyScaleY)

        pulseAnimator?.addListener(object : Animator.AnimatorListener {
            override fun onAnimationEnd(animator: Animator) {
                if (!liked) pulseAnimator?.start()
            }

            override fun onAnimationCancel(animator: Animator) {}

            override fun onAnimationRepeat(animator: Animator) {}

            override fun onAnimationStart(animator: Animator) {
            }
        })

        pulseAnimator?.setDuration(800)
        pulseAnimator?.playTogether(animatorIvHeartTemp, animatorLeftHeart, animatorRightHeart, animatorHeart)
        pulseAnimator?.start()
    }

    /**
     * Stops the card's timed and async paths: removes both pending runnables, stops and detaches
     * the player, cancels the guide and pulse loops, resets the countdown view, stops both Lottie
     * hearts and disables the skip and heart taps.
     */
    private fun release() {
        released = true
        handler.removeCallbacks(showDelayedRunnable)
        handler.removeCallbacks(likeReadyRunnable)
        player?.pause()
        player?.stop()
        player?.setListener(null)
        cancelGuideAnimators()

        binding.cdlv.reset()

        // lottie
        binding.leftHeart.apply {
            cancelAnimation()
            removeAllAnimatorListeners()
            setOnClickListener(null)
            visibility = INVISIBLE
        }
        binding.rightHeart.apply {
            cancelAnimation()
            cancelAnimation()
            removeAllAnimatorListeners()
            visibility = GONE
        }
        binding.noSoundLeft.visibility = INVISIBLE
        binding.viewSkip.isEnabled = false
        binding.ivHeartTemp.isEnabled = false
    }

    private fun playHeartAnimation(isUserAction: Boolean, listener: Animator.AnimatorListener) {
        // The right view plays the user's heart and the left the anchor's; repeatCount 0 plays it
        // once, and clearing listeners first means only this call's listener sees the end.
        val animationView = if (isUserAction) binding.rightHeart else binding.leftHeart
        animationView.visibility = VISIBLE
        animationView.repeatCount = 0
        animationView.removeAllAnimatorListeners()

        val resId = if (isUserAction) R.raw.user_heart else R.raw.anchor_heart
        animationView.setAnimation(resId)

        animationView.addAnimatorListener(listener)
        animationView.playAnimation()
    }

    /**
     * onSkipped reaches the host before liked is cleared.
     */
    private fun skip() {
        release()
        callback?.onSkipped()
        liked = false
    }

    /**
     * Called both when the anchor heart ends and when the like response arrives, so whichever
     * comes last triggers the match: with the response at 2 s and the anchor heart ending at 4 s,
     * the match starts at 4 s. The other path is then blocked by released.
     */
    private fun tryMatch() {
        if (liked && heartReady && likeResponse != null) {
            showMatchSuccess()
            // The match request is sent after the success animation starts, without waiting for
            // its result.
            ApiProvider.matchUser(matchAnchorItem.anchorInfo?.userId)
        }
    }

    /**
     * Binds the profile, stores the player and schedules the delayed hearts. With isWhiteVideo,
     * the video loads and the countdown and anchor heart wait for onPrepared. Otherwise the video
     * is bypassed at once: the player stops, the countdown and anchor heart start now, the like
     * tap is enabled, the unlock view shows, and taps on the video go to onVideoClicked.
     */
    fun bindVideo(showVideoPlayer: ShowVideoWrapPlayer, isWhiteVideo: Boolean) {
        bindAnchorInfo()

        player = showVideoPlayer
        handler.postDelayed(showDelayedRunnable, 300)

        if (isWhiteVideo) {
            binding.videoLoadingSfl.startShimmer()
            player?.load(matchAnchorItem.anchorInfo?.onCamVideo, createPlayerListener())
        } else {
            callback?.onVideoStopped()
            player?.stop()
            binding.videoLoadingSfl.stopShimmer()
            startCountDownAnim()
            scheduleHeartAnimation()
            binding.ivHeartTemp.isEnabled = true
            binding.tvVideoLoading.isVisible = false
            binding.viewUnlock.isVisible = true
            binding.videoLayout.setOnClickListener(::onVideoClick)
        }

    }

    private fun startCountDownAnim() {
        // Only sets the finish action: when the countdown view finishes, the card skips unless it
        // was already released.
        binding.cdlv.setOnFinished {
            if (!released) skip()
        }
    }

    private fun createPlayerListener(): VideoPlayerListener {
        return object : VideoPlayerListener {
            /**
             * A ready video enables the like tap, plays, and starts the countdown and the anchor
             * heart timer.
             */
            override fun onPrepared() {
                callback?.onVideoPrepared(matchAnchorItem)
                binding.ivHeartTemp.isEnabled = true
                binding.videoLoadingSfl.stopShimmer()
                player?.play()
                startCountDownAnim()
                scheduleHeartAnimation()
            }

            /**
             * On error only the countdown is armed and the anchor heart is never scheduled, so
             * heartReady stays false and this card cannot match.
             */
            override fun onError(message: String?) {
                binding.videoLoadingSfl.stopShimmer()
                binding.tvVideoLoading.setText(R.string.network_unstable_please_be_patient)
                binding.ivVideoLoading.setImageResource(R.drawable.ic_video_loading_failed)
                startCountDownAnim()
            }
        }
    }

    private fun onLikeClick(view: View) {
        onUserLikeClicked()
    }

    private fun onReportClick(anchorInfo: AnchorInfo, view: View) {
        BaseDialog.show(MoreOptionsDialog(context, anchorInfo))
    }

    private fun onVideoClick(view: View) {
        callback?.onVideoClicked()
    }

    /**
     * May be null; every use is a safe call, so events are then dropped.
     */
    fun setCallback(callback: MatchCallback?) {
        this.callback = callback
    }

    /**
     * Ends the card without any skip or match callback.
     */
    fun destroy() {
        release()
    }

    /**
     * Events sent to the host: a skip, a match with the like response and shared title views, a
     * prepared video, a tap on the video, and a video bypassed in bindVideo.
     */
    interface MatchCallback {
        fun onSkipped()

        fun matchSuccess(matchAnchorItem: MatchAnchorItem, likeResponse: UserClickLikeResponse, sharedViews: List<Pair<View, String>>)

        fun onVideoPrepared(matchAnchorItem: MatchAnchorItem)
        fun onVideoClicked()
        fun onVideoStopped()
    }
}
