/*
 * Bundles one page-to-plugin call into an immutable value. The static build factory hands its five
 * arguments unchanged to the private constructor. HybridPluginManager reads the public fields: it
 * uses the action to pick the plugin class and passes the whole call to that plugin's invoke.
 */
package com.syronix.hybrid.plugin.call;

import com.baidu.homework.common.ui.widget.HybridWebView;

import org.json.JSONObject;

/**
 * One call from a page to a plugin: the action name, its parameters and where to answer.
 */
public class JSPluginCall {

    public final String action;
    public final JSONObject params;
    public final HybridWebView.ReturnCallback callback;
    public final HybridWebView webView;
    public final Object extra;

    private JSPluginCall(String action, JSONObject params, HybridWebView.ReturnCallback callback,
                         HybridWebView webView, Object extra) {
        this.action = action;
        this.params = params;
        this.callback = callback;
        this.webView = webView;
        this.extra = extra;
    }

    /**
     * Arguments are not checked here, and a null action is allowed.
     * HybridPluginManager.invokeAction returns null for such a call without looking up any plugin.
     */
    public static JSPluginCall build(String action, JSONObject params, HybridWebView.ReturnCallback callback,
                                     HybridWebView webView, Object extra) {
        return new JSPluginCall(action, params, callback, webView, extra);
    }
}
