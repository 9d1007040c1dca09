/*
 * Opens a deep link that the page passes under "protocolString" through DeepLinkUtil. The page
 * gets {"result": true} only when openUrl reports success, and {"result": false} otherwise.
 */
package cc.prinoza.starcrowd.hybrid.actions;

import android.app.Activity;

import cc.prinoza.starcrowd.common.utils.DeepLinkUtil;

import com.baidu.homework.activity.web.actions.WebAction;
import com.baidu.homework.common.ui.widget.HybridWebView;
import com.dradenor.annotation.FeAction;

import org.json.JSONException;
import org.json.JSONObject;

@FeAction(name = "APPJumpProtocol")
public class SoulTalkAPPJumpProtocolAction extends WebAction {

    private static final String PARAM = "protocolString";

    @Override
    public void onAction(Activity activity, JSONObject param, final HybridWebView.ReturnCallback mCallback) throws JSONException {
        try {
            // A null activity or a missing key also replies false. param itself must be non-null,
            // because has() is called on it directly.
            if (activity != null && param.has(PARAM)) {
                String url = param.getString(PARAM);
                if (DeepLinkUtil.openUrl(activity, url)) {
                    mCallback.call(new JSONObject().put("result", true));
                } else {
                    mCallback.call(new JSONObject().put("result", false));
                }
            } else {
                mCallback.call(new JSONObject().put("result", false));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
