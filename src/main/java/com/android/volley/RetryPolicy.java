/*
 * Tracks a request's current timeout and retry count; retry may throw VolleyError.
 */
package com.android.volley;

public interface RetryPolicy {

    int getCurrentTimeout();

    int getCurrentRetryCount();

    void retry(VolleyError error) throws VolleyError;

    void setTimeout(int timeoutBaseMillis);
}
