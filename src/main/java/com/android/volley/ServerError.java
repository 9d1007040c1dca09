package com.android.volley;

/**
 * The server answered with an error status, or with no body to read.
 */
public class ServerError extends VolleyError {

    public ServerError() {
    }

    public ServerError(String message) {
        super(message);
    }

    public ServerError(NetworkResponse response) {
        super(response);
    }
}
