package com.android.volley;

public interface HttpStack {

    /**
     * Runs one request and returns its m_2; failures surface as VolleyError.
     */
    NetworkResponse performRequest(Request<?> request) throws VolleyError;

}
