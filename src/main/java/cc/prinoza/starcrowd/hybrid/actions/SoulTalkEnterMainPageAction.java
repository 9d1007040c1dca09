/*
 * Moves from the current page to the pending destination once the user-info fetch ends, whether it
 * succeeds or fails; no reply is sent to the web page.
 */
package cc.prinoza.starcrowd.hybrid.actions;

import android.app.Activity;

import com.baidu.homework.activity.web.actions.WebAction;
import com.baidu.homework.common.ui.widget.HybridWebView;
import com.dradenor.annotation.FeAction;

import org.json.JSONObject;

import app.auth.LoginManager;
import app.auth.UserSession;

@FeAction(name = "enterMainPage")
public final class SoulTalkEnterMainPageAction extends WebAction {

    @Override
    public void onAction(final Activity activity, JSONObject jsonObject,
            HybridWebView.ReturnCallback returnCallback) {
        // Without an activity there is nothing to navigate from or finish, so the call is dropped.
        if (activity == null) {
            return;
        }
        UserSession.fetchUserInfo(activity, "", new UserSession.UserInfoCallback() {
            @Override
            public void onSuccess(UserSession.UserInfo userInfo) {
                goIndex(activity, activity);
            }

            @Override
            public void onFailure(int i, String s) {
                goIndex(activity, activity);
            }
        });
    }

    /**
     * The pending page is launched before the current activity is finished, and
     * overridePendingTransition(0, 0) turns off the transition animation for that finish.
     */
    private final void goIndex(Activity activity, Activity target) {
        if (target != null) {
            LoginManager.INSTANCE.jumpToPendingPage(target);
            activity.finish();
            activity.overridePendingTransition(0, 0);
        }
    }
}
