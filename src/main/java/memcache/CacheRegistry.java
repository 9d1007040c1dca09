package memcache;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Holds the in-memory caches registered at start, so debug tools can reach them.
 */
public final class CacheRegistry {
    private static final List<Cache> CACHES = new CopyOnWriteArrayList<>();

    private CacheRegistry() {
    }

    public static void register(Cache cache) {
        if (cache != null && !CACHES.contains(cache)) {
            CACHES.add(cache);
        }
    }
}
