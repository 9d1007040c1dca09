/*
 * Deletes the signed-in account for a web page: when a session exists it starts LoginManager's
 * deletion, and on success or failure it replies with the session state and shows a matching
 * toast. The callback is kept in a field because the asynchronous handlers reply through
 * callback(), which reads that field.
 */
package cc.prinoza.starcrowd.hybrid.actions;

import android.app.Activity;
import android.widget.Toast;

import cc.prinoza.starcrowd.R;

import com.baidu.homework.activity.web.actions.WebAction;
import com.baidu.homework.common.ui.widget.HybridWebView;
import com.dradenor.annotation.FeAction;

import org.json.JSONException;
import org.json.JSONObject;

import app.auth.LoginManager;
import app.auth.ResultCallback;
import app.auth.UserSession;

@FeAction(name = "deleteAccount")
public class SoulTalkDeleteAccountWebAction extends WebAction {

    private static final String LOGIN_RESULT = "result";


    private HybridWebView.ReturnCallback callback;
    private final int REQUEST_CODE = generateRequestCode();

    /**
     * The reply puts, under the key "result", whether a session still exists when the outcome
     * arrives; if that put fails, an empty object is sent instead.
     */
    private void callback() {
        if (callback != null) {
            JSONObject result = new JSONObject();
            try {
                result = new JSONObject().put(LOGIN_RESULT, UserSession.hasSession());
            } catch (JSONException e) {
                e.printStackTrace();
            }
            callback.call(result);
        }
    }

    @Override
    public void onAction(Activity activity, JSONObject jsonObject,
            HybridWebView.ReturnCallback returnCallback) throws JSONException {
        if (activity == null || returnCallback == null) {
            return;
        }
        // Without a session nothing is deleted and no reply is sent, so the page hears nothing
        // back.
        if (!UserSession.hasSession()) {
            return;
        }
        // A second call before the first finishes replaces this field, so both outcomes then reply
        // to the newer callback.
        callback = returnCallback;
        LoginManager.INSTANCE.deleteAccount(activity, new ResultCallback() {
            @Override
            public void failure(int i, String message) {
                callback();
                Toast.makeText(activity, activity.getString(R.string.text_delete_account_failure_tips), Toast.LENGTH_LONG).show();
            }

            @Override
            public void success(boolean val) {
                callback();
                Toast.makeText(activity, activity.getString(R.string.text_delete_account_success_tips), Toast.LENGTH_LONG).show();
            }
        });
    }
}
