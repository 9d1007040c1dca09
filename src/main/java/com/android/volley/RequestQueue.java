/*
 * Runs each added request as a task on a fixed thread pool: a cacheable GET is answered from a
 * cache entry that has not expired; otherwise the stack performs it, a successful parsed response
 * with a cache entry is stored, and the outcome goes to the delivery. start must run before add,
 * since add hands work to the executor that start creates.
 */
package com.android.volley;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs requests on a fixed pool of network threads and hands the results to the delivery.
 * GET requests that may be cached are answered from the cache while their entry is fresh.
 */
public class RequestQueue {

    private final Cache mCache;
    private final HttpStack mNetwork;
    private final int mThreadPoolSize;
    private final ResponseDelivery mDelivery;
    private ExecutorService mExecutor;

    public RequestQueue(Cache cache, HttpStack network, int threadPoolSize, ResponseDelivery delivery) {
        mCache = cache;
        mNetwork = network;
        mThreadPoolSize = threadPoolSize;
        mDelivery = delivery;
    }

    public void start() {
        // Calling start again shuts down the old pool first, interrupting its running tasks.
        stop();
        mExecutor = Executors.newFixedThreadPool(mThreadPoolSize);
        // Cache initialization is queued as a task on the same pool rather than run on the
        // caller's thread.
        mExecutor.execute(mCache::initialize);
    }

    public void stop() {
        if (mExecutor != null) {
            mExecutor.shutdownNow();
        }
    }

    public <T> Request<T> add(final Request<T> request) {
        request.setRequestQueue(this);
        mExecutor.execute(() -> dispatch(request));
        return request;
    }

    /**
     * The delivery that results go through.
     */
    public ResponseDelivery e() {
        return mDelivery;
    }

    private void dispatch(Request<?> request) {
        // A request canceled before its task runs is dropped without touching the cache or the
        // network.
        if (request.isCanceled()) {
            request.finish("network-discard-cancelled");
            return;
        }
        try {
            request.prepareUrl();
            boolean cacheable = request.shouldCache() && request.getMethod() == Request.Method.GET;
            if (cacheable) {
                Cache.Entry entry = mCache.get(request.getCacheKey());
                // Only the hard ttl is checked here; an entry past its soft ttl but not its ttl is
                // still served as a 200 response.
                if (entry != null && !entry.isExpired()) {
                    request.addMarker("cache-hit");
                    post(request, request.parseNetworkResponse(new NetworkResponse(200, entry.data, entry.responseHeaders)));
                    return;
                }
            }
            NetworkResponse networkResponse = mNetwork.performRequest(request);
            Response<?> response = request.parseNetworkResponse(networkResponse);
            if (cacheable && response.isSuccess() && response.cacheEntry != null) {
                mCache.put(request.getCacheKey(), response.cacheEntry);
            }
            post(request, response);
        } catch (VolleyError error) {
            mDelivery.postError(request, error);
        } catch (Exception e) {
            // Any other exception, including one from parsing, is wrapped so that the request
            // still gets an error delivered.
            mDelivery.postError(request, new VolleyError(e));
        }
    }

    private void post(Request<?> request, Response<?> response) {
        if (response.isSuccess()) {
            mDelivery.postResponse(request, response);
        } else {
            mDelivery.postError(request, response.error);
        }
    }
}
