package com.syronix.hybrid;

import android.webkit.WebView;

/**
 * Entry of the hybrid web container: takes the app's settings once, at start.
 */
public class HybridWebViewSdk {

    /** What the app tells the container. */
    public interface Config {
        /** Whether the pages may be inspected from a desktop browser. */
        boolean isWebContentsDebuggingEnabled();
    }

    private static volatile Config config;

    public static void init(Config sdkConfig) {
        config = sdkConfig;
        WebView.setWebContentsDebuggingEnabled(sdkConfig.isWebContentsDebuggingEnabled());
    }

    /** The settings given to init, or null before it. */
    public static Config getConfig() {
        return config;
    }
}
