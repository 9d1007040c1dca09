/*
 * Loads a page off-screen for capture. A hidden CacheHybridWebView is added over the activity
 * content, and a new SoulTalkDoBgCaptureAction is registered on it as "doBgCapture". When the
 * capture callback fires, or a load error occurs, the outcome is sent to the calling page and the
 * view is then released and destroyed.
 */
package cc.prinoza.starcrowd.hybrid.actions;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;

import com.baidu.homework.activity.web.actions.WebAction;
import com.baidu.homework.common.ui.widget.HybridWebView;
import com.syronix.action.HybridActionManager;
import com.syronix.common.web.WebView;
import com.syronix.router.RouterManager;
import com.syronix.widget.CacheHybridWebView;
import com.dradenor.annotation.FeAction;

import org.json.JSONException;
import org.json.JSONObject;

import r3.WebViewReleaser;

@FeAction(name = "bgCaptureWebView")
public class SoulTalkCaptureWebViewAction extends WebAction {

    @Override
    public void onAction(Activity activity, JSONObject params, final HybridWebView.ReturnCallback returnCallBack) throws JSONException {
        String url = params.optString("url");
        // URLs with the router scheme are first resolved through RouterManager into a loadable
        // address; other URLs are loaded as given.
        if (url.startsWith("zyb://")) {
            url = RouterManager.instance().queryRouteBy(url);
        }
        final CacheHybridWebView hybridWebView = new CacheHybridWebView(activity, true);
        // A width and height of -1 mean MATCH_PARENT. INVISIBLE, unlike GONE, keeps the view laid
        // out at full content size while hidden.
        activity.addContentView(hybridWebView, new FrameLayout.LayoutParams(-1, -1));
        hybridWebView.setVisibility(View.INVISIBLE);//不可见
        hybridWebView.setVerticalScrollBarEnabled(false);
        SoulTalkDoBgCaptureAction doBgCaptureAction = new SoulTalkDoBgCaptureAction();
        HybridActionManager.getInstance().registerHereditrayAction(
                hybridWebView, "doBgCapture", doBgCaptureAction);
        // The result listener is set before loadUrl, so it is ready whenever the loaded page calls
        // doBgCapture.
        doBgCaptureAction.setReturnCallBack(new SoulTalkDoBgCaptureAction.ReturnInterface() {
            @Override
            public void doReturnCallBack(String fileName) {
                JSONObject jsonObject = new JSONObject();
                try {
                    if (fileName != null && !fileName.isEmpty()) {
                        String FILE = "file://";
                        String filepath = FILE + fileName;
                        jsonObject.put("status", 0);
                        jsonObject.put("file", filepath);
                    } else {
                        jsonObject.put("status", 1);
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // The reply is sent before the view is released and destroyed, so the page learns
                // the outcome in either path.
                returnCallBack.call(jsonObject);
                WebViewReleaser.release(hybridWebView);
                hybridWebView.destroy();
            }

        });
        hybridWebView.loadUrl(url);
        // On a load error the page gets status 1, and the view is torn down the same way as in the
        // capture callback.
        hybridWebView.setPageStatusListener(new HybridWebView.PageStatusListener() {

            @Override
            public void onReceivedError(
                    WebView webView, int errorCode, String description, String failingUrl) {
                super.onReceivedError(webView, errorCode, description, failingUrl);
                JSONObject jsonObject = new JSONObject();
                try {

                    jsonObject.put("status", 1);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                returnCallBack.call(jsonObject);
                WebViewReleaser.release(hybridWebView);
                hybridWebView.destroy();
            }
        });
    }
}
