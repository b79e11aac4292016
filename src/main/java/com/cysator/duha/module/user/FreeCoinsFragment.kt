/*
 * Lets the user watch a reward video ad to earn coins, and shows the per-ad reward and remaining
 * chances. A click on the watch button checks the cached ad config, then asks TopOnSdk to load an
 * ad. It shows progress and sets status bit 1 until the load callback clears them. The reward
 * callback posts the new config into rewardLiveData. Its observer waits 500 ms, then refreshes the
 * description and opens RewardCoinsDialog.
 */
package com.cysator.duha.module.user

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.MutableLiveData
import com.anythink.rewardvideo.api.ATRewardVideoAd
import com.cysator.duha.R
import com.cysator.duha.app.sdks.TopOnSdk
import com.cysator.duha.base.BaseFragment
import com.cysator.duha.data.model.config.AdConfig
import com.cysator.duha.databinding.FragmentFreeCoinsBinding
import app.core.StatusFlags
import app.dialog.RewardCoinsDialog
import app.ui.ResourceHelper
import app.ui.ToastUtil
import app.ui.UiUtils
import core.FragmentViewModel

class FreeCoinsFragment : BaseFragment<FragmentViewModel>() {

    companion object {
        const val TAG = "FreeGemsFragment"

        @JvmStatic
        fun createBundle(): Bundle {
            val bundle = Bundle()
            return bundle
        }

        @JvmStatic
        fun newInstance(bundle: Bundle): FreeCoinsFragment {
            val free = FreeCoinsFragment()
            free.arguments = bundle
            return free
        }
    }

    /**
     * Set in createContentView, so it must not be read before that call runs.
     */
    private lateinit var binding: FragmentFreeCoinsBinding

    override fun createContentView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_free_coins,
            container,
            false
        )
        return binding.root
    }

    /**
     * Holds the ad from the latest watch request, so its listener can be detached when a new
     * request starts or the view is destroyed.
     */
    private var atRewardVideoAd: ATRewardVideoAd? = null

    override fun onDestroyView() {
        super.onDestroyView()
        // Stops late ad callbacks from touching the destroyed view, and clears the bit set at load
        // start.
        atRewardVideoAd?.setAdListener(null)
        atRewardVideoAd = null
        StatusFlags.clearBits(1)
    }

    override fun onResume() {
        super.onResume()
        // Hides any progress left showing when the fragment comes back, such as after the ad
        // screen closes.
        hideProgress()
    }

    private fun refreshCountView(adConfig: AdConfig?) {
        // A config with rewardPerAd 10 and chances 3 formats the text with 10 and 3; a null config
        // formats it with 0 and 0.
        if (adConfig != null) {
            binding.tvDesc.text = ResourceHelper.getFormattedString(R.string.rewards_desc, adConfig.rewardPerAd, adConfig.chances)
        } else {
            binding.tvDesc.text = ResourceHelper.getFormattedString(R.string.rewards_desc, 0, 0)
        }
    }

    /**
     * postValue lets the reward callback run on any thread, while the observer runs on the main
     * thread.
     */
    val rewardLiveData = MutableLiveData<AdConfig>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.tvWatchVideo.setOnClickListener {
            val adConfig = TopOnSdk.adConfig
            // A null config counts as 0 chances, so the click is refused with a toast.
            if ((adConfig?.chances ?: 0) < 1) {
                ToastUtil.show(requireContext(), ResourceHelper.getString(R.string.tips_reward_video_insufficient_chances))
                return@setOnClickListener
            }
            // Detaches the previous ad so only the newest request can report back.
            atRewardVideoAd?.setAdListener(null)
            atRewardVideoAd = TopOnSdk.loadRewardAd(
                "YOUR_REWARD_VIDEO_PLACEMENT_ID",
                requireActivity().applicationContext,
                lifecycle, { success, ad ->
                    StatusFlags.clearBits(1)
                    // Skips all UI work if the activity is gone by the time the load finishes.
                    if (UiUtils.isActivityAlive(activity)) {
                        hideProgress()
                        if (success && ad != null && ad.isAdReady) {
                            ad.show(requireActivity())
                        }
                        if (success.not()) {
                            ToastUtil.show(requireContext(), ResourceHelper.getString(R.string.ad_play_failed))
                        }
                    }
                }, {
                    rewardLiveData.postValue(it)
                })
            // Set after the load request is issued; the load callback undoes both.
            showProgress()
            StatusFlags.setBits(1)
        }

        rewardLiveData.observe(viewLifecycleOwner) {
            // Delays the refresh and dialog by 500 ms after each reward.
            sendUiRunnable({
                refreshCountView(it)
                RewardCoinsDialog.showForAd(requireContext(), it)
            }, 500)
        }

        // Uses the cached config if one exists; otherwise it requests the config and refreshes
        // when it arrives.
        TopOnSdk.adConfig?.run {
            refreshCountView(this)
        } ?: TopOnSdk.requestAdConfig { refreshCountView(it) }
    }
}
