/*
 * Answers the page's is_login request with {"isLogin": true or false} taken from
 * UserSession.hasSession(); nothing is sent when the activity or callback is null.
 */
package cc.prinoza.starcrowd.hybrid.actions;

import android.app.Activity;

import com.baidu.homework.activity.web.actions.WebAction;
import com.baidu.homework.common.ui.widget.HybridWebView;
import com.dradenor.annotation.FeAction;

import org.json.JSONException;
import org.json.JSONObject;

import app.auth.UserSession;

@FeAction(name = "is_login")
public class SoulTalkIsLoginWebAction extends WebAction {

    @Override
    public void onAction(Activity activity, JSONObject json, HybridWebView.ReturnCallback callback) throws JSONException {
        if (activity == null || callback == null) {
            return;
        }
        String loginInfo = "{\"isLogin\":" + UserSession.hasSession() + "}";
        callback.call(new JSONObject(loginInfo));
    }
}
