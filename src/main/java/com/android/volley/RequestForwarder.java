/*
 * Passes the given o_2 request to u_2.a without other handling.
 */
package com.android.volley;

public class RequestForwarder {

    public static void forward(final o_2 request) {
        com.android.volley.toolbox.u_2.a(request);
    }

}
