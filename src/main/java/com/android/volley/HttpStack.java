package com.android.volley;

public interface HttpStack {

    /**
     * Runs one request and returns its NetworkResponse; failures surface as VolleyError.
     */
    NetworkResponse performRequest(Request<?> request) throws VolleyError;

}
