package com.syronix.common.web;

import android.net.Uri;

/**
 * A resource request of a page: its address and whether it loads the main frame.
 */
public class WebResourceRequest {

    private final Uri url;
    private final boolean forMainFrame;

    public WebResourceRequest(Uri url, boolean forMainFrame) {
        this.url = url;
        this.forMainFrame = forMainFrame;
    }

    public Uri getUrl() {
        return url;
    }

    public boolean isForMainFrame() {
        return forMainFrame;
    }
}
