/*
 * Keeps a hybrid screen's web view from holding memory while the screen is stopped. On stop,
 * memory callbacks are registered on the application context, and only for owners that are both an
 * a_2 and a Context. A memory warning then hands the shared bundle to the host once and marks the
 * view dropped. On the next start the callbacks are removed. If a drop happened, the same bundle
 * goes to host.s and the host's web view, when present, loads the saved mUrl.
 */
package cc.prinoza.starcrowd.hybrid.constraint;

import android.content.ComponentCallbacks2;
import android.content.Context;
import android.content.res.Configuration;

import androidx.annotation.NonNull;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import com.syronix.widget.CacheHybridWebView;

import g2.a_2;

/**
 * Watches a hybrid screen: while it is stopped and the system runs short of memory, its web view
 * is dropped; when the screen starts again, the web view is built again on the same address.
 */
public class HybridContainerObserver implements DefaultLifecycleObserver {

    /**
     * The same bundle object is passed to host.a on drop and to host.s on start, and its mUrl is
     * read after that.
     */
    private final WebViewBundle bundle = new WebViewBundle();
    private ComponentCallbacks2 memoryCallbacks;
    private Context appContext;
    private boolean dropped;

    @Override
    public void onStop(@NonNull LifecycleOwner owner) {
        // The memoryCallbacks check keeps a second onStop from registering a second set of
        // callbacks before onStart removes the first.
        if (!(owner instanceof a_2) || !(owner instanceof Context) || memoryCallbacks != null) {
            return;
        }
        final a_2 host = (a_2) owner;
        appContext = ((Context) owner).getApplicationContext();
        memoryCallbacks = new ComponentCallbacks2() {
            @Override
            public void onTrimMemory(int level) {
                // Levels from TRIM_MEMORY_MODERATE up, such as COMPLETE, drop the view; lower
                // levels such as BACKGROUND are ignored.
                if (level >= TRIM_MEMORY_MODERATE) {
                    drop(host);
                }
            }

            @Override
            public void onLowMemory() {
                drop(host);
            }

            @Override
            public void onConfigurationChanged(@NonNull Configuration newConfig) {
            }
        };
        appContext.registerComponentCallbacks(memoryCallbacks);
    }

    @Override
    public void onStart(@NonNull LifecycleOwner owner) {
        // Callbacks are removed on every start, dropped or not, so memory warnings while the
        // screen is visible never drop it.
        unregister();
        if (!dropped || !(owner instanceof a_2)) {
            return;
        }
        dropped = false;
        a_2 host = (a_2) owner;
        host.s(bundle);
        CacheHybridWebView webView = host.b();
        if (webView != null && bundle.mUrl != null) {
            webView.loadUrl(bundle.mUrl);
        }
    }

    @Override
    public void onDestroy(@NonNull LifecycleOwner owner) {
        unregister();
    }

    private void drop(a_2 host) {
        // The dropped flag limits repeated warnings to one drop. When host.b() returns null
        // nothing is dropped, and onStart then has nothing to restore.
        if (!dropped && host.b() != null) {
            host.a(bundle);
            dropped = true;
        }
    }

    private void unregister() {
        if (memoryCallbacks != null) {
            appContext.unregisterComponentCallbacks(memoryCallbacks);
            memoryCallbacks = null;
        }
    }
}
