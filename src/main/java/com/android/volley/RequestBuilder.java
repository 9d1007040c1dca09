/*
 * Wraps one Request for chained configuration. Its static setters pass a cache entry, caching flag
 * or tag straight to any request.
 */
package com.android.volley;

public class RequestBuilder<T, R extends Request<T>> {

    public static void setCacheEntry(Request<?> request, Cache.Entry cacheEntry) {
        request.setCacheEntry(cacheEntry);
    }

    public static void setShouldCache(Request<?> request, boolean shouldCache) {
        request.setShouldCache(shouldCache);
    }

    public static void setTag(Request<?> request, Object tag) {
        request.setTag(tag);
    }

    private final R request;

    public RequestBuilder(R request) {
        this.request = request;
    }

    /**
     * Sets the flag on the wrapped request and returns this builder so that calls can be chained.
     */
    public RequestBuilder<T, R> withShouldCache(boolean shouldCache) {
        request.setShouldCache(shouldCache);
        return this;
    }
}
