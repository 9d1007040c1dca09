/*
 * Serves WebView resource requests from a local web cache: it tries a disk cache entry first, then
 * an optional snapshot-wait stream, then a cached stream looked up by key. interceptRequest stores
 * the extension config in a field and passes the URL to resolveResponse. resolveResponse checks
 * global config, answers favicons and blacklisted URLs directly, and builds the cache key from the
 * request path. On a hit it may add permissive CORS headers and notifies the callback and the hit
 * report; on a miss it reports and returns null. interceptUrlRequest returns null without any
 * lookup.
 */
package com.syronix.widget.cache;

import android.os.Build;
import android.text.TextUtils;

import androidx.annotation.RequiresApi;

import com.syronix.cache.CacheExtensionConfig;
import com.syronix.cache.WebCacheManager;
import com.syronix.common.web.WebView;
import com.syronix.common.web.WebResourceRequest;
import com.syronix.common.web.WebResourceResponse;
import com.syronix.hybrid.util.HyLogUtils;
import com.syronix.hybrid.util.HybridLogUtils;
import com.syronix.router.RouterManager;
import com.syronix.router.SnapshotWaitWrapper;

import util.UrlUtils;

import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

import config.ConfigProvider;

public class WebCacheHandler extends CacheHandler {
    /**
     * interceptRequest sets this before resolveResponse runs; both resolve methods read it for the
     * blacklist, MIME type and CORS checks.
     */
    private CacheExtensionConfig extensionConfig;

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public WebResourceResponse interceptRequest(WebView webView, WebResourceRequest remote,
                                            String url,
                                            CacheExtensionConfig cacheExtensionConfig,
                                            CacheCallback callback) {
        extensionConfig = cacheExtensionConfig;
        String requestUrl = remote.getUrl().toString();
        return resolveResponse(webView, requestUrl, url, callback);
    }

    public WebResourceResponse interceptUrlRequest(WebView webView, String url,
                                        String requestUrl,
                                        CacheExtensionConfig cacheExtensionConfig,
                                        CacheCallback callback) {
        return null;
    }

    /**
     * Serves the request from the local web cache; returns null to let it go to the network.
     */
    private WebResourceResponse resolveResponse(WebView webView, String requestUrl,
                                              String url,
                                              CacheCallback callback) {
        // This global switch is checked first, so with caching disabled not even favicons or
        // blacklisted URLs are intercepted.
        if (ConfigProvider.getInstance().getConfig().isCacheDisabled()) {
            return null;
        }
        String requestPath = UrlUtils.getPath(requestUrl);
        if (requestPath.endsWith("favicon.ico")) {
            return CacheResponseUtils.faviconResponse(webView.getContext());
        }

        if (extensionConfig.isBlacklisted(requestUrl)) {
            HybridLogUtils.e("缓存结果：黑名单，不为缓存服务，发出请求后，直接返回.");
            return CacheResponseUtils.emptyResponse();
        }

        String mimeType = extensionConfig.getMimeType(requestUrl);
        // No MIME type means the extension isn't served from cache; the miss is reported with an
        // empty MIME type, but the callback is not told.
        if (TextUtils.isEmpty(mimeType)) {
            reportCacheMiss(webView, "", false, "", requestUrl, url);
            return null;
        }
        String extension = CacheExtensionConfig.getExtension(requestUrl);
        // Cache keys are paths without the leading slash: /static/app.js becomes static/app.js,
        // while a bare / stays as it is because its length is 1.
        String requestKey = requestPath;
        if (requestKey.startsWith("/") && requestKey.length() > 1) {
            requestKey = requestKey.substring(1);
        }
        String encoding = "utf-8";
        // The disk cache entry is tried first; a non-null result ends the lookup before any stream
        // source is opened.
        WebResourceResponse response = resolveCachedEntry(webView, requestKey, mimeType, encoding, requestUrl, url, callback, extension);
        if (response != null) {
            return response;
        }
        RouterManager.getModuleName(requestUrl);
        InputStream inputStream = null;
        // The snapshot-wait source is consulted only when config enables it, and the plain cached
        // stream is the fallback when it yields nothing.
        if (ConfigProvider.getInstance().getConfig().isSnapshotWaitEnabled()) {
            inputStream = (new SnapshotWaitWrapper()).getSnapshotWait(requestUrl, requestKey);
        }
        if (inputStream == null) {
            inputStream = WebCacheManager.getInstance().getCachedStream(requestKey);
        }

        HyLogUtils.logger.i("[%s]缓存结果：命中：%b, mineType: %s, url: %s, page: %s", "NewCacheEvent", inputStream != null, mimeType, requestUrl, url);
        if (inputStream != null) {
            // onHit fires only for pages whose path ends in -hycache.html, while onMiss below
            // fires for any URL.
            if(callback != null && CacheResponseUtils.isHyCachePage(requestUrl)) {
                callback.onHit(requestUrl);
            }
            // Extensions listed as CORS in the config get a 200 response with wildcard-origin
            // headers, so pages from another origin can read the cached file; other hits use the
            // plain constructor.
            if (CacheResponseUtils.needsCorsHeaders(extensionConfig, extension)) {
                Map<String, String> headers = new HashMap<>();
                headers.put("Access-Control-Allow-Origin", "*");
                headers.put("Access-Control-Allow-Headers", "X-Requested-With");
                headers.put("Access-Control-Allow-Methods", "GET,POST,OPTIONS");
                HybridLogUtils.e(""+requestUrl+"]");
                reportCacheHit(webView, "new", true, mimeType, requestUrl, url);
                return new WebResourceResponse(mimeType, encoding, 200, "", headers, inputStream);
            }
            HybridLogUtils.e(""+requestUrl+"]");

            reportCacheHit(webView, "new", false, mimeType, requestUrl, url);
            return new WebResourceResponse(mimeType, encoding, inputStream);
        } else {
            if(callback != null){
                callback.onMiss(requestUrl);
            }
            reportCacheMiss(webView, "", false, mimeType, requestUrl, url);
            return null;
        }
    }

