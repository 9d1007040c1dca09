/*
 * Every constructor except the NetworkResponse one leaves networkResponse null, so a non-null
 * networkResponse means the error was built from a server answer.
 */
package com.android.volley;

/**
 * A failed request; networkResponse is set when the server answered.
 */
public class VolleyError extends Exception {

    public final NetworkResponse networkResponse;

    public VolleyError() {
        networkResponse = null;
    }

    public VolleyError(NetworkResponse response) {
        networkResponse = response;
    }

    public VolleyError(String message) {
        super(message);
        networkResponse = null;
    }

    public VolleyError(Throwable cause) {
        super(cause);
        networkResponse = null;
    }
}
