/*
 * Routes an incoming Intent to an in-app screen or action by matching its action string against a
 * fixed series of decoded constants. It returns true when a branch claims the intent, and false
 * for a null intent, a null action or an unmatched action. Each branch reads the extras it needs
 * and then does one of three things: opens a screen through NavigationActivity, LoginActivity or
 * LiveChatActivity, shows a sheet or dialog on the host MainActivity, or calls a manager such as
 * UserCenter, AiHelpManager or IMKit. Several branches share one lazily built TrackParams, and the
 * product branch writes into it, so later routes that use it carry that value. The chat branch is
 * deferred on a main-thread Handler and finished by the companion's openChatDelayed.
 */
package com.cysator.duha.module.deeplink

import android.content.Intent
import android.os.Handler
import android.os.Looper
import com.syritra.event.core.TrackParams
import app.ads.AiHelpManager
import app.core.ActivityRegistry
import app.dialog.RewardCoinsDialog
import app.ui.AppActionUtils
import com.cysator.duha.app.user.UserCenter
import com.cysator.duha.chat.IMKit
import com.cysator.duha.chat.chat.ChatFragment
import com.cysator.duha.helper.CountDownHelper
import com.cysator.duha.module.billing.DirectPurchaseViewModel
import com.cysator.duha.module.billing.ui.coin.BottomCoinStoreFragment
import com.cysator.duha.module.detail.DetailFragment
import com.cysator.duha.module.discover.BrowseFragment
import com.cysator.duha.module.home.MainActivity
import com.cysator.duha.module.home.NavigationActivity
import com.cysator.duha.module.live.ui.LiveChatActivity
import com.cysator.duha.module.search.SearchFragment
import com.cysator.duha.module.user.account.LoginActivity
import com.cysator.duha.module.user.account.LoginFragment
import com.cysator.duha.module.user.bill.BillingDetailFragment
import tracking2.trackActivity
import codec.StringDecoder

/**
 * Bound to one MainActivity, which every branch uses as context and fragment host. The view model
 * is optional, and only the product branch uses it.
 */
