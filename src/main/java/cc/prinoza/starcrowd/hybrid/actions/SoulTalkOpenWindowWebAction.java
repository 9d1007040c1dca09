/*
 * Opens a deep-link target for the page and reports back when that screen returns. onAction stores
 * the callback and starts the intent with request code 2233. onActivityResult answers the stored
 * callback with an empty JSON object once a result for that code arrives, whatever its result
 * code.
 */
package cc.prinoza.starcrowd.hybrid.actions;

import android.app.Activity;
import android.content.Intent;

import cc.prinoza.starcrowd.common.utils.DeepLinkUtil;

import com.baidu.homework.activity.web.actions.WebAction;
import com.baidu.homework.common.ui.widget.HybridWebView;
import com.dradenor.annotation.FeAction;

import org.json.JSONException;
import org.json.JSONObject;

@FeAction(name = "openWindow")
public class SoulTalkOpenWindowWebAction extends WebAction {
    private static final String ACTION_OPEN_WINDOW_PARAM_URL = "url";
    private static final int REQUEST_CODE = 2233;
    private HybridWebView.ReturnCallback callback;

    @Override
    public void onAction(Activity activity, JSONObject data, HybridWebView.ReturnCallback returnCallback) throws JSONException {
        // getString throws JSONException when "url" is absent, so no screen opens in that case.
        String url = data.getString(ACTION_OPEN_WINDOW_PARAM_URL);
        callback = returnCallback;
        Intent intent = DeepLinkUtil.createIntent(activity, url);
        // When DeepLinkUtil yields no intent, nothing starts and the page never gets an answer.
        if (intent != null) {
            activity.startActivityForResult(intent, REQUEST_CODE);
        }
    }

    @Override
    public void onActivityResult(Activity activity, HybridWebView hybridWebView, int requestCode, int resultCode, Intent data) {
        super.onActivityResult(activity, hybridWebView, requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE) {
            if (callback != null) {
                callback.call(new JSONObject());
            }
        }
    }
}
