package com.android.volley;

import java.util.Collections;
import java.util.Map;

/**
 * What the network hands back: status code, body and headers.
 */
public class NetworkResponse {

    public final int statusCode;

    public final byte[] data;

    public final Map<String, String> headers;

    public NetworkResponse(int statusCode, byte[] data, Map<String, String> headers) {
        this.statusCode = statusCode;
        this.data = data;
        this.headers = headers != null ? headers : Collections.<String, String>emptyMap();
    }
}
