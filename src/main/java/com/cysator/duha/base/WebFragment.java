/*
 * Shows one web page inside a LoadingFragment. createLoadedView inflates the layout and wires the
 * WebView's callbacks to the overridable hooks. doRequest does no network work and simply wraps
 * getWebUrl in an ApiResponse. handleSuccessResponse then loads that URL, so createLoadedView must
 * have run first to set layoutBinding.
 */
package com.cysator.duha.base;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.cysator.duha.data.ApiResponse;
import com.cysator.duha.databinding.WebviewLayoutBinding;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

/** A LoadingFragment showing one web page (getWebUrl) in the webview_layout WebView. */
public abstract class WebFragment<P> extends LoadingFragment<P> {
    protected final CompositeDisposable compositeDisposable = new CompositeDisposable();
    private WebviewLayoutBinding layoutBinding;

    protected abstract String getWebUrl();

    protected WebviewLayoutBinding getLayoutBinding() {
        return layoutBinding;
    }

    /**
     * Turns on JavaScript and DOM storage. It also routes both WebView callbacks to the fragment's
     * own hooks, so subclasses override those hooks rather than installing clients of their own.
     */
    protected void setUpWebView(WebView webView) {
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                // Returning true stops the WebView from navigating. The default false lets every
                // link load in place.
                return WebFragment.this.shouldOverrideUrlLoading(request.getUrl().toString());
            }
        });
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                WebFragment.this.onReceivedTitle(title);
            }
        });
    }

    /** True when the app handles the link itself instead of the WebView. */
    protected boolean shouldOverrideUrlLoading(String uri) {
        return false;
    }

    protected void onReceivedTitle(String title) {
    }

    @Override
    protected View createLoadedView(LayoutInflater inflater, ViewGroup container) {
        layoutBinding = WebviewLayoutBinding.inflate(inflater, container, false);
        setUpWebView(layoutBinding.wvContent);
        return layoutBinding.getRoot();
    }

    @Override
    protected ApiResponse<?> doRequest() {
        // The URL itself is the response data, so a null getWebUrl produces a null payload.
        return new ApiResponse<>(getWebUrl());
    }

    @Override
    protected void handleSuccessResponse(ApiResponse<?> response) {
        Object url = response.getData();
        // A null URL leaves the WebView blank instead of calling loadUrl with null.
        if (url != null) {
            // layoutBinding is null until createLoadedView has run, so calling this earlier
            // throws.
            layoutBinding.wvContent.loadUrl(url.toString());
        }
    }
}
