/*
 * Posts each result or error to the given handler, where deliver checks for cancellation, hands
 * the result or error to the request, finishes it unless the response is intermediate, then runs
 * the optional runnable.
 */
package com.android.volley;

import android.os.Handler;

import java.util.concurrent.Executor;

/**
 * Delivers results and errors on the handler's thread; a request canceled meanwhile gets nothing.
 */
public class ExecutorDelivery implements ResponseDelivery {

    private final Executor mResponsePoster;

    public ExecutorDelivery(final Handler handler) {
        // Any Runnable passed to execute is posted to the handler, so delivery happens on that
        // handler's looper thread.
        mResponsePoster = handler::post;
    }

    @Override
    public void postResponse(Request<?> request, Response<?> response) {
        postResponse(request, response, null);
    }

    @Override
    public void postResponse(Request<?> request, Response<?> response, Runnable runnable) {
        request.addMarker("post-response");
        mResponsePoster.execute(() -> deliver(request, response, runnable));
    }

    @Override
    public void postError(Request<?> request, VolleyError error) {
        request.addMarker("post-error");
        mResponsePoster.execute(() -> deliver(request, Response.failure(error), null));
    }

    @SuppressWarnings("unchecked")
    private static void deliver(Request<?> request, Response<?> response, Runnable runnable) {
        // This check runs on the delivery thread, so a cancel made after the response was posted
        // still stops delivery.
        if (request.isCanceled()) {
            request.finish("canceled-at-delivery");
            return;
        }
        if (response.isSuccess()) {
            ((Request<Object>) request).deliverResponse(response.result);
        } else {
            request.deliverError(response.error);
        }
        // An intermediate response leaves the request open for a later final response to finish
        // it.
        if (!response.intermediate) {
            request.finish("done");
        }
        if (runnable != null) {
            runnable.run();
        }
    }
}
