/*
 * Answers any call with {"callResult":false} and ignores the activity and parameters. Unlike the
 * other actions here it carries no FeAction name, and with a null callback it does nothing.
 */
package cc.prinoza.starcrowd.hybrid.actions;

import android.app.Activity;

import com.baidu.homework.activity.web.actions.WebAction;
import com.baidu.homework.common.ui.widget.HybridWebView;

import org.json.JSONException;
import org.json.JSONObject;

public class SoulTalkDefaultAction extends WebAction {


    @Override
    public void onAction(Activity activity, JSONObject jsonObject,
                         HybridWebView.ReturnCallback returnCallback) throws JSONException {
        if (returnCallback != null) {
            JSONObject result = new JSONObject();
            result.put("callResult", false);
            returnCallback.call(result);
        }
    }
}
