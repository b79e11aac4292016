/*
 * Builds a dialog entirely from a PromptConfig: buttons, title, subtitle and image are filled or
 * hidden from its fields, and each button click runs a configured call-to-action. A blocker config
 * cannot be cancelled, stays open after clicks and is shown on every show call. A non-blocker is
 * shown only when its version is newer than the version stored in default preferences.
 */
package app.dialog

import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import app.core.PreferenceUtil
import app.ui.AppActionUtils
import app.ui.loadImageResized
import com.cysator.duha.R
import com.cysator.duha.data.model.config.PromptConfig
import com.cysator.duha.databinding.DialogPromptBinding
import com.cysator.duha.helper.defaultPrefs
import com.cysator.duha.module.deeplink.DeepLinkDispatcher

class PromptDialog(
    context: Context,
    private val promptConfig: PromptConfig,
    private val deepLinkDispatcher: DeepLinkDispatcher?,
) : BaseDialog(context) {

    private lateinit var binding: DialogPromptBinding

    override fun createContentView(inflater: LayoutInflater, frameLayout: FrameLayout): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.dialog_prompt, frameLayout, false)
        bindPrompt()
        return binding.root
    }

    /**
     * A blocker prompt ignores back presses and outside touches, so only its own button handling
     * can close it, and the button handlers never close a blocker.
     */
    override fun isCancelable(): Boolean {
        return !promptConfig.isBlocker
    }

    override fun isCanceledOnTouchOutside(): Boolean {
        return !promptConfig.isBlocker
    }

    override fun show(onDismiss: (() -> Unit)?) {
        val lastShowVersion = defaultPrefs.getInt("last_prompt_version", 0)
        // A missing key reads as 0. For example, stored 3 and config 4 shows the dialog and stores
        // 4, so the next call with version 4 is skipped unless the config is a blocker. The new
        // version is written right after super.show is called, so the prompt counts as seen from
        // that point.
        if (lastShowVersion < promptConfig.version || promptConfig.isBlocker) {
            super.show(onDismiss)
            PreferenceUtil.putValue(defaultPrefs, "last_prompt_version", promptConfig.version)
        }
    }

    // region Logic

    private fun bindPrompt() {
        // A button whose show flag is false keeps its layout defaults and gets no click listener.
        // An empty color keeps the layout's text color. A malformed color string makes
        // Color.parseColor throw while the view is being created.
        if (promptConfig.showPositiveButton) {
            binding.tvPositive.text = promptConfig.positiveText
            if (!TextUtils.isEmpty(promptConfig.positiveButtonColor)) {
                binding.tvPositive.setTextColor(Color.parseColor(promptConfig.positiveButtonColor))
            }
            binding.tvPositive.setOnClickListener { onPositiveClick(it) }
        }
        if (promptConfig.showNegativeButton) {
            binding.tvNegative.text = promptConfig.negativeText
            if (!TextUtils.isEmpty(promptConfig.negativeButtonColor)) {
                binding.tvNegative.setTextColor(Color.parseColor(promptConfig.negativeButtonColor))
            }
            binding.tvNegative.setOnClickListener { onNegativeClick(it) }
        }
        if (promptConfig.showNeutralButton) {
            binding.tvNeutral.text = promptConfig.neutralText
            if (!TextUtils.isEmpty(promptConfig.neutralButtonColor)) {
                binding.tvNeutral.setTextColor(Color.parseColor(promptConfig.neutralButtonColor))
            }
            binding.tvNeutral.setOnClickListener { onNeutralClick(it) }
        }

        // An empty or null title or subtitle hides its view instead of leaving a blank line.
        if (TextUtils.isEmpty(promptConfig.title)) {
            binding.tvTitle.visibility = View.GONE
        } else {
            binding.tvTitle.text = promptConfig.title
        }

        if (TextUtils.isEmpty(promptConfig.subText)) {
            binding.tvSubTitle.visibility = View.GONE
        } else {
            binding.tvSubTitle.text = promptConfig.subText
        }

        if (TextUtils.isEmpty(promptConfig.imageUrl)) {
            binding.ivBg.visibility = View.GONE
        } else {
            binding.ivBg.visibility = View.VISIBLE
            // The aspect ratio is applied through ConstraintLayout params, so ivBg must sit
            // directly in a ConstraintLayout or the cast fails.
            binding.ivBg.loadImageResized(promptConfig.imageUrl)
            (binding.ivBg.layoutParams as ConstraintLayout.LayoutParams).dimensionRatio = promptConfig.imageAspectRatio
        }
    }

    // endregion Logic

    // region Listeners

    private fun onPositiveClick(view: View) {
        // Blocker prompts stay on screen, but the click action below still runs.
        if (!promptConfig.isBlocker) {
            dismissSafely()
        }

        // The dispatcher handles the action first, and openIntentUri is only the fallback when
        // dispatch returns false. With a null dispatcher, no action is opened at all.
        if (deepLinkDispatcher != null && !deepLinkDispatcher.dispatch(promptConfig.positiveCallToAction)) {
            AppActionUtils.openIntentUri(context, promptConfig.positiveCallToAction)
        }

        // The copy runs whatever the dispatch result is. It uses the application context and the
        // clip label "invite".
        if (!TextUtils.isEmpty(promptConfig.copyText)) {
            AppActionUtils.copyToClipboard(context.applicationContext, "invite", promptConfig.copyText)
        }
    }

    private fun onNegativeClick(view: View) {
        if (!promptConfig.isBlocker) {
            dismissSafely()
        }

        if (deepLinkDispatcher != null && !deepLinkDispatcher.dispatch(promptConfig.negativeCallToAction)) {
            AppActionUtils.openIntentUri(context, promptConfig.negativeCallToAction)
        }
    }

    private fun onNeutralClick(view: View) {
        if (!promptConfig.isBlocker) {
            dismissSafely()
        }

        if (deepLinkDispatcher != null && !deepLinkDispatcher.dispatch(promptConfig.neutralCallToAction)) {
            AppActionUtils.openIntentUri(context, promptConfig.neutralCallToAction)
        }
    }

    // endregion Listeners
}
