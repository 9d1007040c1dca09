/*
 * Accepts the "doBgCapture" call without acting on it or replying. It keeps a ReturnInterface
 * listener, set through setReturnCallBack, whose doReturnCallBack takes a path string.
 */
package cc.prinoza.starcrowd.hybrid.actions;

import android.app.Activity;

import com.baidu.homework.activity.web.actions.WebAction;
import com.baidu.homework.common.ui.widget.HybridWebView;
import com.dradenor.annotation.FeAction;

import org.json.JSONException;
import org.json.JSONObject;

@FeAction(name = "doBgCapture")
public class SoulTalkDoBgCaptureAction extends WebAction {
    /**
     * Package-private; null until setReturnCallBack assigns it, and each later call replaces it.
     */
    ReturnInterface returnInterface;
    @Override
    public void onAction(Activity activity, JSONObject jsonObject, HybridWebView.ReturnCallback returnCallback) throws JSONException {}

    public interface ReturnInterface {
        void doReturnCallBack(String path);
    }
    public void setReturnCallBack(ReturnInterface returnCallBack) {
        returnInterface = returnCallBack;
    }
}
