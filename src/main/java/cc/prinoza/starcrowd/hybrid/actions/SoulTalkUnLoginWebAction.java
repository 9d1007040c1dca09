/*
 * onAction passes a callback to LoginManager.logout, and both its success and failure paths call
 * reply. reply sends UserSession.hasSession() under "result", where true means a session is still
 * stored. isNewUser and the failure code and message are not passed on.
 */
package cc.prinoza.starcrowd.hybrid.actions;

import android.app.Activity;

import com.baidu.homework.activity.web.actions.WebAction;
import com.baidu.homework.common.ui.widget.HybridWebView;
import com.dradenor.annotation.FeAction;

import org.json.JSONException;
import org.json.JSONObject;

import app.auth.LoginManager;
import app.auth.ResultCallback;
import app.auth.UserSession;

/**
 * Logs the user out through LoginManager.logout and answers the page with whether a session is
 * still stored, on success and on failure alike.
 */
@FeAction(name = "loginOut")
public class SoulTalkUnLoginWebAction extends WebAction {

    private static final String LOGIN_RESULT = "result";

    @Override
    public void onAction(Activity activity, JSONObject jsonObject,
            HybridWebView.ReturnCallback returnCallback) throws JSONException {
        // Without an activity, nothing is logged out and the page gets no reply.
        if (activity == null) {
            return;
        }
        LoginManager.INSTANCE.logout(activity, new ResultCallback() {
            @Override
            public void success(boolean isNewUser) {
                reply(returnCallback);
            }

            @Override
            public void failure(int code, String msg) {
                reply(returnCallback);
            }
        });
    }

    private static void reply(HybridWebView.ReturnCallback returnCallback) {
        if (returnCallback == null) {
            return;
        }
        JSONObject result = new JSONObject();
        try {
            // Read when the callback runs, so it reflects the state after the logout attempt.
            result.put(LOGIN_RESULT, UserSession.hasSession());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // If put fails, the page still gets an empty object.
        returnCallback.call(result);
    }
}
