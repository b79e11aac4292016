/*
 * Shows a reward dialog that cannot be cancelled, with a background that rotates continuously. The
 * text comes either from a coin amount or from an AdConfig. A non-null adConfig takes precedence
 * and rewardCoins is then ignored. Companion factories decide whether to show and pass their
 * callback to show, so the constructor's onComplete stays null for dialogs they create.
 */
package app.dialog

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AnimationUtils
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import app.core.PreferenceUtil
import app.ui.ResourceHelper
import com.cysator.duha.R
import com.cysator.duha.app.user.UserManager
import com.cysator.duha.data.model.config.AdConfig
import com.cysator.duha.databinding.DialogRewardCoinsBinding
import com.cysator.duha.helper.defaultPrefs

class RewardCoinsDialog(
    context: Context,
    private val rewardCoins: Long = 0,
    private val hasBonus: Boolean = false,
    private val adConfig: AdConfig? = null,
    private val onComplete: (() -> Unit)? = null
) : BaseDialog(context) {

    private lateinit var binding: DialogRewardCoinsBinding

    override fun createContentView(inflater: LayoutInflater, frameLayout: FrameLayout): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.dialog_reward_coins, frameLayout, false)

        binding.tvContinue.setOnClickListener { onContinueClick(it) }
        val anim = AnimationUtils.loadAnimation(context, R.anim.rotation)
        // A linear interpolator keeps the rotation speed constant instead of easing at each cycle.
        anim?.interpolator = LinearInterpolator()
        binding.ivBg.startAnimation(anim)

        if (adConfig == null) {
            onBindData(rewardCoins, hasBonus)
        } else {
            bindingAdsConfig(adConfig)
        }

        return binding.root
    }

    override fun isCancelable(): Boolean = false

    override fun isCanceledOnTouchOutside(): Boolean = false

    /**
     * The rotation is started on the view, so it is cancelled here to stop it once the dialog is
     * gone.
     */
    override fun onDismissed() {
        super.onDismissed()
        binding.ivBg.animation?.cancel()
    }

    private fun onBindData(rewardCoins: Long, hasBonus: Boolean) {
        binding.tvTitle.text = ResourceHelper.getString(R.string.congratulations)
        if (hasBonus) {
            binding.tvDesc.text = ResourceHelper.getString(R.string.reward_coins_extra_coins, rewardCoins)
        } else {
            binding.tvDesc.text = ResourceHelper.getString(R.string.reward_coins_earn_coins, rewardCoins)
        }
        // For example, 50 coins renders as "+50 " with the trailing space kept.
        binding.tvReward.text = String.format("+%s ", rewardCoins)
    }

    private fun bindingAdsConfig(adConfig: AdConfig) {
        binding.tvTitle.text = ResourceHelper.getString(R.string.reward_coins_earn_coins, adConfig.rewardPerAd)
        binding.tvDesc.text = ResourceHelper.getString(R.string.reward_ads_extras, adConfig.chances)
        binding.tvReward.text = String.format("+%s ", adConfig.rewardPerAd)
    }

    /**
     * The dialog is dismissed first, then the constructor callback runs if one was given.
     */
    private fun onContinueClick(view: View) {
        dismissSafely()
        onComplete?.invoke()
    }

    companion object {
        fun showFirstTime(context: Context, onComplete: (() -> Unit)? = null) {
            // The flag is stored before the coin check, so this path runs at most once per install
            // even when nothing is shown. If stored coins are 0, the method returns with the flag
            // already set.
            if (defaultPrefs.getBoolean("first_show_reward_dialog", false)) {
                return
            }
            PreferenceUtil.putValue(defaultPrefs, "first_show_reward_dialog", true)

            // The dialog is only shown when coins are positive, and it then always uses the bonus
            // wording.
            val hasBonus = UserManager.rewardCoins <= 0

            if (hasBonus) {
                return
            }

            RewardCoinsDialog(
                context = context,
                rewardCoins = UserManager.rewardCoins,
                hasBonus = true
            ).show(onComplete)
        }

        fun showForAd(context: Context, adConfig: AdConfig, onComplete: (() -> Unit)? = null) {
            RewardCoinsDialog(
                context = context,
                adConfig = adConfig
            ).show(onComplete)
        }

        fun showForRewardCoins(context: Context, rewardCoins: Long?, onComplete: (() -> Unit)? = null) {
            // A null, zero or negative amount shows nothing, and onComplete is never called.
            if (rewardCoins != null && rewardCoins > 0) {
                RewardCoinsDialog(
                    context = context,
                    rewardCoins = rewardCoins
                ).show(onComplete)
            }
        }
    }
}
