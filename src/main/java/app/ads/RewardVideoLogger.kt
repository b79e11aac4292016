// Rewarded-video listener that logs every callback; subclasses override what they act on.
package app.ads

import com.anythink.core.api.ATAdInfo
import com.anythink.core.api.AdError
import com.anythink.rewardvideo.api.ATRewardVideoListener
import logging.Logger

/**
 * Each callback writes one debug line through Logger under TAG and does nothing else, so a
 * subclass can override only the callbacks it acts on. An override that does not call super loses
 * that callback's log line.
 */
open class RewardVideoLogger : ATRewardVideoListener {

    override fun onRewardedVideoAdLoaded() {
        Logger.d(TAG, "onRewardedVideoAdLoaded")
    }

    override fun onRewardedVideoAdFailed(adError: AdError) {
        Logger.d(TAG, "onRewardedVideoAdFailed: $adError")
    }

    override fun onRewardedVideoAdPlayStart(atAdInfo: ATAdInfo) {
        Logger.d(TAG, "onRewardedVideoAdPlayStart: $atAdInfo")
    }

    override fun onRewardedVideoAdPlayEnd(atAdInfo: ATAdInfo) {
        Logger.d(TAG, "onRewardedVideoAdPlayEnd: $atAdInfo")
    }

    /**
     * Only the error is logged here. The ad info passed with it is not written.
     */
    override fun onRewardedVideoAdPlayFailed(err: AdError, atAdInfo: ATAdInfo) {
        Logger.d(TAG, "onRewardedVideoAdPlayFailed: $err")
    }

    override fun onRewardedVideoAdClosed(atAdInfo: ATAdInfo) {
        Logger.d(TAG, "onRewardedVideoAdClosed: $atAdInfo")
    }

    override fun onReward(atAdInfo: ATAdInfo) {
        Logger.d(TAG, "onReward: $atAdInfo")
    }

    private companion object {
        const val TAG = "RewardVideoLogger"
    }
}
