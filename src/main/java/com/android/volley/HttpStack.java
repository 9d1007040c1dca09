package com.android.volley;

public interface HttpStack {

    /**
     * Runs one request and returns its m_2; failures surface as VolleyError.
     */
    m_2 performRequest(Request<?> request) throws VolleyError;

}
