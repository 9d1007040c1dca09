package com.syronix.action.base;

import android.app.Activity;

import com.baidu.homework.activity.web.actions.WebAction;
import com.baidu.homework.common.ui.widget.HybridWebView;

import org.json.JSONException;
import org.json.JSONObject;

import ug.HybridInterface;

/**
 * An action that works on the screen hosting the page rather than on the activity alone.
 */
public abstract class BaseHybridPageAction extends WebAction {

    public void onAction(HybridInterface host, Activity activity, JSONObject params,
                         HybridWebView.ReturnCallback callback) throws JSONException {
        if (host != null) {
            action(host, params, callback);
        }
    }

    @Override
    public void onAction(Activity activity, JSONObject params, HybridWebView.ReturnCallback callback)
            throws JSONException {
        // Reached without a host screen: the activity hosts the page if it can.
        if (activity instanceof HybridInterface) {
            action((HybridInterface) activity, params, callback);
        }
    }

    public abstract void action(HybridInterface host, JSONObject params, HybridWebView.ReturnCallback callback)
            throws JSONException;
}
