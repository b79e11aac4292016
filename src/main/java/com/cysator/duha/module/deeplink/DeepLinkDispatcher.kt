/*
 * Routes an in-app link string to a screen, dialog or action, and reports whether a route matched.
 * dispatch rewrites the text with a regex replacement and parses it as a Uri. It then builds a
 * routing key from the scheme and authority and compares that key against a fixed series of
 * decoded constants in a when. Query parameters of the Uri supply the ids, titles and amounts each
 * target needs. The activity, source label and optional purchase view model given to the
 * constructor are shared by every branch, and the optional TrackParams is forwarded to most
 * targets.
 */
package com.cysator.duha.module.deeplink

import android.net.Uri
import app.ads.AiHelpManager
import app.core.ActivityRegistry
import app.dialog.RewardCoinsDialog
import app.ui.AppActionUtils
import com.syritra.event.core.TrackParams
import com.cysator.duha.app.user.UserCenter
import com.cysator.duha.base.BaseActivity
import com.cysator.duha.chat.IMKit
import com.cysator.duha.chat.chat.ChatFragment
import com.cysator.duha.helper.CountDownHelper
import com.cysator.duha.module.billing.DirectPurchaseViewModel
import com.cysator.duha.module.billing.ui.coin.BottomCoinStoreFragment
import com.cysator.duha.module.detail.DetailFragment
import com.cysator.duha.module.discover.BrowseFragment
import com.cysator.duha.module.home.NavigationActivity
import com.cysator.duha.module.live.ui.LiveChatActivity
import com.cysator.duha.module.search.SearchFragment
import com.cysator.duha.module.user.account.LoginActivity
import com.cysator.duha.module.user.account.LoginFragment
import com.cysator.duha.module.user.bill.BillingDetailFragment
import codec.StringDecoder
import tracking2.trackActivity
import kotlin.system.exitProcess

/**
 * activity starts screens, shows fragments and shows or hides progress. source is passed into the
 * login arguments. viewModel may be null; the SKU branch then skips the purchase click but still
 * fills props and tracks.
 */
