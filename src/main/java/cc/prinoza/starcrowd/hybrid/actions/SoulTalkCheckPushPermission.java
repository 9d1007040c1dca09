/*
 * Replies to the page with {"status": 1} when areNotificationsEnabled2 reports that notifications
 * are enabled, and {"status": 0} otherwise.
 */
package cc.prinoza.starcrowd.hybrid.actions;

import android.app.Activity;

import cc.prinoza.starcrowd.ext.CommonExtKt;

import com.baidu.homework.activity.web.actions.WebAction;
import com.baidu.homework.common.ui.widget.HybridWebView;
import com.dradenor.annotation.FeAction;

import org.json.JSONException;
import org.json.JSONObject;

@FeAction(name = "checkPushPermission")
public final class SoulTalkCheckPushPermission extends WebAction {
    @Override
    public void onAction(Activity activity, JSONObject params, HybridWebView.ReturnCallback returnCallBack) throws JSONException {
        // A null activity here, or a null callback below, means the page gets no reply.
        if (activity == null) {
            return;
        }
        boolean notificationEnable = CommonExtKt.areNotificationsEnabled2(activity);
        int retStatus = notificationEnable ? 1 : 0;
        if (returnCallBack != null) {
            JSONObject ret = new JSONObject("{\"status\":" + retStatus + "}");
            returnCallBack.call(ret);
        }

    }
}
