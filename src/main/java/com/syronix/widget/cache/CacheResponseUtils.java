/*
 * Static helpers shared by the cache handlers: canned responses for an empty body and for the
 * favicon asset, plus string tests on request URLs and file extensions.
 */
package com.syronix.widget.cache;

import android.content.Context;
import android.text.TextUtils;

import androidx.collection.ArraySet;

import com.syronix.cache.CacheExtensionConfig;
import com.syronix.common.web.WebResourceResponse;

import util.UrlUtils;

import java.io.BufferedInputStream;
import java.io.ByteArrayInputStream;
import java.util.Set;

public class CacheResponseUtils {

    public static final String EMPTY_ORIGIN = "";
    private static Set<String> cacheKeys = new ArraySet<>(10);

    /**
     * Builds a new zero-byte text/plain body on each call, so no stream is shared between
     * responses; the handlers return it for blacklisted requests.
     */
    public static WebResourceResponse emptyResponse() {
        ByteArrayInputStream inputStream = new ByteArrayInputStream("".getBytes());
        return new WebResourceResponse("text/plain", "utf-8",inputStream);
    }


    /**
     * Charset is null because the body is binary; if the asset can't be opened, the stack trace is
     * printed and null is returned.
     */
    public static WebResourceResponse faviconResponse(Context context) {
        try {
            return new WebResourceResponse("image/png", null, new BufferedInputStream(context.getAssets().open("hybrid_favicon.ico")));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Only the path from UrlUtils.getPath is checked; for example, /p/home-hycache.html gives true
     * and an empty path gives false.
     */
    public static boolean isHyCachePage(String url) {
        String requestPath = UrlUtils.getPath(url);
        if (!TextUtils.isEmpty(requestPath) && requestPath.endsWith("-hycache.html")) {
            return true;
        }
        return false;
    }

    /**
     * This is a plain prefix test, so both http: and https: URLs pass.
     */
    public static boolean isHttpUrl(String url) {
        return !TextUtils.isEmpty(url) && url.startsWith("http");
    }
    public static boolean isSameUrl(String requestUrl, String url) {
        return TextUtils.equals(requestUrl, url);
    }

    public static boolean matchesOrigin(String liveCacheWebDomain) {
        return !TextUtils.isEmpty(liveCacheWebDomain) && liveCacheWebDomain.startsWith(EMPTY_ORIGIN);
    }

    public static boolean needsCorsHeaders(CacheExtensionConfig cacheExtensionConfig, String extension) {
        return cacheExtensionConfig.isCorsExtension(extension);
    }
}
