/*
 * Starts an app update check for the hosting activity through UpdateChecker, with both flags
 * false. The page's parameters are not read, and no reply is sent.
 */
package cc.prinoza.starcrowd.hybrid.actions;

import android.app.Activity;

import cc.prinoza.starcrowd.common.utils.UpdateChecker;

import com.baidu.homework.activity.web.actions.WebAction;
import com.baidu.homework.common.ui.widget.HybridWebView;
import com.dradenor.annotation.FeAction;

import org.json.JSONException;
import org.json.JSONObject;

@FeAction(name = "checkUpdate")
public class SoulTalkCheckUpdateAction extends WebAction {
    @Override
    public void onAction(Activity activity, JSONObject param, HybridWebView.ReturnCallback mCallback) throws JSONException {
        UpdateChecker.check(activity, false, false);
    }
}
