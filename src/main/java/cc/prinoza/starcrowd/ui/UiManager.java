package cc.prinoza.starcrowd.ui;

import android.content.Context;
import android.content.MutableContextWrapper;
import android.os.Looper;

import com.syronix.widget.CacheHybridWebView;

import application.InitApplication;

/**
 * Keeps one web view built ahead of time (when the main thread is idle), so the first web page
 * opens without the cost of creating a WebView. Each prepared view is handed out once.
 */
public class UiManager {

    private static final UiManager INSTANCE = new UiManager();

    private CacheHybridWebView cachedWebView;
    private MutableContextWrapper cachedContext;

    public static UiManager getInstance() {
        return INSTANCE;
    }

    /**
     * Prepares a web view once the main thread is idle (by then the hybrid layer knows the
     * application). Call on the main thread.
     */
    public void init() {
        Looper.myQueue().addIdleHandler(() -> {
            prepare();
            return false;
        });
    }

    private void prepare() {
        if (cachedWebView != null || InitApplication.getApplication() == null) {
            return;
        }
        try {
            cachedContext = new MutableContextWrapper(InitApplication.getApplication());
            cachedWebView = new CacheHybridWebView(cachedContext);
        } catch (Throwable t) {
            // No WebView provider on this device: pages build their own view.
            cachedContext = null;
            t.printStackTrace();
        }
    }

    /** The prepared web view moved onto the given context, or null when none is ready. */
    public CacheHybridWebView getCachedWebView(Context context) {
        CacheHybridWebView webView = cachedWebView;
        if (webView == null || context == null) {
            return null;
        }
        cachedContext.setBaseContext(context);
        cachedWebView = null;
        cachedContext = null;
        return webView;
    }
}
