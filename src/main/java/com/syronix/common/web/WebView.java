/*
 * Wraps a system WebView that is created in the constructor and fills this FrameLayout, and relays
 * its events. The inner platform client and chrome client forward to the WebViewClient and
 * WebChromeClient stored here. They read those fields at each event, so the clients can be set or
 * swapped at any time. Page-load events pass through protected hooks that a subclass can override
 * before the client sees them. Navigation, script and settings calls go straight to the inner
 * view.
 */
package com.syronix.common.web;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.webkit.ValueCallback;
import android.widget.FrameLayout;

/**
 * The page view of the hybrid layer: a FrameLayout holding the system WebView, so the container
 * can also be used as a plain view group. Page events go to the client and chrome client set here.
 */
public class WebView extends FrameLayout {

    protected final android.webkit.WebView webView;
    private WebSettings settings;
    private WebViewClient webViewClient;
    private WebChromeClient webChromeClient;

    public WebView(Context context) {
        this(context, null);
    }

    public WebView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    @SuppressLint("SetJavaScriptEnabled")
    public WebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The inner view uses the same context and matches the frame's size, so the frame's layout
        // sizes the page.
        webView = new android.webkit.WebView(context);
        addView(webView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // The platform clients are installed once; because they look up the stored clients on
        // every callback, setting a client later needs no reinstall.
        webView.setWebViewClient(new android.webkit.WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(android.webkit.WebView view, String url) {
                // With no client set, false lets the system view load the URL itself.
                return webViewClient != null && webViewClient.shouldOverrideUrlLoading(WebView.this, url);
            }

            @Override
            public void onPageStarted(android.webkit.WebView view, String url, Bitmap favicon) {
                WebView.this.onPageStarted(url, favicon);
            }

            @Override
            public void onPageFinished(android.webkit.WebView view, String url) {
                WebView.this.onPageFinished(url);
            }

            @Override
            public void onReceivedError(android.webkit.WebView view, int errorCode, String description, String failingUrl) {
                WebView.this.onReceivedError(errorCode, description, failingUrl);
            }

            @Override
            public android.webkit.WebResourceResponse shouldInterceptRequest(android.webkit.WebView view,
                                                                             android.webkit.WebResourceRequest request) {
                // The platform calls this on a background thread, so an override of the hook must
                // not touch views; each request is copied into this layer's type, and null lets
                // the system load from the network.
                WebResourceResponse response = WebView.this.shouldInterceptRequest(
                        new WebResourceRequest(request.getUrl(), request.isForMainFrame()));
                return response == null ? null : response.toPlatform();
            }
        });
        webView.setWebChromeClient(new android.webkit.WebChromeClient() {
            @Override
            public Bitmap getDefaultVideoPoster() {
                // null lets the platform fall back to its own default poster.
                return webChromeClient != null ? webChromeClient.getDefaultVideoPoster() : null;
            }

            @Override
            public void onReceivedTitle(android.webkit.WebView view, String title) {
                if (webChromeClient != null) {
                    webChromeClient.onReceivedTitle(WebView.this, title);
                }
            }

            @Override
            public void onProgressChanged(android.webkit.WebView view, int newProgress) {
                if (webChromeClient != null) {
                    webChromeClient.onProgressChanged(WebView.this, newProgress);
                }
            }
        });
    }

    protected void onPageStarted(String url, Bitmap favicon) {
        if (webViewClient != null) {
            webViewClient.onPageStarted(this, url, favicon);
        }
    }

    protected void onPageFinished(String url) {
        if (webViewClient != null) {
            webViewClient.onPageFinished(this, url);
        }
    }

    protected void onReceivedError(int errorCode, String description, String failingUrl) {
        if (webViewClient != null) {
            webViewClient.onReceivedError(this, errorCode, description, failingUrl);
        }
    }

    /**
     * A subclass can override this to serve cached content before, or instead of, asking the
     * client.
     */
    protected WebResourceResponse shouldInterceptRequest(WebResourceRequest request) {
        return webViewClient == null ? null : webViewClient.shouldInterceptRequest(this, request);
    }

    public WebSettings getSettings() {
        if (settings == null) {
            // The settings wrapper is created on first use, and later calls return the same
            // object.
            settings = new WebSettings(webView.getSettings());
        }
        return settings;
    }

    public void setWebViewClient(WebViewClient client) {
        this.webViewClient = client;
    }

    public WebViewClient getWebViewClient() {
        return webViewClient;
    }

    public void setWebChromeClient(WebChromeClient client) {
        this.webChromeClient = client;
    }

    public void loadUrl(String url) {
        webView.loadUrl(url);
    }

    public void loadDataWithBaseURL(String baseUrl, String data, String mimeType, String encoding, String historyUrl) {
        webView.loadDataWithBaseURL(baseUrl, data, mimeType, encoding, historyUrl);
    }

    public String getUrl() {
        return webView.getUrl();
    }

    public void reload() {
        webView.reload();
    }

    public boolean canGoBack() {
        return webView.canGoBack();
    }

    public void goBack() {
        webView.goBack();
    }

    public void evaluateJavascript(String script, ValueCallback<String> resultCallback) {
        webView.evaluateJavascript(script, resultCallback);
    }

    @SuppressLint("JavascriptInterface")
    public void addJavascriptInterface(Object object, String name) {
        // The object's methods become callable from page script only after the next load, and on
        // newer API levels only methods annotated with JavascriptInterface are exposed.
        webView.addJavascriptInterface(object, name);
    }

    public void removeJavascriptInterface(String name) {
        webView.removeJavascriptInterface(name);
    }

    @Override
    public void setVerticalScrollBarEnabled(boolean enabled) {
        super.setVerticalScrollBarEnabled(enabled);
        // Both the frame and the inner view get the setting; the null check covers calls from the
        // superclass constructor, which runs before webView is assigned.
        if (webView != null) {
            webView.setVerticalScrollBarEnabled(enabled);
        }
    }

    @Override
    public void setHorizontalScrollBarEnabled(boolean enabled) {
        super.setHorizontalScrollBarEnabled(enabled);
        if (webView != null) {
            webView.setHorizontalScrollBarEnabled(enabled);
        }
    }

    @Override
    public void setOverScrollMode(int mode) {
        super.setOverScrollMode(mode);
        // The View constructor itself calls setOverScrollMode, so this override runs while webView
        // is still null.
        if (webView != null) {
            webView.setOverScrollMode(mode);
        }
    }

    @Override
    public void setBackgroundColor(int color) {
        super.setBackgroundColor(color);
        if (webView != null) {
            webView.setBackgroundColor(color);
        }
    }

    /**
     * The system view underneath, for code that needs the platform API.
     */
    public android.webkit.WebView getView() {
        return webView;
    }

    public void destroy() {
        // The inner view is detached before it is destroyed; after this, the wrapper's delegate
        // calls would reach a destroyed view, so the wrapper must not be used again.
        removeView(webView);
        webView.destroy();
    }
}
