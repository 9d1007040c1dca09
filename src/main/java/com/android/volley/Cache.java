/*
 * A store of cached responses by key, whose entries carry the body, the headers and two absolute
 * deadlines in epoch milliseconds.
 */
package com.android.volley;

import java.util.Collections;
import java.util.Map;

/**
 * Response cache keyed by the request's cache key.
 */
public interface Cache {

    Entry get(String key);

    void put(String key, Entry entry);

    void initialize();

    class Entry {
        public byte[] data;
        public String etag;
        public long serverDate;
        public long lastModified;
        public long ttl;
        public long softTtl;
        public Map<String, String> responseHeaders = Collections.emptyMap();

        /**
         * ttl and softTtl are absolute times compared with the wall clock, not durations; an entry
         * with a ttl of 0 is always expired.
         */
        public boolean isExpired() {
            return ttl < System.currentTimeMillis();
        }

        public boolean refreshNeeded() {
            return softTtl < System.currentTimeMillis();
        }
    }
}
