/*
 * Shows a payment web page from the "web_url" argument and exposes itself to the page's JavaScript
 * as "callback". The back key, the toolbar back button and both JavaScript callbacks read
 * "order_id" from the arguments and pass it to checkWebOrderStatus, with a label naming the
 * trigger. That method queries the order through BaseChannel, records the result and source for
 * tracking, and then finishes the hosting activity. Without an "order_id" argument, none of these
 * paths does anything.
 */
package com.cysator.duha.module.billing.ui.web

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.JavascriptInterface
import android.webkit.WebView
import androidx.activity.OnBackPressedCallback
import com.cysator.duha.R
import com.cysator.duha.base.WebFragment
import com.cysator.duha.module.billing.payment.channel.BaseChannel
import tracking2.trackFragment
import app.ui.toYesNoText
import core.FragmentViewModel

class PaymentFragment : WebFragment<FragmentViewModel>() {

    companion object {
        /**
         * The bundle is read for "web_url", "title" and "order_id", and the whole bundle is also
         * handed to BaseChannel.queryOrder.
         */
        fun newInstance(bundle: Bundle): PaymentFragment {
            return PaymentFragment().also {
                it.arguments = bundle
            }
        }
    }

    override fun createTitleView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.toolbar_view,container,false)
    }

    override fun getWebUrl() = arguments?.getString("web_url")

    @SuppressLint("JavascriptInterface")
    override fun setUpWebView(webView: WebView) {
        super.setUpWebView(webView)
        webView.addJavascriptInterface(this, "callback")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        //设置Title
        arguments?.getString("title")?.let {
            mToolbar?.setMarquee()
            mToolbar?.setSelected(true)
            mToolbar?.setTbTitle(it)
        }

        //重写返回键
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
            // This callback is registered enabled and tied to the view lifecycle, so it consumes
            // every back press. Without an "order_id", the back key does nothing instead of
            // leaving the page.
            override fun handleOnBackPressed() {
                arguments?.also { bundle ->
                    bundle.getString("order_id")?.also { order_id->
                        checkWebOrderStatus(order_id, "back")
                    }
                }
            }
        })

        //重写导航栏的返回
        mToolbar?.setOnBackClickListener {
            arguments?.also { bundle ->
                bundle.getString("order_id")?.also { order_id->
                    checkWebOrderStatus(order_id, "button")
                }
            }
        }
    }

    @JavascriptInterface
    fun finishPayment(){
        // Methods called from page JavaScript do not run on the main thread, so the order check is
        // posted through sendUiRunnable.
        sendUiRunnable {
            arguments?.also { bundle ->
                bundle.getString("order_id")?.also { order_id->
                    checkWebOrderStatus(order_id, "finishPayment")
                }
            }
        }
    }

    @JavascriptInterface
    fun handlePaymentResult(success:Boolean){
        sendUiRunnable {
            arguments?.also { bundle ->
                bundle.getString("order_id")?.also { order_id->
                    checkWebOrderStatus(order_id, "handlePaymentResult")
                }
            }
        }
    }

    override fun onDestroy() {
        compositeDisposable.dispose()
        getLayoutBinding().wvContent.removeJavascriptInterface("callback")
        super.onDestroy()
    }

    private fun checkWebOrderStatus(order_id: String, source:String) {
        showProgress(false)
        arguments?.also { bundle ->
            compositeDisposable.clear()
            compositeDisposable.add(BaseChannel.queryOrder(order_id, bundle){
                trackNode.set("pay_result", it.toYesNoText())
                trackNode.set("source", source)
                trackNode.set("order_id", order_id)
                trackFragment("order_status")
                hideProgress()
                //结束掉自己
                activity?.finish()
            })
        }
    }
}
