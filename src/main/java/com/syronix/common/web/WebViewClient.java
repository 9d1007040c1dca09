/*
 * Base class for load events whose defaults change nothing: no URL load is taken over, no request
 * is intercepted, and the other events are ignored.
 */
package com.syronix.common.web;

import android.graphics.Bitmap;

/**
 * Page-load events of a {@link WebView}; every method does nothing by default.
 */
public class WebViewClient {

    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // Returning true instead stops the system view from loading the URL.
        return false;
    }

    public void onPageStarted(WebView view, String url, Bitmap favicon) {
    }

    public void onPageFinished(WebView view, String url) {
    }

    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
    }

    public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
        return null;
    }
}
