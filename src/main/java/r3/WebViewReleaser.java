package r3;

import android.view.ViewGroup;

import com.baidu.homework.common.ui.widget.HybridWebView;

/**
 * Detaches a hybrid web view from its screen and drops its listeners and kept actions.
 */
public class WebViewReleaser {

    public static void release(HybridWebView webView) {
        if (webView == null) {
            return;
        }
        webView.release();
        if (webView.getParent() instanceof ViewGroup) {
            ((ViewGroup) webView.getParent()).removeView(webView);
        }
    }
}
