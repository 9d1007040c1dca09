package wg;

import com.baidu.homework.common.ui.widget.HybridWebView;

import org.json.JSONObject;

/**
 * Runs one action a page sent through the script bridge.
 */
public interface i_2 {
    void a(HybridWebView webView, String action, JSONObject params, HybridWebView.ReturnCallback callback);
}
