/*
 * Base for request interceptors: a subclass calls reportCacheHit or reportCacheMiss for each page
 * resource it handles, and each call writes one error-level log line through HybridLogUtils.
 */
package com.syronix.widget.cache;

import com.syronix.common.web.WebView;
import com.syronix.hybrid.util.HybridLogUtils;

/**
 * Base of the request interceptors: reports whether a page resource came from the cache.
 */
public class CacheHandler {

    protected void reportCacheHit(WebView webView, String tag, boolean cors, String mimeType, String requestUrl,
                                  String pageUrl) {
        HybridLogUtils.e("cache hit [" + tag + "] cors=" + cors + " " + mimeType + " " + requestUrl + " page " + pageUrl);
    }

    protected void reportCacheMiss(WebView webView, String tag, boolean cors, String mimeType, String requestUrl,
                                   String pageUrl) {
        // The miss line carries the tag, MIME type and both URLs, but not the cors flag.
        HybridLogUtils.e("cache miss [" + tag + "] " + mimeType + " " + requestUrl + " page " + pageUrl);
    }
}