class AppDeepLinkRouter(
    private val activity: MainActivity,
    private val viewModel: DirectPurchaseViewModel? = null
) {

    /**
     * The Handler is tied to the main Looper, so delayed tasks posted through it run on the UI
     * thread where the activity can be touched.
     */
    private var handler = Handler(Looper.getMainLooper())

    /**
     * Built on first access and then reused for the router's lifetime, so every branch that passes
     * trackParams passes the same object.
     */
    private val trackParams: TrackParams by lazy {
        // Seeded with one decoded entry before any branch sees it.
        TrackParams().apply {
            set(
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
            )
        }
    }

    /**
     * 处理 Intent 中的深度链接路由
     *
     * @param intent 要处理的 Intent
     * @return true 表示已处理，false 表示不处理
     */
    fun handleIntent(intent: Intent?): Boolean {
        // A null intent and an intent without an action both exit here, before any string is
        // decoded.
        val intentAction = intent?.action ?: return false

        // Branch conditions are evaluated top to bottom and the first one equal to the action
        // runs. Each decode call only happens when the branches above it did not match.
        when (intentAction) {

            StringDecoder.decode(byteArrayOf(), byteArrayOf()) -> {
                intent.getStringExtra(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                return true
            }

            StringDecoder.decode(byteArrayOf(), byteArrayOf()) -> {
                // The progress indicator is shown first and hidden only inside the init callback.
                // The conversation is therefore opened only after AiHelpManager has finished
                // initialising.
                activity.showProgress(false)
                AiHelpManager.init(activity) {
                    activity.hideProgress()
                    AiHelpManager.showConversation()
                }
                return true
            }

            StringDecoder.decode(byteArrayOf(), byteArrayOf()) -> {
                // A running countdown takes priority: it shows the countdown screen with the
                // shared params. Otherwise the coin store opens with an empty fromUserId and no
                // track params.
                if (CountDownHelper.getInstance().isCountingDown) {
                    CountDownHelper.getInstance().showCountDownActivity(activity, moreParams = trackParams)
                } else {
                    BottomCoinStoreFragment.newInstance(
                        fromUserId = "",
                        trackParams = null
                    ).show(activity.supportFragmentManager)
                }
                return true
            }

            StringDecoder.decode(byteArrayOf(), byteArrayOf()) -> {
                LoginActivity.launch(
                    activity,
                    null,
                    LoginFragment.createArgument(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                )
                return true
            }

            StringDecoder.decode(byteArrayOf(), byteArrayOf()) -> {
                // Logs the user out before the login screen is launched, so the login flow starts
                // from a signed-out state.
                UserCenter.getInstanceHolder().logout()
                LoginActivity.launch(
                    activity,
                    null,
                    LoginFragment.createArgument(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                )
                return true
            }

            StringDecoder.decode(byteArrayOf(), byteArrayOf()) -> {
                // Requests a fresh account fetch, then opens the billing detail page without
                // waiting for that fetch.
                UserCenter.getInstanceHolder().fetchUserAccount()
                NavigationActivity.open(
                    activity,
                    4,
                    fragment = BillingDetailFragment.newInstance(false),
                    trackParams = trackParams
                )
                return true
            }

            StringDecoder.decode(byteArrayOf(), byteArrayOf()) -> {
                // The id is passed to DetailFragment exactly as read, with no null check here.
                val detailId = intent.getStringExtra(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                NavigationActivity.open(
                    activity,
                    5,
                    fragment = DetailFragment.createFragment(DetailFragment.createBundle(detailId)),
                    trackParams = trackParams
                )
                return true
            }

            StringDecoder.decode(byteArrayOf(), byteArrayOf()) -> {
                val favoriteAction =
                    intent.getStringExtra(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                // The extra must parse as a Long to show the reward dialog. For example, "250"
                // shows it with 250, while "abc" or a missing extra shows nothing. The action is
                // still reported as handled in both cases.
                favoriteAction?.toLongOrNull()?.let {
                    RewardCoinsDialog.showForRewardCoins(activity, it)
                }
                return true
            }

            StringDecoder.decode(byteArrayOf(), byteArrayOf()) -> {
                activity.selectMessageTab()
                return true
            }

            // Claims the action without doing anything, so the caller treats it as handled.
            StringDecoder.decode(byteArrayOf(), byteArrayOf()) -> {
                return true
            }

            StringDecoder.decode(byteArrayOf(), byteArrayOf()) -> {
                // Both extras go unchecked into the BrowseFragment arguments.
                val type = intent.getStringExtra(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                val name = intent.getStringExtra(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                NavigationActivity.open(
                    activity,
                    12,
                    fragment = BrowseFragment.newInstance(BrowseFragment.createArguments(type, name)),
                    trackParams = trackParams
                )
                return true
            }

            StringDecoder.decode(byteArrayOf(), byteArrayOf()) -> {
                val query =
                    intent.getStringExtra(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                NavigationActivity.open(
                    activity,
                    10,
                    fragment = SearchFragment.newInstance(query),
                    trackParams = trackParams
                )
                return true
            }

            StringDecoder.decode(byteArrayOf(), byteArrayOf()) -> {
                val title = intent.getStringExtra(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                val content = intent.getStringExtra(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                // Title and content come straight from the extras and are handed to the share
                // helper with null as the last argument.
                AppActionUtils.shareText(activity, title, content, null)
                return true
            }

            StringDecoder.decode(byteArrayOf(), byteArrayOf()) -> {
                val userId = intent.getStringExtra(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                // A missing id opens no live screen, yet the branch still returns true. The two
                // branches below follow the same rule.
                if (userId != null) {
                    LiveChatActivity.openLiveStream(
                        activity,
                        liveId = userId,
                        trackParams = trackParams
                    )
                }

                return true
            }

            StringDecoder.decode(byteArrayOf(), byteArrayOf()) -> {
                val userId = intent.getStringExtra(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                if (userId != null) {
                    LiveChatActivity.openLiveRoom(
                        activity,
                        userId,
                        trackParams = trackParams
                    )
                }
                return true
            }

            StringDecoder.decode(byteArrayOf(), byteArrayOf()) -> {
                val userId = intent.getStringExtra(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                if (userId != null) {
                    LiveChatActivity.openLiveChat(
                        activity,
                        userId,
                        trackParams = trackParams
                    )
                }
                return true
            }

            StringDecoder.decode(byteArrayOf(), byteArrayOf()) -> {
                val liveId = intent.getStringExtra(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                val userId = intent.getStringExtra(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                val type = intent.getStringExtra(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                // The session opens only when both ids are present. The boolean argument is the
                // result of comparing the type extra with a decoded constant.
                if (liveId != null && userId != null) {
                    LiveChatActivity.openLiveSession(
                        activity,
                        liveId,
                        userId,
                        type == StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                        trackParams = trackParams
                    )
                }
                return true
            }

            StringDecoder.decode(byteArrayOf(), byteArrayOf()) -> {
                // Unlike the countdown fallback above, this coin store sheet receives the shared
                // track params.
                BottomCoinStoreFragment.newInstance(
                    fromUserId = "",
                    trackParams = trackParams
                ).show(activity.supportFragmentManager)
                return true
            }

            StringDecoder.decode(byteArrayOf(), byteArrayOf()) -> {
                val googleId = intent.getStringExtra(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                AppActionUtils.openIntentUri(activity, googleId)
                return true
            }

            StringDecoder.decode(byteArrayOf(), byteArrayOf()) -> {
                // Opens a fixed, decoded route rather than one taken from the intent.
                NavigationActivity.openRoute(
                    activity,
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                    trackParams
                )
                return true
            }
            StringDecoder.decode(byteArrayOf(), byteArrayOf()) -> {
                ActivityRegistry.finishOthers(activity)
                return true
            }
            StringDecoder.decode(byteArrayOf(), byteArrayOf()) -> {
                val purchaseScene = intent.getStringExtra(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                BottomCoinStoreFragment.newInstance(
                    "",
                    trackParams
                ).show(activity.supportFragmentManager)
            }
            StringDecoder.decode(byteArrayOf(), byteArrayOf()) -> {
                val productId = intent.getStringExtra(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                // With no view model, the SKU click is skipped but the tracking below still runs.
                viewModel?.onSkuItemClick(productId)
                // Writes the product id into the shared lazy TrackParams. Every later branch that
                // passes trackParams carries this entry from then on.
                trackParams.set(StringDecoder.decode(byteArrayOf(), byteArrayOf()), productId)
                activity.trackActivity(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                return true
            }
            StringDecoder.decode(byteArrayOf(), byteArrayOf()) -> {
                // Terminates the process with status 0, so this branch does not return to the
                // caller.
                System.exit(0)
                throw RuntimeException(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            }
            StringDecoder.decode(byteArrayOf(), byteArrayOf()) -> {
                // IM 未登录时等待更久再尝试打开会话
                handler.postDelayed({
                    // The task captures this intent and router. Because it runs after the delay,
                    // the login check inside openChatDelayed sees the state at that moment, not at
                    // posting time.
                    openChatDelayed(intent, this)
                }, if (IMKit.isLoggedIn()) 50L else 2000L)
                return true
            }
        }
        return false
    }

    companion object {
        /**
         * Takes the router explicitly because companion code has no instance. It can still read
         * the router's private activity because it is declared inside the same class.
         */
        private fun openChatDelayed(intent: Intent, router: AppDeepLinkRouter) {
            // The login state is checked again when the task runs. For example, when the user was
            // not logged in at posting, the task waits 2000 ms: if login has completed by then the
            // chat opens, otherwise nothing happens and no retry is scheduled.
            if (IMKit.isLoggedIn()) {
                val conversationId =
                    intent.getStringExtra(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                val conversationTitle =
                    intent.getStringExtra(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                val conversationIcon =
                    intent.getStringExtra(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                // Opens the chat screen with the conversation id, title and icon read from the
                // intent. This call passes no trackParams argument.
                NavigationActivity.open(
                    router.activity,
                    13,
                    fragment = ChatFragment.newInstance(ChatFragment.buildArgs(
                        conversationId,
                        conversationTitle,
                        conversationIcon
                    )),
                )
            }
        }
    }
}
