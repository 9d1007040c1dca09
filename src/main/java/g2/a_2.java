package g2;

import cc.prinoza.starcrowd.hybrid.constraint.WebViewBundle;

import com.syronix.widget.CacheHybridWebView;

/**
 * A screen whose web view may be dropped while it is in the background and built again when it
 * comes back.
 */
public interface a_2 {

    /** The screen's web view, or null while it is dropped. */
    CacheHybridWebView b();

    /** Drops the web view, keeping what is needed to show the page again in the bundle. */
    void a(WebViewBundle webViewBundle);

    /** Builds the web view again after {@link #a}. */
    void s(WebViewBundle webViewBundle);
}
