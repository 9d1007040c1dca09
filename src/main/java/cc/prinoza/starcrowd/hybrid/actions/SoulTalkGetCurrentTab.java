/*
 * Replies with the current tab index taken from ModeHolder.
 */
package cc.prinoza.starcrowd.hybrid.actions;

import android.app.Activity;

import cc.prinoza.starcrowd.utils.ModeHolder;

import com.baidu.homework.activity.web.actions.WebAction;
import com.baidu.homework.common.ui.widget.HybridWebView;
import com.dradenor.annotation.FeAction;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * @Description 获取当前tab
 */
@FeAction(name = "getCurrentTab")
public final class SoulTalkGetCurrentTab extends WebAction {
    @Override
    public void onAction(Activity activity,
                         JSONObject jsonObject,
                         HybridWebView.ReturnCallback returnCallback) throws JSONException {
        if (activity == null || activity.isFinishing()) return;
        if (returnCallback != null) {
            // The mode is inserted unquoted into JSON text, so a mode of 2 yields {"tabIndex":2}.
            // A null or finishing activity, or a null callback, means no reply.
            returnCallback.call(new JSONObject("{\"tabIndex\":" + ModeHolder.getMode() + "}"));
        }
    }
}
