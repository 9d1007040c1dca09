/*
 * Closes the hosting activity when the page calls "exit". No reply is sent, and a null activity
 * raises NullPointerException.
 */
package cc.prinoza.starcrowd.hybrid.actions;

import android.app.Activity;

import com.baidu.homework.activity.web.actions.WebAction;
import com.baidu.homework.common.ui.widget.HybridWebView;
import com.dradenor.annotation.FeAction;

import org.json.JSONObject;

@FeAction(name = "exit")
public class SoulTalkExitWebAction extends WebAction {

    @Override
    public void onAction(Activity activity, JSONObject jsonObject,
                         HybridWebView.ReturnCallback returnCallback) {
        activity.finish();
    }
}
