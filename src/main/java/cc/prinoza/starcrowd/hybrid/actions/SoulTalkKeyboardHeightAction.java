/*
 * Stores the request's keyboardHeightCallback string in the keyboardHeightCallback field of a
 * SoulTalkHyWebActivity. A null request stores null, other activity types are ignored, and the
 * callback is never called.
 */
package cc.prinoza.starcrowd.hybrid.actions;

import android.app.Activity;

import cc.prinoza.starcrowd.ui.SoulTalkHyWebActivity;

import com.baidu.homework.activity.web.actions.WebAction;
import com.baidu.homework.common.ui.widget.HybridWebView;
import com.dradenor.annotation.FeAction;

import org.json.JSONObject;

@FeAction(name = "keyboardHeight")
public final class SoulTalkKeyboardHeightAction extends WebAction {

    @Override
    public void onAction(Activity activity, JSONObject json, HybridWebView.ReturnCallback callback) {
        //记录callback的方法名
        if (activity instanceof SoulTalkHyWebActivity) {
            ((SoulTalkHyWebActivity)activity).keyboardHeightCallback = json == null ? null : json.optString("keyboardHeightCallback");
        }
    }
}
