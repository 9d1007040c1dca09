package com.baidu.homework.common.ui.widget;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.webkit.JavascriptInterface;

import com.baidu.homework.activity.web.actions.WebAction;
import com.syronix.action.HybridActionManager;
import com.syronix.action.base.BaseHybridPageAction;
import com.syronix.common.web.WebView;
import com.syronix.hybrid.plugin.HybridPluginManager;
import com.syronix.hybrid.plugin.call.JSPluginCall;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

import ug.HybridInterface;
import wg.l_2;

/**
 * A WebView whose page calls native actions by name. The page posts through the script interface
 * {@link #BRIDGE_NAME}: {@code HybridBridge.invoke(action, paramsJson, callbackName)}. The action
 * goes to the action listeners, or to {@link #handleAction} when none is set, and the action's reply
 * is handed back to the page as {@code callbackName(json)}.
 */
public class HybridWebView extends WebView {

    public static final String BRIDGE_NAME = "HybridBridge";

    /** Hands an action's result back to the page that sent the action. */
    public interface ReturnCallback {
        void call(JSONObject result);

        void call(String result);

        WebView getWebview();
    }

    /** Receives each action the page sends. */
    public interface ActionListener {
        void onAction(String action, JSONObject params, ReturnCallback callback);
    }

    /** Listener handed to the request interceptors. */
    public interface WebListener {
    }

    /** Callback handed to the request interceptors. */
    public interface WebCallback {
    }

    /** Page-status events. */
    public abstract static class PageStatusListener {
        public void onPageStarted(WebView webView, String url) {
        }

        public void onPageFinished(WebView webView, String url) {
        }

        public void onReceivedError(WebView webView, int errorCode, String description, String failingUrl) {
        }
    }

    private final List<ActionListener> actionListeners = new ArrayList<>();
    private final List<WebAction> actions = new ArrayList<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private PageStatusListener pageStatusListener;
    private boolean pageLoadCompleted;
    private String openWindowClassName;
    private ug.k_2 urlLoader;

    public HybridWebView(Context context) {
        this(context, null);
    }

    public HybridWebView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HybridWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        getSettings().setJavaScriptEnabled(true);
        getSettings().setDomStorageEnabled(true);
        addJavascriptInterface(new Bridge(), BRIDGE_NAME);
    }

    /** The script interface the page calls; runs each action on the main thread. */
    public class Bridge {
        @JavascriptInterface
        public void invoke(final String action, final String params, final String callbackName) {
            mainHandler.post(() -> dispatchFromPage(action, params, callbackName));
        }
    }

    void dispatchFromPage(String action, String params, String callbackName) {
        JSONObject json;
        try {
            json = TextUtils.isEmpty(params) ? new JSONObject() : new JSONObject(params);
        } catch (JSONException e) {
            json = new JSONObject();
        }
        dispatchAction(action, json, new PageCallback(callbackName));
    }

    /** Hands an action to the action listeners, or to {@link #handleAction} when none is set. */
    public void dispatchAction(String action, JSONObject json, ReturnCallback callback) {
        if (actionListeners.isEmpty()) {
            handleAction(action, json, callback);
            return;
        }
        for (ActionListener listener : new ArrayList<>(actionListeners)) {
            listener.onAction(action, json, callback);
        }
    }

    /** Answers the page by calling the function it named; no name means no answer. */
    private class PageCallback implements ReturnCallback {
        private final String callbackName;

        PageCallback(String callbackName) {
            this.callbackName = callbackName;
        }

        @Override
        public void call(JSONObject result) {
            call(result == null ? "{}" : result.toString());
        }

        @Override
        public void call(String result) {
            if (TextUtils.isEmpty(callbackName)) {
                return;
            }
            callNativeCallback(callbackName, l_2.jsArgument(result));
        }

        @Override
        public WebView getWebview() {
            return HybridWebView.this;
        }
    }

    /** Runs {@code fn(arg)} in the page if the page defines fn; arg is script text. */
    public void callNativeCallback(String fn, String arg) {
        String script = "javascript:" + fn + "&&" + fn + "(" + arg + ");void(0);";
        try {
            evaluateJavascript(script, null);
        } catch (Exception e) {
            loadUrl(script);
        }
    }

    public void addActionListener(ActionListener listener) {
        if (listener != null && !actionListeners.contains(listener)) {
            actionListeners.add(listener);
        }
    }

    /**
     * The default dispatch: a plugin first, then the action registered for the name; the action is
     * kept until the page goes, so activity results reach it.
     */
    public void handleAction(String action, JSONObject params, ReturnCallback callback) {
        if (HybridPluginManager.getInstance().invokeAction(
                JSPluginCall.build(action, params, callback, this, null)) != null) {
            return;
        }
        WebAction webAction = HybridActionManager.getInstance().getWebAction(this, action);
        if (webAction == null) {
            return;
        }
        putAction(webAction);
        Activity activity = findActivity(getContext());
        try {
            if (webAction instanceof BaseHybridPageAction && activity instanceof HybridInterface) {
                ((BaseHybridPageAction) webAction).onAction((HybridInterface) activity, activity, params, callback);
            } else {
                webAction.onAction(activity, params, callback);
            }
        } catch (JSONException e) {
            removeAction(webAction);
        }
    }

    private static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    public void putAction(WebAction action) {
        if (action != null && !actions.contains(action)) {
            actions.add(action);
        }
    }

    public void removeAction(WebAction action) {
        actions.remove(action);
    }

    /** Hands an activity result to the kept actions that asked for results. */
    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        for (WebAction action : new ArrayList<>(actions)) {
            if (action.isNeedOnActiviyResult) {
                action.onActivityResult(activity, this, requestCode, resultCode, data);
            }
        }
    }

    /** Builds each page address this view loads; script addresses are loaded as they are. */
    public void setUrlLoader(ug.k_2 loader) {
        this.urlLoader = loader;
    }

    @Override
    public void loadUrl(String url) {
        if (urlLoader != null && url != null && !url.startsWith("javascript:")) {
            url = urlLoader.a(url);
        }
        super.loadUrl(url);
    }

    /** The screen class that pages opened from this page (core_openWindow, core_openUrl) open in. */
    public void setOpenWindowClassName(String className) {
        this.openWindowClassName = className;
    }

    public String getOpenWindowClassName() {
        return openWindowClassName;
    }

    public void setPageStatusListener(PageStatusListener listener) {
        this.pageStatusListener = listener;
    }

    public boolean isPageLoadCompleted() {
        return pageLoadCompleted;
    }

    @Override
    protected void onPageStarted(String url, Bitmap favicon) {
        pageLoadCompleted = false;
        super.onPageStarted(url, favicon);
        if (pageStatusListener != null) {
            pageStatusListener.onPageStarted(this, url);
        }
    }

    @Override
    protected void onPageFinished(String url) {
        pageLoadCompleted = true;
        super.onPageFinished(url);
        if (pageStatusListener != null) {
            pageStatusListener.onPageFinished(this, url);
        }
    }

    @Override
    protected void onReceivedError(int errorCode, String description, String failingUrl) {
        super.onReceivedError(errorCode, description, failingUrl);
        if (pageStatusListener != null) {
            pageStatusListener.onReceivedError(this, errorCode, description, failingUrl);
        }
    }

    /** Drops the listeners and kept actions; the view itself stays usable until destroyed. */
    public void release() {
        actionListeners.clear();
        actions.clear();
        pageStatusListener = null;
        mainHandler.removeCallbacksAndMessages(null);
    }

    @Override
    public void destroy() {
        release();
        super.destroy();
    }
}
