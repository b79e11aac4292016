/*
 * Shows a full-screen, non-cancelable five-star rating dialog. A repeating hand animation sweeps
 * across the stars and lights them up as a hint until the user taps one. Tapping the fifth star
 * opens the store listing and closes the dialog. A lower star slides the title, stars and tap hint
 * up by 200dp, then enables the feedback field and the submit button. The hint animator is stored
 * in a field so that a star tap and dismissal can both cancel it.
 */
package com.cysator.duha.module.dialog

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.animation.ValueAnimator
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.ImageView
import androidx.fragment.app.FragmentManager
import app.core.PreferenceUtil
import app.session.AppSession
import app.ui.AppActionUtils
import app.ui.ResourceHelper
import app.ui.ToastUtil
import app.ui.UiUtils
import com.cysator.duha.R
import com.cysator.duha.base.BaseDialogFragment
import com.cysator.duha.databinding.RatingDialogBinding
import com.cysator.duha.helper.defaultPrefs

class RatingDialogFragment : BaseDialogFragment() {
    private lateinit var dialogBinding: RatingDialogBinding

    /**
     * Hint animator started in onViewCreated; cancelled on any star tap and in onDismiss.
     */
    private var mIvHandleAnimator: ValueAnimator? = null

    /**
     * Set once the slide-up animation starts and never cleared, so a second low-star tap does
     * nothing more.
     */
    private var isAnimating = false

