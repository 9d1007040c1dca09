/*
 * Holds the timeout and retry count for one request, growing the timeout on every retry call and
 * rethrowing the error once the count passes the maximum; setTimeout and b replace the current
 * timeout outright.
 */
package com.android.volley;

/**
 * Timeout and retry count of one request; each retry grows the timeout by the backoff factor.
 */
public class BaseDefaultRetryPolicy implements RetryPolicy {

    public static final int DEFAULT_TIMEOUT_MS = 10000;
    public static final int DEFAULT_MAX_RETRIES = 1;
    public static final float DEFAULT_BACKOFF_MULT = 1f;

    private int mCurrentTimeoutMs;
    private int mCurrentRetryCount;
    private final int mMaxNumRetries;
    private final float mBackoffMultiplier;

    public BaseDefaultRetryPolicy() {
        this(DEFAULT_TIMEOUT_MS, DEFAULT_MAX_RETRIES, DEFAULT_BACKOFF_MULT);
    }

    public BaseDefaultRetryPolicy(int initialTimeoutMs, int maxNumRetries, float backoffMultiplier) {
        mCurrentTimeoutMs = initialTimeoutMs;
        mMaxNumRetries = maxNumRetries;
        mBackoffMultiplier = backoffMultiplier;
    }

    @Override
    public int getCurrentTimeout() {
        return mCurrentTimeoutMs;
    }

    @Override
    public int getCurrentRetryCount() {
        return mCurrentRetryCount;
    }

    @Override
    public void retry(VolleyError error) throws VolleyError {
        mCurrentRetryCount++;
        // The timeout grows by its current value times the multiplier: with the defaults, 10000 ms
        // becomes 20000 ms, so a factor of 1 doubles it on each retry.
        mCurrentTimeoutMs += (int) (mCurrentTimeoutMs * mBackoffMultiplier);
        // The count is raised before this check, so with one allowed retry the first call returns
        // and the second throws the error.
        if (mCurrentRetryCount > mMaxNumRetries) {
            throw error;
        }
    }

    @Override
    public void setTimeout(int timeoutBaseMillis) {
        mCurrentTimeoutMs = timeoutBaseMillis;
    }

    /**
     * The per-request timeout an input asks for ("timeout" config).
     */
    public void b(int timeoutMs) {
        setTimeout(timeoutMs);
    }
}
