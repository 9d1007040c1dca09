/*
 * Holds a response that a WebViewClient builds for a page request; WebView converts it with
 * toPlatform for the system web view.
 */
package com.syronix.common.web;

import java.io.InputStream;
import java.util.Map;

/**
 * A response served to a page in place of a network load.
 */
public class WebResourceResponse {

    private final String mimeType;
    private final String encoding;
    private final int statusCode;
    private final String reasonPhrase;
    private final Map<String, String> headers;
    private final InputStream data;

    /**
     * Status 0 marks a response with no status, reason or headers.
     */
    public WebResourceResponse(String mimeType, String encoding, InputStream data) {
        this(mimeType, encoding, 0, null, null, data);
    }

    public WebResourceResponse(String mimeType, String encoding, int statusCode, String reasonPhrase,
                               Map<String, String> headers, InputStream data) {
        this.mimeType = mimeType;
        this.encoding = encoding;
        this.statusCode = statusCode;
        this.reasonPhrase = reasonPhrase;
        this.headers = headers;
        this.data = data;
    }

    public InputStream getData() {
        return data;
    }

    public String getMimeType() {
        return mimeType;
    }

    android.webkit.WebResourceResponse toPlatform() {
        // Without a status code, the three-argument platform constructor is used, so no status
        // line or headers are sent.
        if (statusCode == 0) {
            return new android.webkit.WebResourceResponse(mimeType, encoding, data);
        }
        // The platform refuses an empty reason phrase.
        String reason = reasonPhrase == null || reasonPhrase.isEmpty() ? "OK" : reasonPhrase;
        // A non-zero status uses the full constructor with the fallback reason. For example,
        // status 404 with a null reason is sent with reason OK.
        return new android.webkit.WebResourceResponse(mimeType, encoding, statusCode, reason, headers, data);
    }
}
