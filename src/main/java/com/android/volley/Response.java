/*
 * Holds the outcome of one request: either a result with its cache entry, or a VolleyError. Both
 * constructors are private, so instances come only from success and failure. isSuccess checks only
 * that error is null, so a success with a null result still counts as a success.
 */
package com.android.volley;

public class Response<T> {

    public interface Listener<T> {
        /**
         * Called with the parsed result of a request.
         */
        void onResponse(T response);
    }

    public interface ErrorListener {
        /**
         * Called when a request has failed.
         */
        void onErrorResponse(VolleyError error);
    }

    public static <T> Response<T> success(T result, Cache.Entry cacheEntry) {
        return new Response<T>(result, cacheEntry);
    }

    public static <T> Response<T> failure(VolleyError error) {
        return new Response<T>(error);
    }

    public final T result;

    public final Cache.Entry cacheEntry;

    public final VolleyError error;

    public boolean isSuccess() {
        return error == null;
    }

    private Response(T result, Cache.Entry cacheEntry) {
        this.result = result;
        this.cacheEntry = cacheEntry;
        this.error = null;
    }

    private Response(VolleyError error) {
        this.result = null;
        this.cacheEntry = null;
        this.error = error;
    }

    /**
     * Mutable flag that defaults to false; it is the only non-final field.
     */
    public boolean intermediate = false;
}
