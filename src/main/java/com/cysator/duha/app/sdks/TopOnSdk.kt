/*
 * Wraps the AnyThink ad SDK: it sets up the SDK, fetches the server's ad settings, and loads
 * native and rewarded video ads. initSdk starts the SDK and then calls requestAdConfig, which
 * fills the shared adConfig field; every later ad request is gated on that field. Rewarded ads
 * also share the rewardVideoAd and rewardLoading fields: loadMessageListRewardAd creates and loads
 * an ad, showRewardAd plays it and drops the reference, and releaseRewardAd detaches it. When a
 * reward is earned, the server is asked to grant it, and the config it returns replaces adConfig.
 */
package com.cysator.duha.app.sdks

import app.ads.NativeAdListener
import app.ads.NativeAdRenderer
import app.ads.RewardVideoLogger
import android.app.Activity
import android.content.Context
import android.view.View
import androidx.lifecycle.Lifecycle
import app.api.ApiResponseHandler
import app.api.UserApi
import codec.StringDecoder
import com.anythink.core.api.ATAdInfo
import com.anythink.core.api.ATSDK
import com.anythink.core.api.AdError
import com.anythink.nativead.api.ATNative
import com.anythink.nativead.api.ATNativeAdView
import com.anythink.nativead.api.ATNativeNetworkListener
import com.anythink.rewardvideo.api.ATRewardVideoAd
import com.cysator.duha.R
import com.cysator.duha.app.user.UserCenter
import com.cysator.duha.app.user.UserManager
import com.cysator.duha.data.model.config.AdConfig
import app.core.StatusFlags
import logging.Logger
import network.ApiClient
import app.session.AppSession
import app.ui.AgeCalculator
import app.ui.AppActionUtils
import app.ui.UiUtils

/**
 * A single app-wide holder, so the ad state below is shared by every screen that calls in.
 */
object TopOnSdk {

