/*
 * Serves page resources from two stores. getCachedStream looks a key up in its module's unpacked
 * package, found through RouterManager and the module's resource hash. The entry methods go
 * through one DiskCache under the app cache directory. One instance is created lazily and shared.
 */
package com.syronix.cache;

import android.text.TextUtils;

import com.syronix.router.RouteModel;
import com.syronix.router.RouterManager;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

import application.InitApplication;
import cache.CacheFileUtil;
import diskcache.DiskCache;

/**
 * Serves page resources from the unpacked offline packages and the resource disk cache. A key is
 * a request path without its leading slash, such as {@code static/hy/<module>/page/a/index.html}.
 */
public class WebCacheManager {

    /** How a page's resources are cached. */
    public enum CacheStrategy {
        NORMAL,
        FORCE
    }

    /**
     * volatile lets the double-checked creation in getInstance hand other threads a fully built
     * instance.
     */
    private static volatile WebCacheManager instance;

    private final DiskCache diskCache;

    private WebCacheManager() {
        diskCache = new DiskCache(new File(InitApplication.getApplication().getCacheDir(), DiskCache.WEB_CACHE_DIR));
    }

    public static WebCacheManager getInstance() {
        if (instance == null) {
            synchronized (WebCacheManager.class) {
                if (instance == null) {
                    instance = new WebCacheManager();
                }
            }
        }
        return instance;
    }

    /** The resource from the module's unpacked package, or null. */
    public InputStream getCachedStream(String key) {
        String moduleName = RouterManager.getModuleName("/" + key);
        if (TextUtils.isEmpty(moduleName)) {
            return null;
        }
        RouteModel.Module module = RouterManager.instance().getModuleByModuleName(moduleName);
        if (module == null || module.resources == null || TextUtils.isEmpty(module.resources.hash)) {
            return null;
        }
        // The suffix is everything after the first occurrence of the module name. For example, the
        // key static/hy/mod/page/a/index.html with module mod gives /page/a/index.html, which is
        // looked up under the module dir plus the hash.
        String suffix = key.substring(key.indexOf(moduleName) + moduleName.length());
        File base = new File(CacheFileUtil.getModuleDir(moduleName), module.resources.hash);
        File file = new File(base, suffix);
        try {
            // Comparing canonical paths rejects a suffix that climbs out of the hash directory
            // through ../ segments; a directory or a missing file also gives null.
            if (!file.getCanonicalPath().startsWith(base.getCanonicalPath() + File.separator) || !file.isFile()) {
                return null;
            }
            return new BufferedInputStream(new FileInputStream(file));
        } catch (IOException e) {
            return null;
        }
    }

    public DiskCache.CacheEntry getCacheEntry(String key, String mimeType, String encoding) {
        return diskCache.get(key, mimeType, encoding);
    }

    public boolean isEntryValid(DiskCache.CacheEntry entry) {
        return entry != null && entry.file.isFile();
    }

    /**
     * The caller owns the returned stream and must close it; a file that can't be opened gives
     * null.
     */
    public static InputStream openEntryStream(DiskCache.CacheEntry entry) {
        try {
            return new BufferedInputStream(new FileInputStream(entry.file));
        } catch (IOException e) {
            return null;
        }
    }
}
