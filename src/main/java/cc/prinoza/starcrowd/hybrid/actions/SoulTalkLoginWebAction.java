/*
 * Handles the page's login request. It starts LoginManager.login with the page's from and
 * ignoreNewUser values and, when login ends, replies {"result": UserSession.isLoggedIn()} through
 * the stored callback. Success and failure end in the same reply. On success, the session is first
 * synced for the page URL when a URL is known and a session exists.
 */
package cc.prinoza.starcrowd.hybrid.actions;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

import cc.prinoza.starcrowd.ui.SoulTalkMainActivity;

import com.baidu.homework.activity.web.actions.WebAction;
import com.baidu.homework.common.ui.widget.HybridWebView;
import com.syronix.page.activity.BaseCacheHybridActivity;
import com.dradenor.annotation.FeAction;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

import app.auth.LoginLiveData;
import app.auth.LoginManager;
import app.auth.ResultCallback;
import app.auth.UserSession;

import common.HybridUtils;

@FeAction(name = "login")
public class SoulTalkLoginWebAction extends WebAction {
    private static final String LOGIN_RESULT = "result";
    private static final String IGNORE_NEW_USER = "ignoreNewUser";

    /**
     * Maps mainTabIndex values 1 to 4 onto tab names; each constructor call fills it again with
     * the same entries.
     */
    private static final HashMap<Integer, String> tabMap = new HashMap<>();
    private HybridWebView.ReturnCallback callback;
    private final int REQUEST_CODE = generateRequestCode();
    public SoulTalkLoginWebAction() {
        tabMap.put(1, "HOME");
        tabMap.put(2, "CHAT");
        tabMap.put(3, "EXPLORE");
        tabMap.put(4, "ME");
    }

    /**
     * Replies through the callback stored by the latest onAction, and does nothing when no
     * callback is stored.
     */
    private void callback() {
        if (callback != null) {
            JSONObject json = new JSONObject();
            try {
                json = new JSONObject().put(LOGIN_RESULT, UserSession.isLoggedIn());
            } catch (JSONException e) {
                e.printStackTrace();
            }
            Log.e("LoginWebAction", "Login Callback data: " + json);
            callback.call(json);
        }
    }

    /**
     * Hands a non-empty url to LoginManager as a pending bundle, picks a main tab, and sets
     * ignoreStream on SoulTalkMainActivity when the flag is 1.
     */
    private void setJumpParams(JSONObject json) {
        if (json == null) return;
        String target = json.optString("url", "");
        if (!TextUtils.isEmpty(target)) {
            Bundle bundle = new Bundle();
            bundle.putString("url", target);
            LoginManager.INSTANCE.setPendingBundle(bundle);
        }
        // 0 leaves the tab untouched; an index outside 1 to 4, such as 7, falls back to CHAT.
        int mainTabIndex = json.optInt("mainTabIndex", 0);
        if (mainTabIndex != 0) {
            String tab = tabMap.get(mainTabIndex);
            if (TextUtils.isEmpty(tab)) {
                tab = tabMap.get(2);
            }
            LoginManager.INSTANCE.setTab(tab);
        }
        boolean ignoreStream = json.optInt("ignoreStream", 0) == 1;
        if (ignoreStream) {
            SoulTalkMainActivity.Companion.setIgnoreStream(true);
        }
    }

    @Override
    public void onAction(Activity activity, JSONObject json,
                         HybridWebView.ReturnCallback callback) throws JSONException {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        String url = "";
        // Only a BaseCacheHybridActivity supplies the current page URL; otherwise the URL stays
        // empty and no session sync happens.
        if(activity instanceof BaseCacheHybridActivity){
            url = ((BaseCacheHybridActivity)activity).getWebView().getUrl();
        }

        this.callback = callback;
        // from defaults to "2" when it is absent.
        String from = json.optString("from", "2");
        String finalUrl = url;
        boolean ignoreNewUser = json.optBoolean(IGNORE_NEW_USER, false);
        LoginManager.INSTANCE.login(activity, from, new ResultCallback() {
            @Override
            public void success(boolean isLogin) {
                if (UserSession.hasSession() && !TextUtils.isEmpty(finalUrl)) {
                    HybridUtils.syncSession(finalUrl);
                }
                // For a completed login that is not told to ignore new users, the reply waits
                // until LoginLiveData's exit state delivers a value, and the observer removes
                // itself after one reply. A host that is not a LifecycleOwner gets no reply in
                // this case.
                if (isLogin && !ignoreNewUser) {
                    if (activity instanceof LifecycleOwner) {
                        LoginLiveData.Companion.getExitState().observe(((LifecycleOwner)activity), new Observer<Boolean>() {
                            @Override
                            public void onChanged(Boolean aBoolean) {
                                callback();
                                LoginLiveData.Companion.getExitState().removeObserver(this);
                            }
                        });
                    }
                } else {
                    callback();
                }
            }

            @Override
            public void failure(int errCode, String msg) {
                callback();
            }
        }, ignoreNewUser);
    }
}
