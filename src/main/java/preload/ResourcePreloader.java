/*
 * Keeps one shared preloader whose preload copies the list and fetches its urls in order on a
 * daemon thread. Each body goes to the web disk cache and each url is recorded in the cache
 * database. Progress goes to the listener through the main-thread handler, and the first failure
 * ends the run with onError. release marks this instance stopped and clears the singleton, so
 * later work uses a new instance.
 */
package preload;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.cache.CacheEntry;
import application.InitApplication;
import cc.prinoza.starcrowd.room.CacheDatabase;
import diskcache.DiskCache;
import util.UrlUtils;

/**
 * Fetches page resources into the web resource cache, one after another on a worker thread, so
 * pages later load them from the cache (keyed by path, as the cache handler looks them up). Each
 * fetched url is listed in the app's cache database, where pages check what is preloaded.
 */
public class ResourcePreloader {

    private static ResourcePreloader instance;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private volatile ResourcePreloadListener listener;
    /**
     * Set once by release and never cleared; the worker checks it between resources, and post
     * checks it before calling the listener.
     */
    private volatile boolean released;

    public static synchronized ResourcePreloader getInstance() {
        if (instance == null) {
            instance = new ResourcePreloader();
        }
        return instance;
    }

    public void setListener(ResourcePreloadListener listener) {
        this.listener = listener;
    }

    public void preload(List<PreloadResource> resources) {
        // Copied so the caller may change its list while the worker runs.
        final List<PreloadResource> list = new ArrayList<>(resources);
        final DiskCache cache = new DiskCache(
                new File(InitApplication.getApplication().getCacheDir(), DiskCache.WEB_CACHE_DIR));
        Thread thread = new Thread(() -> {
            int finished = 0;
            for (PreloadResource resource : list) {
                if (released) {
                    return;
                }
                // A failed fetch stops the run: the remaining resources are not tried, and -1
                // tells post to report an error.
                if (!fetch(cache, resource.url)) {
                    post(-1, list.size());
                    return;
                }
                // finished counts fetched resources, so with three urls the listener sees 1/3, 2/3
                // and then 3/3.
                post(++finished, list.size());
            }
        }, "resource-preload");
        thread.setDaemon(true);
        thread.start();
    }

    private static boolean fetch(DiskCache cache, String url) {
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(20000);
            // Any status but 200 counts as a failure, and nothing is cached.
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                return false;
            }
            String key = UrlUtils.getPath(url);
            try (InputStream in = connection.getInputStream()) {
                // The cache key drops one leading slash: a path "/js/app.js" is stored as
                // "js/app.js".
                cache.put(key.startsWith("/") ? key.substring(1) : key, in);
            }
            record(url);
            return true;
        } catch (Exception e) {
            return false;
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    private static void record(String url) {
        CacheEntry entry = new CacheEntry();
        entry.setUrl(url);
        entry.setTs(System.currentTimeMillis());
        try {
            CacheDatabase.getInstance(InitApplication.getApplication()).getCacheDao()
                    .insert(Collections.singletonList(entry));
        } catch (RuntimeException e) {
            // The resource stays cached; only the listing failed.
        }
    }

    private void post(final int finished, final int total) {
        mainHandler.post(() -> {
            // The listener is read when the message runs, not when it was posted, so a listener
            // set or cleared in between decides who hears it.
            ResourcePreloadListener current = listener;
            if (current == null || released) {
                return;
            }
            if (finished < 0) {
                current.onError();
            } else {
                current.onProgress(finished, total);
            }
        });
    }

    /** Stops the running preload and forgets the listener; the next getInstance starts afresh. */
    public void release() {
        synchronized (ResourcePreloader.class) {
            released = true;
            listener = null;
            instance = null;
        }
    }
}
