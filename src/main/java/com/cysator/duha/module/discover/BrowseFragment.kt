/*
 * Shows a web page inside a fragment and links the page to native code in both directions. The URL
 * comes from the "web_url" argument, and a placeholder token is swapped for the logged-in user's
 * token. The page calls onBack and onClickDeepLink through the "callback" JavaScript interface,
 * and both run their work through sendUiRunnable. Deep links from those calls and from URL loading
 * go to one lazily built DeepLinkDispatcher. That dispatcher shares a DirectPurchaseViewModel
 * whose results are tracked, passed back to the page's onPayResult and shown as a toast.
 */
package com.cysator.duha.module.discover

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.JavascriptInterface
import android.webkit.WebView
import android.widget.Toast
import androidx.lifecycle.ViewModelProvider
import com.cysator.duha.R
import com.cysator.duha.app.user.UserCenter
import com.cysator.duha.base.BaseActivity
import com.cysator.duha.base.WebFragment
import com.cysator.duha.module.billing.DirectPurchaseViewModel
import com.cysator.duha.module.deeplink.DeepLinkDispatcher
import logging.Logger
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import billing.PurchaseResult
import tracking2.trackFragment
import app.ui.AppActionUtils
import app.ui.ToastHelper
import app.ui.isActivityAlive
import app.ui.toYesNoText
import core.FragmentViewModel

class BrowseFragment : WebFragment<FragmentViewModel>() {

    companion object {
        const val TAG = "BrowseFragment"

        /**
         * Both keys are always put, even with null values, so containsKey("title") is true for any
         * bundle built here, and onReceivedTitle then never uses the page title.
         */
        fun createArguments(url: String?, title: String?): Bundle {
            val bundle = Bundle()
            bundle.putString("web_url", url)
            bundle.putString("title", title)
            return bundle
        }

        /**
         * The bundle becomes the arguments as given, so it should come from createArguments for
         * the expected keys to exist.
         */
        fun newInstance(bundle: Bundle): BrowseFragment {
            val args = bundle
            val fragment = BrowseFragment()
            fragment.setArguments(args)
            return fragment
        }
    }

    /**
     * Built on first use, from shouldOverrideUrlLoading or onClickDeepLink. It needs the host to
     * be a BaseActivity for the cast and a live view for viewLifecycleOwner.
     */
    private val deepLinkDispatcher: DeepLinkDispatcher by lazy {
        val activity = activity as BaseActivity
        val directPurchaseModel = ViewModelProvider(
            this,
            ViewModelProvider.NewInstanceFactory()
        )[DirectPurchaseViewModel::class.java]

        // Purchases started through the dispatcher report back here, and results are delivered
        // only while the fragment's view lifecycle is active.
        directPurchaseModel.resultLiveData.observe(viewLifecycleOwner) {
            handlePurchaseResult(it)
        }

        DeepLinkDispatcher(activity, TAG, directPurchaseModel)
    }

    /**
     * For example, a successful result from channel "GOOGLE_PAY" records yes and yes, calls
     * onPayResult(1) in the page and shows the success toast.
     */
    private fun handlePurchaseResult(result: PurchaseResult) {
        trackNode.set("google_pay", (result.channel == "GOOGLE_PAY").toYesNoText())
        trackNode.set("pay_result", result.success.toYesNoText())
        trackFragment("purchase_coin")

        // Tell the page's JS the purchase result
        layoutBinding.wvContent.loadUrl("javascript:onPayResult(${if (result.success) 1 else 0})")
        Logger.d(TAG, "handlePurchaseResult")

        if (result.success) {
            ToastHelper.makeToastRes(requireContext(), R.string.t_vip_purchase_success, Toast.LENGTH_SHORT)
                .show()
        } else {
            ToastHelper.makeToastRes(requireContext(), R.string.t_vip_purchase_failed, Toast.LENGTH_SHORT)
                .show()
        }
    }

    /**
     * A missing argument or a string that is not a valid HTTP URL gives null. A parseable URL is
     * rebuilt, and its token is changed only when it contains the placeholder.
     */
    override fun getWebUrl(): String? {
        arguments?.getString("web_url")?.let {
            it.toHttpUrlOrNull()?.let { url ->
                val builder = url.newBuilder()
                val token = url.queryParameter("token")
                if (token != null && token.contains("xxxx")) {
                    // Replace the token with correct value when url contains placeholder keyword "xxxx"
                    builder.setQueryParameter("token", UserCenter.getLoginUser()?.token)
                }
                return builder.build().toString()
            }
        }
        return null
    }

    /**
     * Removes the interface under the same name that setUpWebView registered, before the base
     * class tears down.
     */
    override fun onDestroy() {
        layoutBinding.wvContent.removeJavascriptInterface("callback")
        super.onDestroy()
    }

    /**
     * When arguments are null, the check yields null, which is not equal to false, so the toolbar
     * keeps its title.
     */
    override fun onReceivedTitle(title: String?) {
        if (arguments?.containsKey("title") == false) {
            mToolbar?.setTbTitle(title)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // An argument title sets the toolbar and the tracking title once, when the view is
        // created.
        arguments?.getString("title")?.let {
            mToolbar?.setTbTitle(it)

            trackNode.set("title", it)
        }
    }

    /**
     * The interface is registered before super.setUpWebView, so it is already in place for
     * whatever the base setup does with the view.
     */
    @SuppressLint("JavascriptInterface")
    override fun setUpWebView(webView: WebView) {
        // Register javascript callbacks.
        webView.addJavascriptInterface(this, "callback")

        super.setUpWebView(webView)
    }

    override fun createTitleView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.view_discover_toolbar, container, false)
    }

    override fun getCurrentPage(): String {
        return TAG
    }

    /**
     * Any non-null type, even an empty string, skips the web history and leaves the screen
     * directly.
     */
    @JavascriptInterface
    fun onBack(type: String?) {
        // We must handle the callback on the Main Thread
        sendUiRunnable {
            if (type != null) {
                // If type param is provided then just back instead of following back process
                activity?.onBackPressed()
            } else if (layoutBinding.wvContent.canGoBack()) {
                // If webView can go back, invoke goBack() to back to last page
                layoutBinding.wvContent.goBack()
            } else {
                // If not then just back as usual
                activity?.onBackPressed()
            }
        }
    }

    /**
     * Nothing happens once the activity is gone. When the dispatcher does not handle the URI, it
     * is opened as an intent URI instead.
     */
    @JavascriptInterface
    fun onClickDeepLink(uri: String?) {
        // We must handle the callback on the Main Thread
        sendUiRunnable {
            if (activity.isActivityAlive()) {
                trackNode.set("uri", uri)
                trackFragment("click_browser")
                if (!deepLinkDispatcher.dispatch(uri, trackNode.trackParams)) {
                    AppActionUtils.openIntentUri(requireContext(), uri)
                }
            }
        }
    }

    /**
     * The dispatcher's boolean is returned unchanged, so the fragment claims only the URIs the
     * dispatcher handles.
     */
    override fun shouldOverrideUrlLoading(uri: String?): Boolean {
        return deepLinkDispatcher.dispatch(uri, trackNode.trackParams)
    }
}
