/*
 * Closes the page's screen: a BaseCacheHybridActivity is closed through its l method, any other
 * activity is finished, and a null activity is ignored.
 */
package com.syronix.action.core;

import android.app.Activity;

import com.baidu.homework.activity.web.actions.WebAction;
import com.baidu.homework.common.ui.widget.HybridWebView;
import com.syronix.page.activity.BaseCacheHybridActivity;

import org.json.JSONObject;

/**
 * core_exit: the page closes its screen.
 */
public class CoreExitAction extends WebAction {

    @Override
    public void onAction(Activity activity, JSONObject params, HybridWebView.ReturnCallback callback) {
        // The cache-hybrid screen is checked first so that its own close path in l runs instead of
        // a plain finish.
        if (activity instanceof BaseCacheHybridActivity) {
            ((BaseCacheHybridActivity) activity).l();
        } else if (activity != null) {
            activity.finish();
        }
    }
}
