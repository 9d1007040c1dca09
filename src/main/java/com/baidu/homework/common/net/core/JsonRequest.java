/*
 * Volley request that sends an InputBase's JSON text as a UTF-8 body with a JSON content type. For
 * POST requests, prepareUrl builds the URL from the input once, and setUrl filters it and sets
 * urlPrepared so later prepareUrl calls skip rebuilding it.
 */
package com.baidu.homework.common.net.core;

import com.android.volley.Response;
import com.baidu.homework.common.net.Net;
import com.baidu.homework.common.net.NetController;
import com.baidu.homework.common.net.model.v1.common.InputBase;

import java.io.UnsupportedEncodingException;

public class JsonRequest<T> extends HWRequest<T> {

    private static final String PROTOCOL_CHARSET = "utf-8";
    private static final String PROTOCOL_CONTENT_TYPE =
            String.format("application/json; charset=%s", PROTOCOL_CHARSET);

    public JsonRequest(InputBase inputBase, Response.Listener<T> listener, Response.ErrorListener errListener) {
        super(inputBase, null, null, null, listener, errListener);
    }

    @Override
    public String getBodyContentType() {
        return PROTOCOL_CONTENT_TYPE;
    }

    @Override
    public byte[] getBody() {
        byte[] body = null;
        try {
            // If the charset is rejected, the stack trace is printed and null is returned as the
            // body.
            body = mInputBase.getJsonBody().getBytes(getParamsEncoding());
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return body;
    }

    @Override
    protected String getParamsEncoding() {
        return PROTOCOL_CHARSET;
    }

    @Override
    public void prepareUrl() {
        // method 1 is POST
        if (!urlPrepared && getMethod() == 1) {
            if (mInputBase != null) {
                // The input's string form is used as the base URL, with common parameters
                // appended.
                String url = Net.appendUniqueCommonParamsForUrl(mInputBase.toString(), null);
                setUrl(url);
            }
        }

        // The raw response is cleared on every call, including when the URL was already prepared.
        rawResponse = "";
    }

    @Override
    public void setUrl(String url) throws IllegalStateException {
        url = NetController.filterUrl(url);
        // Setting the flag here also covers URLs set directly by callers, so a later prepareUrl
        // keeps them.
        urlPrepared = true;
        super.setUrlForJsonPost(url);
    }

}