class DeepLinkDispatcher(
    private val activity: BaseActivity,
    private val source: String,
    val viewModel: DirectPurchaseViewModel?
) {

    /**
     * Returns true whenever the key matches a branch, even if that branch does nothing because a
     * parameter is missing or a check fails. Returns false for null or empty input and for
     * unmatched keys. props is forwarded as given, so targets receive null when the caller passes
     * none.
     */
    fun dispatch(url: String?, props: TrackParams? = null): Boolean {
        if (url.isNullOrEmpty()) return false

        // The pattern and its replacement are decoded on every call. Every match in the raw url is
        // replaced before parsing, so the branches read the rewritten text, not the input.
        val slash = Regex(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        val uri = Uri.parse(url.replace(slash, StringDecoder.decode(byteArrayOf(), byteArrayOf())))
        // Links are routed by their scheme together with their authority
        val key = uri.scheme + StringDecoder.decode(byteArrayOf(), byteArrayOf()) + uri.authority

        // If scheme or authority is null, Kotlin string concatenation inserts the text null into
        // the key. when compares with equals and takes the first equal constant, so if two decoded
        // constants were equal, the later branch could never run.
        when (key) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf()) -> {
                val id = uri.getQueryParameter(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                // id is null when the parameter is absent and is passed to createBundle unchanged.
                NavigationActivity.open(activity, 5, DetailFragment.createBundle(id), props)
                return true
            }
            StringDecoder.decode(byteArrayOf(), byteArrayOf()) -> {
                val userId = uri.getQueryParameter(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                val title = uri.getQueryParameter(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                NavigationActivity.open(activity, 12, BrowseFragment.newInstance(BrowseFragment.createArguments(userId, title)), props)
                return true
            }
            StringDecoder.decode(byteArrayOf(), byteArrayOf()) -> {
                val tag = uri.getQueryParameter(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                NavigationActivity.open(activity, 10, SearchFragment.newInstance(tag), props)
                return true
            }
            StringDecoder.decode(byteArrayOf(), byteArrayOf()) -> {
                // The current user is logged out first and the login screen is launched
                // afterwards. A later branch launches the same login screen without logging out.
                UserCenter.getInstanceHolder().logout()
                LoginActivity.launch(activity, null, LoginFragment.createArgument(source))
                return true
            }
            StringDecoder.decode(byteArrayOf(), byteArrayOf()) -> {
                // The purchase click, the props entry and the tracking call are independent steps.
                // A null viewModel or null props skips only its own step, and trackActivity always
                // runs.
                viewModel?.onSkuItemClick(uri.getQueryParameter(StringDecoder.decode(byteArrayOf(), byteArrayOf())))
                props?.putIfNull(StringDecoder.decode(byteArrayOf(), byteArrayOf()), uri.getQueryParameter(StringDecoder.decode(byteArrayOf(), byteArrayOf())))
                activity.trackActivity(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                return true
            }
            StringDecoder.decode(byteArrayOf(), byteArrayOf()) -> {
                BottomCoinStoreFragment.newInstance("", props).show(activity.supportFragmentManager)
                return true
            }
            StringDecoder.decode(byteArrayOf(), byteArrayOf()) -> {
                val sku = uri.getQueryParameter(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                BottomCoinStoreFragment.createInstance(null, props, sku).show(activity.supportFragmentManager)
                return true
            }
            StringDecoder.decode(byteArrayOf(), byteArrayOf()) -> {
                // The countdown screen takes precedence while CountDownHelper reports counting
                // down. Otherwise the same coin store as the plain branch above opens, with an
                // empty first argument.
                if (CountDownHelper.getInstance().isCountingDown) {
                    CountDownHelper.getInstance().showCountDownActivity(activity, props)
                } else {
                    BottomCoinStoreFragment.newInstance("", props).show(activity.supportFragmentManager)
                }
                return true
            }
            StringDecoder.decode(byteArrayOf(), byteArrayOf()) -> {
                // The account fetch is requested right before the billing detail screen opens.
                UserCenter.getInstanceHolder().fetchUserAccount()
                NavigationActivity.open(activity, 4, BillingDetailFragment.newInstance(false), props)
                return true
            }
            StringDecoder.decode(byteArrayOf(), byteArrayOf()) -> {
                // Progress is shown before init and hidden only inside the init callback, just
                // before the conversation opens. If that callback never runs, the progress stays
                // visible.
                activity.showProgress(false)
                AiHelpManager.init(activity) {
                    activity.hideProgress()
                    AiHelpManager.showConversation()
                }
                return true
            }
            StringDecoder.decode(byteArrayOf(), byteArrayOf()) -> {
                // The amount must parse as a Long. For example, "50" shows the dialog with 50,
                // while "5.0", "abc" or a missing parameter shows nothing, yet the branch still
                // returns true.
                uri.getQueryParameter(StringDecoder.decode(byteArrayOf(), byteArrayOf()))?.toLongOrNull()?.let {
                    RewardCoinsDialog.showForRewardCoins(activity, it)
                }
                return true
            }
            StringDecoder.decode(byteArrayOf(), byteArrayOf()) -> {
                LoginActivity.launch(activity, null, LoginFragment.createArgument(source))
                return true
            }
            StringDecoder.decode(byteArrayOf(), byteArrayOf()) -> {
                // Only ActivityRegistry.clearStackTo is called, with the hosting activity.
                ActivityRegistry.clearStackTo(activity)
                return true
            }
            StringDecoder.decode(byteArrayOf(), byteArrayOf()) -> {
                // Both query values may be null and are passed as they are; the last argument is
                // always null.
                AppActionUtils.shareText(
                    activity,
                    uri.getQueryParameter(StringDecoder.decode(byteArrayOf(), byteArrayOf())),
                    uri.getQueryParameter(StringDecoder.decode(byteArrayOf(), byteArrayOf())),
                    null
                )
                return true
            }
            StringDecoder.decode(byteArrayOf(), byteArrayOf()) -> {
                AppActionUtils.openIntentUri(activity, uri.getQueryParameter(StringDecoder.decode(byteArrayOf(), byteArrayOf())))
                return true
            }
            StringDecoder.decode(byteArrayOf(), byteArrayOf()) -> {
                // The chat screen opens only when IMKit reports a login; otherwise the link is
                // consumed silently and true is still returned. openSimple receives no props, so
                // tracking parameters do not reach this screen.
                if (IMKit.isLoggedIn()) {
                    NavigationActivity.openSimple(
                        activity, 13,
                        ChatFragment.newInstance(ChatFragment.buildArgs(
                            uri.getQueryParameter(StringDecoder.decode(byteArrayOf(), byteArrayOf())),
                            uri.getQueryParameter(StringDecoder.decode(byteArrayOf(), byteArrayOf())),
                            uri.getQueryParameter(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                        ))
                    )
                }
                return true
            }
            StringDecoder.decode(byteArrayOf(), byteArrayOf()) -> {
                // This branch and the two that follow each need one non-null parameter. A missing
                // parameter skips the open call but still returns true, and the three branches
                // differ only in the LiveChatActivity method they call.
                uri.getQueryParameter(StringDecoder.decode(byteArrayOf(), byteArrayOf()))?.let {
                    LiveChatActivity.openLive(activity, it, params = props)
                }
                return true
            }
            StringDecoder.decode(byteArrayOf(), byteArrayOf()) -> {
                uri.getQueryParameter(StringDecoder.decode(byteArrayOf(), byteArrayOf()))?.let {
                    LiveChatActivity.openLiveTab(activity, it, params = props)
                }
                return true
            }
            StringDecoder.decode(byteArrayOf(), byteArrayOf()) -> {
                uri.getQueryParameter(StringDecoder.decode(byteArrayOf(), byteArrayOf()))?.let {
                    LiveChatActivity.openLiveAlt(activity, it, params = props)
                }
                return true
            }
            StringDecoder.decode(byteArrayOf(), byteArrayOf()) -> {
                val roomId = uri.getQueryParameter(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                val hostId = uri.getQueryParameter(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                val flag = uri.getQueryParameter(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                // Both roomId and hostId must be present. flag yields true only when it equals the
                // decoded constant exactly, so a missing or differently written flag gives false.
                if (roomId != null && hostId != null) {
                    LiveChatActivity.openLiveWithFlag(
                        activity,
                        roomId,
                        hostId,
                        flag == StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                        params = props
                    )
                }
                return true
            }
            StringDecoder.decode(byteArrayOf(), byteArrayOf()) -> {
                // The path given to openPath is a fixed decoded constant, so the link's query
                // parameters play no part here.
                NavigationActivity.openPath(activity, StringDecoder.decode(byteArrayOf(), byteArrayOf()), props)
                return true
            }
            StringDecoder.decode(byteArrayOf(), byteArrayOf()) -> {
                // exitProcess never returns, so this branch needs no return statement; the process
                // ends with status 0.
                exitProcess(0)
            }
            // This key only marks the link as handled, without any action.
            StringDecoder.decode(byteArrayOf(), byteArrayOf()) -> return true
        }
        // Reached only when no decoded constant equals the key.
        return false
    }
}
