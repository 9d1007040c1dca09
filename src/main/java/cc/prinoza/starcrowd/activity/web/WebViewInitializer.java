package cc.prinoza.starcrowd.activity.web;

import android.os.Build;

import cc.prinoza.starcrowd.base.CustomApplication;

import com.baidu.homework.common.ui.widget.HybridWebView;
import com.syronix.common.web.WebSettings;

import xg.c_2;

/**
 * The web view settings of the app's pages: scripts and storage on, the app's package and version
 * in the user agent, and remote debugging in debug builds.
 */
public class WebViewInitializer implements c_2 {

    @Override
    public void a(HybridWebView webView) {
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setDatabaseEnabled(true);
        settings.setMediaPlaybackRequiresUserGesture(false);
        if (Build.VERSION.SDK_INT >= 21) {
            settings.setMixedContentMode(android.webkit.WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        String userAgent = settings.getUserAgent();
        String suffix = " " + webView.getContext().getPackageName() + "/" + CustomApplication.getVersionName();
        if (userAgent == null || !userAgent.endsWith(suffix)) {
            settings.setUserAgent((userAgent == null ? "" : userAgent) + suffix);
        }
        if (CustomApplication.isDebug()) {
            android.webkit.WebView.setWebContentsDebuggingEnabled(true);
        }
    }
}
