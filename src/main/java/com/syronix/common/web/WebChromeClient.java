package com.syronix.common.web;

import android.graphics.Bitmap;

/**
 * Browser-chrome events of a {@link WebView}: title, progress and the video poster.
 */
public class WebChromeClient {

    public Bitmap getDefaultVideoPoster() {
        return null;
    }

    public void onReceivedTitle(WebView view, String title) {
    }

    public void onProgressChanged(WebView view, int newProgress) {
    }
}
