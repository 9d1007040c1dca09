/*
 * Links the hybrid login hooks to the app's UserSession: isLogin reports whether a session exists,
 * and onLoginResult checks the login response only when one does.
 */
package cc.prinoza.starcrowd.hybrid;

import android.app.Activity;

import androidx.annotation.Nullable;

import cc.prinoza.starcrowd.ui.SoulTalkHyWebActivity;

import common.HybridUtils;

import hybridprovider.LoginCallback;
import hybridprovider.LoginProvider;

import org.json.JSONObject;

import app.auth.UserSession;

public class LoginInterceptor implements LoginProvider {

    @Override
    public boolean onLoginResult(Activity activity, boolean url, @Nullable JSONObject responseData) {
        // With a session, a null response or one without a "session" key gives false; otherwise
        // the URL of a SoulTalkHyWebActivity's web view is synced and the result is true. Without
        // a session the result is always true, even for a null response.
        if (UserSession.hasSession()) {

            // 返回内容中没有 session 时校验失败
            if (responseData == null || !responseData.has("session")) {
                return false;
            }

            if (activity instanceof SoulTalkHyWebActivity) {
                HybridUtils.syncSession(((SoulTalkHyWebActivity) activity).getWebView().getUrl());
            }

            return true;
        }
        return true;
    }

    @Override
    public void checkLogin(Activity activity, final LoginCallback intercept) {
    }

    @Override
    public boolean isLogin() {
        return UserSession.hasSession();
    }

    @Override
    public void startLogin(Activity activity, String url, int final_url) {
    }
}
