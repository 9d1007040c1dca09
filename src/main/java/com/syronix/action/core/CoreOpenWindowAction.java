package com.syronix.action.core;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.baidu.homework.activity.web.actions.WebAction;
import com.baidu.homework.common.ui.widget.HybridWebView;
import com.syronix.page.activity.BaseCacheHybridActivity;

import org.json.JSONObject;

/**
 * core_openWindow (pageUrl) and core_openUrl (pageKey): the page opens another page in a new
 * screen, of the class its web view names, else of the current screen's class.
 */
public class CoreOpenWindowAction extends WebAction {

    private final HybridWebView webView;

    public CoreOpenWindowAction(HybridWebView webView) {
        this.webView = webView;
    }

    @Override
    public void onAction(Activity activity, JSONObject params, HybridWebView.ReturnCallback callback) {
        if (activity == null || params == null) {
            return;
        }
        String url = params.optString("pageUrl", params.optString("pageKey"));
        if (TextUtils.isEmpty(url)) {
            return;
        }
        Class<?> windowClass = activity instanceof BaseCacheHybridActivity ? activity.getClass() : null;
        String className = webView == null ? null : webView.getOpenWindowClassName();
        if (!TextUtils.isEmpty(className)) {
            try {
                windowClass = Class.forName(className);
            } catch (ClassNotFoundException e) {
                // Keeps the current screen's class.
            }
        }
        if (windowClass == null) {
            return;
        }
        activity.startActivity(new Intent(activity, windowClass).putExtra(BaseCacheHybridActivity.INPUT_URL, url));
    }
}
