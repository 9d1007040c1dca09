package com.syronix.cache;

import android.text.TextUtils;
import android.webkit.MimeTypeMap;

import java.io.File;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import application.InitApplication;
import diskcache.DiskCache;
import util.UrlUtils;

/**
 * Which page resources may be served from the cache, by file extension.
 */
public class CacheExtensionConfig {

    // Media is streamed and never cached.
    private static final Set<String> BLACKLIST = new HashSet<>(Arrays.asList("mp4", "mp3", "m3u8", "wav", "apk"));
    // Fonts are loaded with cross-origin checks.
    private static final Set<String> CORS = new HashSet<>(Arrays.asList("woff", "woff2", "ttf", "otf", "eot"));

    public static String getExtension(String url) {
        String path = UrlUtils.getPath(url);
        int slash = path.lastIndexOf('/');
        int dot = path.lastIndexOf('.');
        return dot > slash ? path.substring(dot + 1).toLowerCase() : "";
    }

    /** The cache key of a page resource: its path without the leading slash. */
    public static String e(String url) {
        String path = UrlUtils.getPath(url);
        return path.startsWith("/") ? path.substring(1) : path;
    }

    /** Drops the cached copy stored under the key; nothing is kept for it, so the kept text is null. */
    public static String f(String key) {
        File dir = new File(InitApplication.getApplication().getCacheDir(), DiskCache.WEB_CACHE_DIR);
        DiskCache.CacheEntry entry = new DiskCache(dir).get(key, null, null);
        if (entry != null) {
            entry.file.delete();
        }
        return null;
    }

    public boolean isBlacklisted(String url) {
        return BLACKLIST.contains(getExtension(url));
    }

    public boolean isCorsExtension(String extension) {
        return extension != null && CORS.contains(extension.toLowerCase());
    }

    /** The mime type of the url's file, or null when it has no known one. */
    public String getMimeType(String url) {
        String extension = getExtension(url);
        if (TextUtils.isEmpty(extension)) {
            return null;
        }
        switch (extension) {
            case "js":
                return "application/javascript";
            case "css":
                return "text/css";
            case "html":
                return "text/html";
            default:
                return MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
        }
    }
}
