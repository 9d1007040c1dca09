package com.baidu.homework.activity.web.actions;

import android.app.Activity;
import android.content.Intent;

import com.baidu.homework.common.ui.widget.HybridWebView;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * A native action that a web page calls by name. The action does its work and answers the page
 * through the callback.
 */
public abstract class WebAction {

    // Request codes stay within the 16 bits an activity result allows.
    private static final AtomicInteger nextRequestCode = new AtomicInteger(0x1000);

    /** Set by the registry when the action's own class declares onActivityResult. */
    public boolean isNeedOnActiviyResult;

    public abstract void onAction(Activity activity, JSONObject params, HybridWebView.ReturnCallback callback)
            throws JSONException;

    public void onActivityResult(Activity activity, HybridWebView webView, int requestCode, int resultCode,
                                 Intent data) {
    }

    /** A request code no other call has given out (until the 16-bit range wraps). */
    public static int generateRequestCode() {
        return 0x1000 + (nextRequestCode.getAndIncrement() - 0x1000) % 0xE000;
    }
}
