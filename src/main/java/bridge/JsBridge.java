/*
 * Gives hybrid web pages a script object that runs app actions and can close the hosting screen.
 * The a method installs one Port per web view; its two script methods move each call onto the main
 * thread. postMessage parses the JSON, passes action and params to the action handler, and hands
 * the result to the replier, which turns callback name and result into script run in the page.
 * close climbs the view's context chain to the first screen that is an ActionListener.
 */
package bridge;

import android.content.Context;
import android.content.ContextWrapper;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.webkit.JavascriptInterface;

import com.baidu.homework.common.ui.widget.HybridWebView;
import com.syronix.common.web.WebView;

import org.json.JSONException;
import org.json.JSONObject;

import wg.e_2;
import wg.f_2;
import wg.i_2;

/**
 * The script bridge of the app's hybrid screens. The page posts
 * {@code JsBridge.postMessage('{"action":…,"params":{…},"callback":"fn"}')}; the action runs on the
 * main thread through the action handler, and its reply reaches {@code fn}. The page may also ask
 * its screen to close with {@code JsBridge.close(code)}.
 */
public class JsBridge implements e_2 {

    public static final String NAME = "JsBridge";

    /** A screen that hears the bridge's requests to its host. */
    public interface ActionListener {
        /** The page asked to close its screen, with a result code. */
        default void y(int code) {
        }
    }

    @Override
    public void a(HybridWebView webView, i_2 handler, f_2 replier) {
        // Registered under NAME, so the page reaches it as window.JsBridge.
        webView.addJavascriptInterface(new Port(webView, handler, replier), NAME);
    }

    public static final class Port {
        /**
         * Script interface methods are called off the main thread, so each request is posted here
         * before it touches the web view or the handler.
         */
        private final Handler mainHandler = new Handler(Looper.getMainLooper());
        private final HybridWebView webView;
        private final i_2 handler;
        private final f_2 replier;

        Port(HybridWebView webView, i_2 handler, f_2 replier) {
            this.webView = webView;
            this.handler = handler;
            this.replier = replier;
        }

        @JavascriptInterface
        public void postMessage(final String message) {
            mainHandler.post(() -> dispatch(message));
        }

        @JavascriptInterface
        public void close(final int code) {
            mainHandler.post(() -> {
                Context context = webView.getContext();
                // The view's context may be wrapped, so the chain is unwrapped until a listener is
                // found; if none is found the close request is dropped.
                while (context instanceof ContextWrapper && !(context instanceof ActionListener)) {
                    context = ((ContextWrapper) context).getBaseContext();
                }
                if (context instanceof ActionListener) {
                    ((ActionListener) context).y(code);
                }
            });
        }

        private void dispatch(String message) {
            JSONObject json;
            try {
                json = new JSONObject(message);
            } catch (JSONException | NullPointerException e) {
                return;
            }
            String action = json.optString("action");
            if (TextUtils.isEmpty(action)) {
                return;
            }
            JSONObject params = json.optJSONObject("params");
            // Is an empty string when the message has no callback; the replier decides what that
            // means.
            final String callbackName = json.optString("callback");
            // Missing params become an empty object, so the handler never gets null.
            handler.a(webView, action, params == null ? new JSONObject() : params, new HybridWebView.ReturnCallback() {
                @Override
                public void call(JSONObject result) {
                    // A null result is sent as "{}".
                    call(result == null ? "{}" : result.toString());
                }

                @Override
                public void call(String result) {
                    String script = replier.a(callbackName, result);
                    // A null script from the replier means nothing is run in the page.
                    if (script != null) {
                        webView.evaluateJavascript(script, null);
                    }
                }

                @Override
                public WebView getWebview() {
                    return webView;
                }
            });
        }
    }
}
