/*
 * Lets a web page switch push prompting: a request with status 1 shows the notification dialog,
 * and anything else goes to closePush. No reply is sent through the callback.
 */
package cc.prinoza.starcrowd.hybrid.actions;

import android.app.Activity;

import cc.prinoza.starcrowd.ext.CommonExtKt;

import com.baidu.homework.activity.web.actions.WebAction;
import com.baidu.homework.common.ui.widget.HybridWebView;
import com.dradenor.annotation.FeAction;

import org.json.JSONObject;

/**
 * @Description 控制push
 */
@FeAction(name = "controlPush")
public final class SoulTalkControlPush extends WebAction {

    @Override
    public void onAction(Activity activity,
                         JSONObject jsonObject,
                         HybridWebView.ReturnCallback returnCallback) {
        // A null request counts as status 0, as does a missing or non-numeric status field, so
        // both take the closePush branch.
        int status = jsonObject != null ? jsonObject.optInt("status") : 0;
        if (status == 1) {
            if (activity != null) {
                CommonExtKt.showNotificationDialog(activity, false, "", "", null, null, null);
            }
        } else {
            closePush(activity);
        }
    }

    private final void closePush(Activity activity) {

    }
}
