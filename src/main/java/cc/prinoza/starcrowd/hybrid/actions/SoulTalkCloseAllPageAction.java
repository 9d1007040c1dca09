/*
 * Finishes every activity tracked by ActivityTracker, passing on the page's "animation" flag. The
 * flag defaults to false when params or the key is missing. No reply is sent.
 */
package cc.prinoza.starcrowd.hybrid.actions;

import android.app.Activity;

import cc.prinoza.starcrowd.base.ActivityTracker;

import com.baidu.homework.activity.web.actions.WebAction;
import com.baidu.homework.common.ui.widget.HybridWebView;
import com.dradenor.annotation.FeAction;

import org.json.JSONException;
import org.json.JSONObject;

@FeAction(name = "closeAllPage")
public class SoulTalkCloseAllPageAction extends WebAction {
    @Override
    public void onAction(Activity activity, JSONObject arg2, HybridWebView.ReturnCallback mCallback) throws JSONException {
        boolean animation=false;
        if(null!=arg2){
            animation = arg2.optBoolean("animation", false);
        }

        ActivityTracker.finishAll(animation);
    }
}
