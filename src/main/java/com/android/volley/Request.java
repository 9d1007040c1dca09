/*
 * Base class for a request: it keeps the method, URL, headers, tag, cache entry, retry policy and
 * cancel flag, and builds a form body from getParams. RequestQueue calls prepareUrl, getCacheKey
 * and parseNetworkResponse on its pool thread, and ExecutorDelivery calls deliverResponse or
 * deliverError on the handler's thread. Subclasses supply parsing and delivery and may override
 * getParams, getPriority and preHandleResponse.
 */
package com.android.volley;

import org.apache.http.HttpResponse;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Map;

/**
 * Base of every request of the in-house Volley: method, URL, headers, form body, and the hooks
 * the network and the delivery call (prepareUrl before sending, preHandleResponse on the raw
 * response, parseNetworkResponse off the main thread, deliverResponse/deliverError on it).
 */
public abstract class Request<T> {

    public interface Method {
        int GET = 0;
        int POST = 1;
        int PUT = 2;
        int DELETE = 3;
    }

    public enum Priority {
        LOW, NORMAL, HIGH, IMMEDIATE
    }

    private final int mMethod;
    private String mUrl;
    private final Response.ErrorListener mErrorListener;
    private final Map<String, String> mHeaders = new HashMap<>();
    /**
     * Each request starts with its own default policy of a 10000 ms timeout and one retry.
     */
    private RetryPolicy mRetryPolicy = new BaseDefaultRetryPolicy();
    private RequestQueue mRequestQueue;
    private Cache.Entry mCacheEntry;
    private Object mTag;
    private boolean mShouldCache = true;
    /**
     * Volatile because cancel may be called on one thread while the pool and delivery threads read
     * the flag.
     */
    private volatile boolean mCanceled;

    public Request(int method, String url, Response.ErrorListener listener) {
        mMethod = method;
        mUrl = url;
        mErrorListener = listener;
    }

    public int getMethod() {
        return mMethod;
    }

    public String getUrl() {
        return mUrl;
    }

    public void setUrl(String url) {
        mUrl = url;
    }

    /**
     * Sets the URL as given; JSON posts come here after their common params are appended.
     */
    public void setUrlForJsonPost(String url) {
        mUrl = url;
    }

    /**
     * Called on the network thread right before the request is sent.
     */
    public void prepareUrl() {
    }

    public String getCacheKey() {
        // For a GET to some URL the key is "0:" followed by that URL, so the same URL under
        // another method gets a different entry.
        return mMethod + ":" + getUrl();
    }

    public Map<String, String> getHeaders() {
        return mHeaders;
    }

    public void addRequestHeader(String key, String value) {
        // A null key or value is dropped silently rather than stored.
        if (key != null && value != null) {
            mHeaders.put(key, value);
        }
    }

    public Map<String, String> getParams() {
        return null;
    }

    protected String getParamsEncoding() {
        return "UTF-8";
    }

    public String getBodyContentType() {
        return "application/x-www-form-urlencoded; charset=" + getParamsEncoding();
    }

    public byte[] getBody() {
        Map<String, String> params = getParams();
        // With null or empty params there is no body at all, not an empty one.
        if (params == null || params.isEmpty()) {
            return null;
        }
        try {
            return com.android.volley.toolbox.o_2.b(params, getParamsEncoding()).getBytes(getParamsEncoding());
        } catch (UnsupportedEncodingException e) {
            // The encoding comes from getParamsEncoding, so a subclass returning an unknown
            // charset makes getBody fail with this runtime exception.
            throw new RuntimeException("Encoding not supported: " + getParamsEncoding(), e);
        }
    }

    public Priority getPriority() {
        return Priority.NORMAL;
    }

    public RetryPolicy getRetryPolicy() {
        return mRetryPolicy;
    }

    public void setRetryPolicy(RetryPolicy retryPolicy) {
        mRetryPolicy = retryPolicy;
    }

    public RequestQueue getRequestQueue() {
        return mRequestQueue;
    }

    /**
     * Package-private so that only the queue sets it, when the request is added.
     */
    void setRequestQueue(RequestQueue requestQueue) {
        mRequestQueue = requestQueue;
    }

    public void setCacheEntry(Cache.Entry entry) {
        mCacheEntry = entry;
    }

    public Cache.Entry getCacheEntry() {
        return mCacheEntry;
    }

    public void setShouldCache(boolean shouldCache) {
        mShouldCache = shouldCache;
    }

    public boolean shouldCache() {
        return mShouldCache;
    }

    public void setTag(Object tag) {
        mTag = tag;
    }

    public Object getTag() {
        return mTag;
    }

    public void cancel() {
        mCanceled = true;
    }

    public boolean isCanceled() {
        return mCanceled;
    }

    public void addMarker(String tag) {
        s_2.d("%s %s", tag, mUrl);
    }

    /**
     * Reads the body of the raw response; streamed requests override this to read it in parts.
     */
    public byte[] preHandleResponse(HttpResponse response) throws IOException, ServerError {
        return ResponseBodyReader.readBody(response);
    }

    protected abstract Response<T> parseNetworkResponse(NetworkResponse response);

    protected abstract void deliverResponse(T response);

    public void deliverError(VolleyError error) {
        // Without an error listener the error is dropped.
        if (mErrorListener != null) {
            mErrorListener.onErrorResponse(error);
        }
    }

    /**
     * Finishing only calls addMarker with the tag; nothing else is released here.
     */
    void finish(String tag) {
        addMarker(tag);
    }

    @Override
    public String toString() {
        // For example, a live request prints as "[ ] " followed by its URL and NORMAL.
        return (mCanceled ? "[X] " : "[ ] ") + getUrl() + " " + getPriority();
    }
}