    /**
     * Looks up a disk cache entry by key, MIME type and encoding, and builds a response only when
     * WebCacheManager judges the entry valid; otherwise it returns null, so resolveResponse moves
     * on to the stream sources.
     */
    WebResourceResponse resolveCachedEntry(WebView webView, String requestKey,
                                 String mimeType,
                                 String encoding,
                                 String requestUrl,
                                 String url,
                                 CacheCallback callback,
                                 String extension) {
        diskcache.DiskCache.CacheEntry entry = WebCacheManager.getInstance().getCacheEntry(requestKey, mimeType, encoding);
        HyLogUtils.logger.i("", "NewCacheEvent", entry != null, mimeType, requestUrl, url);
        if (WebCacheManager.getInstance().isEntryValid(entry)) {
            if(callback != null && CacheResponseUtils.isHyCachePage(requestUrl)) {
                callback.onHit(requestUrl);
            }
            if (CacheResponseUtils.needsCorsHeaders(extensionConfig, extension)) {
                Map<String, String> headers = new HashMap<>();
                headers.put("Access-Control-Allow-Origin", "*");
                headers.put("Access-Control-Allow-Headers", "X-Requested-With");
                headers.put("Access-Control-Allow-Methods", "GET,POST,OPTIONS");

                HybridLogUtils.e(""+requestUrl+"]");
                reportCacheHit(webView, "new", true, mimeType, requestUrl, url);

                // The entry's stream is opened only after validity and CORS have been decided, so
                // a rejected entry has no stream opened here.
                return new WebResourceResponse(mimeType, encoding, 200, "", headers, WebCacheManager.openEntryStream(entry));
            }
            HybridLogUtils.e(""+requestUrl+"]");
            reportCacheHit(webView, "new", false, mimeType, requestUrl, url);
            return new WebResourceResponse(
                    mimeType,
                    encoding,
                    WebCacheManager.openEntryStream(entry));
        }
        return null;
    }

    /**
     * resolveResponse calls onHit for -hycache.html pages served from cache and onMiss for any URL
     * whose stream lookup found nothing.
     */
    public interface CacheCallback {
        void onHit(String url);
        void onMiss(String url);
    }
}