    /**
     * Stars before level get image level 1, the star at level gets 2, and later stars get 0. For
     * example, level 2 gives 1,1,2,0,0. With try2Submit false, only the images change; this is
     * used by the hint animation.
     */
    private fun onStarClicked(ivs: Array<ImageView>, level: Int, try2Submit: Boolean) {
        var idx = 0
        for (iv in ivs) {
            if (idx < level) {
                iv.setImageLevel(1)
            } else if (idx == level) {
                iv.setImageLevel(2)
            } else {
                iv.setImageLevel(0)
            }
            idx++
        }
        if (!try2Submit) return
        // level is a zero-based index, so only the fifth star (index 4) takes the store path.
        if (level >= 4) {
            val uri = Uri.parse("market://details?id=com.cysator.duha")
            AppActionUtils.openInMarket(requireContext(), uri)
            dismissAllowingStateLoss()
            return
        }
        // Only the first low-star tap starts the slide; later taps just redraw the stars.
        if (isAnimating) return
        isAnimating = true
        dialogBinding.ivThumb.isEnabled = false
        dialogBinding.tvTitle.isEnabled = false

        // All three holders animate the absolute y property from the current position to 200dp
        // higher.
        val translateTitleHolder = PropertyValuesHolder.ofFloat(
            "y",
            dialogBinding.tvTitle.y,
            dialogBinding.tvTitle.y - ResourceHelper.dp(200f)
        )
        val translateThumbHolder = PropertyValuesHolder.ofFloat(
            "y",
            dialogBinding.ivStar3.y,
            dialogBinding.ivStar3.y - ResourceHelper.dp(200f)
        )
        val translateTapHolder = PropertyValuesHolder.ofFloat(
            "y",
            dialogBinding.tvTap.y,
            dialogBinding.tvTap.y - ResourceHelper.dp(200f)
        )

        val animatorSet = AnimatorSet()
        animatorSet.playTogether(
            ObjectAnimator.ofPropertyValuesHolder(dialogBinding.tvTitle, translateTitleHolder),
            ObjectAnimator.ofPropertyValuesHolder(dialogBinding.ivStar1, translateThumbHolder),
            ObjectAnimator.ofPropertyValuesHolder(dialogBinding.ivStar2, translateThumbHolder),
            ObjectAnimator.ofPropertyValuesHolder(dialogBinding.ivStar3, translateThumbHolder),
            ObjectAnimator.ofPropertyValuesHolder(dialogBinding.ivStar4, translateThumbHolder),
            ObjectAnimator.ofPropertyValuesHolder(dialogBinding.ivStar5, translateThumbHolder),
            ObjectAnimator.ofPropertyValuesHolder(dialogBinding.tvTap, translateTapHolder)
        )
        animatorSet.duration = 300
        // The feedback field, email text and submit button become usable only after the 300ms
        // slide finishes.
        animatorSet.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                dialogBinding.et.isEnabled = true
                dialogBinding.tvEmail.isEnabled = true
                dialogBinding.tvSubmit.isEnabled = true
            }
        })
        animatorSet.start()
    }

    private fun onSubmitClicked() {
        // Submitting only shows a success toast and dismisses; nothing in this method reads the
        // feedback text.
        ToastUtil.showToast(AppSession.appContext, R.string.feedback_successfully)
        dismissAllowingStateLoss()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Window styling runs before inflation so that the no-title feature is requested before
        // content is set.
        setStyle()
        isCancelable = false
        dialogBinding = RatingDialogBinding.inflate(inflater, container, false)
        // The email label is the feedback prefix string followed by the app's mail address.
        dialogBinding.tvEmail.text = ResourceHelper.getString(R.string.feedback_mail) + ResourceHelper.getString(R.string.app_mail)
        dialogBinding.ivClose.setOnClickListener { dismissAllowingStateLoss() }
        dialogBinding.tvSubmit.setOnClickListener { onSubmitClicked() }
        return dialogBinding.root
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // The external listener is forwarded first; the hint animator is then cancelled so it
        // stops touching views after dismissal.
        onDismissListener?.onDismiss(dialog)
        mIvHandleAnimator?.cancel()
    }

    override fun onStart() {
        super.onStart()
        // Set the dialog to full-screen
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val ivStarts =
            arrayOf(dialogBinding.ivStar1, dialogBinding.ivStar2, dialogBinding.ivStar3, dialogBinding.ivStar4, dialogBinding.ivStar5)
        var idx = 0
        for (iv in ivStarts) {
            // Each listener captures its own index so that star 1 reports 0 and star 5 reports 4.
            val finalIdx = idx
            iv.setOnClickListener {
                dialogBinding.ivHand.visibility = View.GONE
                // This refers to the field, which is assigned below before any tap can happen.
                mIvHandleAnimator?.cancel()
                onStarClicked(ivStarts, finalIdx, true)
            }
            idx++
        }
        val animRtl = UiUtils.isRtlLayout()
        // Hand hint sweeps across the stars and fades out at the end of each cycle
        val mIvHandleAnimator = ValueAnimator.ofInt(0, 190)
        mIvHandleAnimator.addUpdateListener { animation ->
            val value = animation.animatedValue as Int
            if (value < 180) {
                dialogBinding.ivHand.imageAlpha = 255
            } else {
                // The hand fades out over the last 10 steps: 180 gives alpha 250, 185 gives 125,
                // and 190 gives 0.
                dialogBinding.ivHand.imageAlpha = (190 - value) * 25
            }
            // The hand moves by value dp, mirrored to the left in right-to-left layouts.
            dialogBinding.ivHand.translationX = (ResourceHelper.dp(value.toFloat()) * (if (animRtl) -1 else 1)).toFloat()
            // value/45 selects the lit star: 0–44 gives 0, 45–89 gives 1, and 180–190 gives 4.
            onStarClicked(ivStarts, value / 45, false)
        }
        mIvHandleAnimator.duration = 3000
        mIvHandleAnimator.repeatCount = ValueAnimator.INFINITE
        mIvHandleAnimator.start()
        this.mIvHandleAnimator = mIvHandleAnimator
        // Records that the rating dialog was shown.
        PreferenceUtil.putValue(defaultPrefs, "rate_showed", true)
    }

    fun show(fragmentManager: FragmentManager) {
        super.show(fragmentManager, TAG)
    }

    /**
     * Makes the window background transparent, removes the title bar and applies a centered fade
     * animation; it does nothing if there is no window yet.
     */
    override fun setStyle() {
        val window = dialog?.window
        window?.let {
            it.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            it.requestFeature(Window.FEATURE_NO_TITLE)
            it.setWindowAnimations(R.style.AnimFadeCenter)
        }
    }

    var onDismissListener: DialogInterface.OnDismissListener? = null

    companion object {
        const val TAG = "RatingDialog"
    }
}