    /**
     * The app id and key are passed to ATSDK.init in initSdk.
     */
    private val appId = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    private val appKey = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    /**
     * The placement ids that follow choose which ad unit each public load method requests.
     */
    private val nativeMessageDetailPlacement =
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
    private val nativeMessageListPlacement =
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
    private val rewardPlacement =
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
    @JvmField
    val logTag: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())

    /**
     * Stays null until requestAdConfig succeeds and again after clearAdConfig. The native-ad
     * checks treat null as enabled, but the reward check reads null chances as 0 and so never
     * loads.
     */
    var adConfig: AdConfig? = null
        private set

    /**
     * The rewarded ad for the message list, kept until it is shown or released; isRewardReady
     * reads it.
     */
    private var rewardVideoAd: ATRewardVideoAd? = null
    /**
     * Set to true when a load starts; the listener sets it back to false on failure, play end,
     * close or reward, and releaseRewardAd also clears it.
     */
    private var rewardLoading = false

    /**
     * Every SDK call gets the application context rather than the passed context.
     */
    fun initSdk(context: Context) {
        Logger.info(
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            StringDecoder.decode(byteArrayOf(), byteArrayOf()) + ATSDK.getSDKVersionName()
        )
        ATSDK.integrationChecking(context.applicationContext)
        ATSDK.init(context.applicationContext, appId, appKey)
        ATSDK.testModeDeviceInfo(context.applicationContext, ::logTestDeviceInfo)
        // The custom map is only set when a user is signed in; otherwise the SDK starts without
        // one.
        val user = UserCenter.getCurrentUser()
        if (user != null) {
            val customMap = mapOf(
                StringDecoder.decode(
                    byteArrayOf(),
                    byteArrayOf()
                ) to user.userId,
                StringDecoder.decode(
                    byteArrayOf(),
                    byteArrayOf()
                ) to AppSession.deviceInfo,
                StringDecoder.decode(
                    byteArrayOf(),
                    byteArrayOf()
                ) to AgeCalculator.calculateAge(user.birthday)
            )
            ATSDK.initCustomMap(customMap)
        }
        // Fetches ad settings with no callback, so the result is only stored in adConfig.
        requestAdConfig()
    }

    /**
     * A response counts as loaded when handleResponse returns false. On failure or null data,
     * adConfig keeps its previous value and the callback is not called.
     */
    fun requestAdConfig(callback: ((AdConfig) -> Unit)? = null) {
        val apiService = ApiClient.getInstance().create(UserApi::class.java)
        val observable = apiService.watchAdConfig
        AppActionUtils.subscribeWithConsumer(
            observable
        ) { response ->
            val loaded = !ApiResponseHandler.handleResponse(response)
            if (loaded && response.data != null) {
                adConfig = response.data
                callback?.invoke(response.data)
            } else {
                Logger.warn(
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                )
            }
        }
    }

    // Stores the AdConfig returned by the reward endpoint and passes it on, or null on failure.
    private fun requestAdReward(callback: ((AdConfig?) -> Unit)?) =
        AppActionUtils.subscribeWithCompletion(
            ApiClient.getInstance().create(UserApi::class.java).claimWatchAdReward(),
            { response ->
                if (!ApiResponseHandler.handleResponse(response)) {
                    // Unlike requestAdConfig, this does not check the data for null, so a
                    // successful response with null data clears adConfig and passes null on.
                    adConfig = response.data
                    callback?.invoke(adConfig)
                } else {
                    Logger.warn(
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    )
                    callback?.invoke(null)
                }
            }
        ) {
            // This error branch of the subscription also reports null, so callers only see the
            // config or null. The function returns what subscribeWithCompletion returns; onReward
            // keeps it as a disposable.
            Logger.warn(
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
            )
            callback?.invoke(null)
        }

    /**
     * After this, native ads are allowed again because null counts as enabled, while reward loads
     * stop until the config is fetched again.
     */
    fun clearAdConfig() {
        adConfig = null
    }

    fun isRewardReady(): Boolean {
        val rewardAd = rewardVideoAd
        return rewardAd != null && rewardAd.isAdReady
    }

    fun loadMessageListRewardAd(
        activity: Activity, lifecycle: Lifecycle,
        onReady: (Boolean, ATRewardVideoAd?) -> Unit,
        onReward: (AdConfig?) -> Unit
    ) {
        // A load needs the feature enabled, nothing already loading or ready, and at least one
        // chance. For example, enabled with chances = 2 loads; chances = 0, or a null config (read
        // as 0), does nothing.
        if ((adConfig == null || adConfig!!.enableRewardMessageList)
            && !rewardLoading && !isRewardReady()
            && ((adConfig?.chances ?: 0) >= 1)
        ) {
            // Detaches the old ad's listener so its late callbacks can no longer call onReady or
            // change rewardLoading.
            rewardVideoAd?.setAdListener(null)
            rewardVideoAd = loadRewardAd(
                rewardPlacement, activity.applicationContext, lifecycle,
                onReady, onReward, { loading -> rewardLoading = loading }
            )
        }
    }

    /**
     * Returns the ad at once, before loading finishes. onReady later reports true when the ad
     * loads and false when loading fails.
     */
    fun loadRewardAd(
        placement: String, context: Context, lifecycle: Lifecycle,
        onReady: (Boolean, ATRewardVideoAd?) -> Unit,
        reward: (AdConfig?) -> Unit,
        onLoading: ((Boolean) -> Unit)? = null
    ): ATRewardVideoAd {
        onLoading?.invoke(true)
        val rewardVideoAd = ATRewardVideoAd(context, placement)
        // Sends the current user id to the SDK as a local extra on this ad.
        val localExtra = HashMap<String, Any>()
        localExtra[StringDecoder.decode(
            byteArrayOf(),
            byteArrayOf()
        )] = UserCenter.getCurrentUserId()
        rewardVideoAd.setLocalExtra(localExtra)
        rewardVideoAd.setAdListener(object : RewardVideoLogger() {
            override fun onRewardedVideoAdLoaded() {
                super.onRewardedVideoAdLoaded()
                onReady(true, rewardVideoAd)
            }

            override fun onRewardedVideoAdPlayStart(atAdInfo: ATAdInfo) {
                super.onRewardedVideoAdPlayStart(atAdInfo)
                // Bit 64 is set when playback starts and cleared on play failure or close, but not
                // on play end.
                StatusFlags.setBits(64)
            }

            override fun onRewardedVideoAdPlayEnd(atAdInfo: ATAdInfo) {
                super.onRewardedVideoAdPlayEnd(atAdInfo)
                onLoading?.invoke(false)
            }

            override fun onRewardedVideoAdFailed(adError: AdError) {
                super.onRewardedVideoAdFailed(adError)
                onLoading?.invoke(false)
                onReady(false, rewardVideoAd)
            }

            override fun onRewardedVideoAdPlayFailed(err: AdError, atAdInfo: ATAdInfo) {
                super.onRewardedVideoAdPlayFailed(err, atAdInfo)
                onLoading?.invoke(false)
                StatusFlags.clearBits(64)
            }

            override fun onRewardedVideoAdClosed(atAdInfo: ATAdInfo) {
                super.onRewardedVideoAdClosed(atAdInfo)
                onLoading?.invoke(false)
                StatusFlags.clearBits(64)
            }

            override fun onReward(atAdInfo: ATAdInfo) {
                super.onReward(atAdInfo)
                onLoading?.invoke(false)
                // Asks the server to grant the reward. reward is only called with a non-null
                // config, followed by a chat-config refresh; on failure nothing is reported to the
                // caller.
                val disposable = requestAdReward { config ->
                    if (config != null) {
                        reward(config)
                        UserCenter.getInstance().refreshChatConfig()
                    }
                }
                // Registers an observer on the caller's lifecycle that holds the reward request's
                // disposable.
                lifecycle.addObserver(RewardLifecycleObserverWrapper(lifecycle, disposable))
            }
        })
        rewardVideoAd.load()
        return rewardVideoAd
    }

    /**
     * Dropping the reference right after show makes isRewardReady false so a new load can start.
     * The shown ad keeps its listener, so the reward and close callbacks still arrive.
     */
    fun showRewardAd(activity: Activity) {
        rewardVideoAd?.show(activity)
        rewardVideoAd = null
    }

    /**
     * Unlike showRewardAd, this also detaches the listener, so an ad still loading reports nothing
     * more.
     */
    fun releaseRewardAd() {
        rewardVideoAd?.setAdListener(null)
        rewardVideoAd = null
        rewardLoading = false
    }

    fun showNativeMessageDetail(
        activity: Activity, lifecycle: Lifecycle,
        callback: (View?) -> Unit
    ) {
        // Ad-free users never get the request. A null config counts as enabled, so native ads show
        // before settings arrive.
        if (!UserManager.isAdFree() && (adConfig == null || adConfig!!.enableNativeMessageDetail)) {
            loadNativeAd(
                R.layout.ad_native_message_detail,
                nativeMessageDetailPlacement, activity, lifecycle, callback
            )
        }
    }

    fun showNativeMessageList(
        activity: Activity, lifecycle: Lifecycle,
        callback: (View?) -> Unit
    ) {
        if (!UserManager.isAdFree() && (adConfig == null || adConfig!!.enableNativeMessageList)) {
            loadNativeAd(
                R.layout.ad_native_message_list,
                nativeMessageListPlacement, activity, lifecycle, callback
            )
        }
    }

    /**
     * The callback only gets a view on a successful load while the activity is alive and resumed.
     * On load failure, or when the screen is gone, it is never called.
     */
    private fun loadNativeAd(
        layoutId: Int, placement: String, activity: Activity,
        lifecycle: Lifecycle, callback: (View?) -> Unit
    ) {
        // Declared first and assigned next so the listener can read the loaded ad through this
        // variable.
        var nativeAd: ATNative? = null
        nativeAd = ATNative(
            activity.applicationContext,
            placement,
            object : ATNativeNetworkListener {
                override fun onNativeAdLoaded() {
                    Logger.info(
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    )
                    if (!UiUtils.isActivityAlive(activity) ||
                        !lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)
                    ) {
                        return
                    }

                    val atNative = nativeAd?.nativeAd
                    if (atNative != null) {
                        val adView = ATNativeAdView(activity.applicationContext)
                        // The empty view goes to the caller before rendering, so the caller can
                        // place it while the ad is drawn into it.
                        callback(adView)
                        val adRenderer = NativeAdRenderer(layoutId)
                        atNative.setNativeEventListener(NativeAdListener())
                        atNative.setVideoMute(true)
                        atNative.renderAdView(adView, adRenderer)
                        atNative.prepare(adView, adRenderer.views, null)
                        // Ties the rendered ad to the caller's lifecycle through an observer that
                        // holds it.
                        lifecycle.addObserver(NativeAdLifecycleObserverWrapper(lifecycle, atNative))
                    }
                }

                override fun onNativeAdLoadFail(adError: AdError) {
                    Logger.info(
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()) + adError.fullErrorInfo
                    )
                }
            })
        nativeAd.makeAdRequest()
    }

    /**
     * Passed to ATSDK.testModeDeviceInfo as a function reference and only logs the text it
     * receives.
     */
    private fun logTestDeviceInfo(s: String) {
        Logger.info(
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            StringDecoder.decode(byteArrayOf(), byteArrayOf()) + s
        )
    }
}
