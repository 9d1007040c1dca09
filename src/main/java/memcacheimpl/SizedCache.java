package memcacheimpl;

import android.util.LruCache;

import memcache.Cache;

/**
 * A cache of at most maxSize entries; the least recently used entry goes first.
 */
public class SizedCache extends LruCache<String, Object> implements Cache {
    public SizedCache(int maxSize) {
        super(maxSize);
    }
}
