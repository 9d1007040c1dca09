/*
 * Finishes the hosting activity, and suppresses the exit transition when "animation" is false.
 */
package cc.prinoza.starcrowd.hybrid.actions;

import android.app.Activity;

import com.baidu.homework.activity.web.actions.WebAction;
import com.baidu.homework.common.ui.widget.HybridWebView;
import com.dradenor.annotation.FeAction;

import org.json.JSONException;
import org.json.JSONObject;

@FeAction(name = "closePage")
public class SoulTalkClosePageAction extends WebAction {
    @Override
    public void onAction(Activity activity, JSONObject param, HybridWebView.ReturnCallback mCallback) throws JSONException {
        // A null params object counts as animation true, but a params object without the key
        // counts as false, so {} closes the page without animation.
        boolean animation = (param!=null)?param.optBoolean("animation", false):true;
        if(!animation){
            activity.finish();
            // Calling overridePendingTransition(0, 0) right after finish() replaces the exit
            // animation with none.
            activity.overridePendingTransition(0, 0);
        } else {
            activity.finish();
        }
    }
}
