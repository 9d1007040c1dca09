package com.android.volley.toolbox;

import com.android.volley.BaseDefaultRetryPolicy;

/**
 * The retry policy the host app hands out for its requests.
 */
public class r_2 extends BaseDefaultRetryPolicy {

    public r_2(int initialTimeoutMs, int maxNumRetries) {
        super(initialTimeoutMs, maxNumRetries, DEFAULT_BACKOFF_MULT);
    }
}
