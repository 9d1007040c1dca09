/*
 * Turns the page's params into a WindowConfigBean with a plain Gson and hands it, with the
 * callback, to a BaseCacheHybridActivity's B method; other activities, or null params, do nothing.
 */
package com.syronix.action.core;

import android.app.Activity;

import com.baidu.homework.activity.web.actions.WebAction;
import com.baidu.homework.common.ui.widget.HybridWebView;
import com.google.gson.Gson;
import com.syronix.page.activity.BaseCacheHybridActivity;

import org.json.JSONObject;

import java.io.Serializable;

/**
 * core_windowConfig: the page sets up its screen's title bar; the hosting screen applies it.
 */
public class CoreWindowConfigAction extends WebAction {

    /**
     * Gson fills fields whose names match the JSON keys; a key missing from params leaves a String
     * null and an int 0.
     */
    public static class WindowConfigBean implements Serializable {
        public String customText;
        public String customTextColor;
        public int customTextWeight;
        public int showShareBtn;
        public int showCustomBtn;
        public String customBtnBgImg;
        public int showCustomBtn2;
        public String customBtnBgImg2;
        public String leftBtnImg;
        public String navBarBgColor;
        public int navBarLayout;
        public int titleWeight;
        public String titleColor;
    }

    @Override
    public void onAction(Activity activity, JSONObject params, HybridWebView.ReturnCallback callback) {
        if (activity instanceof BaseCacheHybridActivity && params != null) {
            // The JSONObject is turned back into text because Gson reads strings, not org.json
            // objects; a value of the wrong type for a field, such as text for an int, makes
            // fromJson throw.
            WindowConfigBean bean = new Gson().fromJson(params.toString(), WindowConfigBean.class);
            ((BaseCacheHybridActivity) activity).B(bean, callback);
        }
    }
}
