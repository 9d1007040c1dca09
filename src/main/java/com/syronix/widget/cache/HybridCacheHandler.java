/*
 * Intercepts WebView resource requests on the hybrid cache path: it serves a bundled favicon,
 * returns an empty body for blacklisted URLs and returns null for everything else. Both public
 * entry points copy their arguments into instance fields and then call resolveCachedResponse. That
 * method reads the cache flag, strategy and extension config from those fields, so the fields must
 * be set before it runs, and they always hold the values of the latest call. The two entry points
 * differ only in where the request URL and the isBackground flag come from.
 */
package com.syronix.widget.cache;

import android.os.Build;
import android.text.TextUtils;

import androidx.annotation.RequiresApi;

import com.baidu.homework.common.ui.widget.HybridWebView;
import com.syronix.cache.CacheExtensionConfig;
import com.syronix.cache.WebCacheManager;
import com.syronix.common.web.WebView;
import com.syronix.common.web.WebResourceRequest;
import com.syronix.common.web.WebResourceResponse;
import com.syronix.hybrid.util.HybridLogUtils;
import com.syronix.widget.CacheHybridWebView;

import util.UrlUtils;

public class HybridCacheHandler extends CacheHandler {
    /**
     * Every intercept call overwrites these fields; within this class only isCache, cacheStrategy
     * and extensionConfig are read.
     */
    private boolean isCache;
    private WebCacheManager.CacheStrategy cacheStrategy;
    private CacheHybridWebView.CacheListener cacheListener;
    private CacheExtensionConfig extensionConfig;
    private HybridWebView.WebListener webListener;
    private HybridWebView.WebCallback webCallback;

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public WebResourceResponse interceptRequest(WebView webView, WebResourceRequest remote,
                                       String url, boolean isCache,
                                       WebCacheManager.CacheStrategy cacheStrategy,
                                       CacheExtensionConfig cacheExtensionConfig,
                                       CacheHybridWebView.CacheHybridListener hybridListener,
                                       CacheHybridWebView.CacheListener cacheListener,
                                       HybridWebView.WebListener webListener,
                                       HybridWebView.WebCallback webCallback) {
        this.isCache = isCache;
        this.cacheStrategy = cacheStrategy;

        this.extensionConfig = cacheExtensionConfig;
        this.cacheListener = cacheListener;
        this.webListener = webListener;
        this.webCallback = webCallback;
        // The request object carries its URL as an object, which is turned into the string form
        // that UrlUtils and the extension config take.
        String requestUrl = remote.getUrl().toString();

        boolean isBackground = remote.isForMainFrame();
        return resolveCachedResponse(webView, requestUrl, url, isBackground);
    }

    public WebResourceResponse interceptUrlRequest(WebView webView, String requestUrl, String url, boolean isCache,
                                        WebCacheManager.CacheStrategy cacheStrategy,
                                        CacheExtensionConfig cacheExtensionConfig,
                                        CacheHybridWebView.CacheHybridListener hybridListener,
                                        CacheHybridWebView.CacheListener cacheListener,
                                        HybridWebView.WebListener webListener,
                                        HybridWebView.WebCallback webCallback) {
        this.isCache = isCache;
        this.cacheStrategy = cacheStrategy;

        this.extensionConfig = cacheExtensionConfig;
        this.cacheListener = cacheListener;
        this.webListener = webListener;
        this.webCallback = webCallback;

        // Without a request object, the flag is set when the resource URL equals the page URL,
        // compared with TextUtils.equals, so two nulls also count as equal.
        boolean isBackground = CacheResponseUtils.isSameUrl(requestUrl, url);
        return resolveCachedResponse(webView, requestUrl, url, isBackground);
    }

    private WebResourceResponse resolveCachedResponse(WebView webView, String requestUrl, String url, boolean isBackground){
        boolean liveCacheNew = false;
        HybridLogUtils.e("CacheHybridWebView.shouldInterceptRequest, mCacheStrategy = [" + cacheStrategy + "], isCache = [" + isCache + "], url = [" + requestUrl + "] liveCacheNew=["+liveCacheNew+"]");
        webView.getContext();

        String requestPath = UrlUtils.getPath(requestUrl);
        // Favicon requests are answered from app assets before the blacklist check, so a
        // blacklisted favicon still gets the asset.
        if (requestPath.endsWith("favicon.ico")) {
            return CacheResponseUtils.faviconResponse(webView.getContext());
        }
        // Whether caching is on or off, a blacklisted URL gets an empty body instead of the
        // resource; only the log line differs between the two branches.
        if (extensionConfig.isBlacklisted(requestUrl)) {
            //黑名单拦截，不走缓存逻辑，只记录日志
            if (isCache) {
                HybridLogUtils.e("");
                return CacheResponseUtils.emptyResponse();
            } else {
                HybridLogUtils.e("缓存结果：黑名单，不为缓存服务，发出请求后，直接返回.");
                return CacheResponseUtils.emptyResponse();
            }
        }
        // When the extension config gives no MIME type, the method returns null here, and a typed
        // request also reaches the final null below, so only favicon and blacklisted requests get
        // a response from this handler.
        final String mimeType = extensionConfig.getMimeType(requestUrl);
        if (TextUtils.isEmpty(mimeType)) {
            return null;
        }

        return null;
    }
}
