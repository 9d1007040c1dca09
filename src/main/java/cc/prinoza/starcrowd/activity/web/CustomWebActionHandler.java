package cc.prinoza.starcrowd.activity.web;

import com.baidu.homework.common.ui.widget.HybridWebView;

import org.json.JSONObject;

import wg.i_2;

/**
 * Runs the actions that reach the app's screens through the script bridge the same way as those
 * of the web view's own bridge: through the screen's action listeners, else the default dispatch.
 */
public class CustomWebActionHandler implements i_2 {

    @Override
    public void a(HybridWebView webView, String action, JSONObject params, HybridWebView.ReturnCallback callback) {
        webView.dispatchAction(action, params, callback);
    }
}
