package memcache;

/**
 * An in-memory cache that CacheRegistry can hold.
 */
public interface Cache {
}
