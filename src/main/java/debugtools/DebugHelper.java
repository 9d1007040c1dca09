package debugtools;

import android.webkit.WebView;

/**
 * Debug switches of QA builds: web pages become inspectable from a desktop browser.
 */
public final class DebugHelper {

    private DebugHelper() {
    }

    public static void enable() {
        WebView.setWebContentsDebuggingEnabled(true);
    }
}
