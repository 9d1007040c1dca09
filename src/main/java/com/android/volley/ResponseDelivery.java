/*
 * Posts a parsed response, optionally followed by a Runnable, or posts an error for a request.
 */
package com.android.volley;

public interface ResponseDelivery {

    void postResponse(Request<?> request, Response<?> response);

    void postResponse(final Request<?> request, final Response<?> response, final Runnable runnable);

    void postError(Request<?> request, VolleyError error);

}
