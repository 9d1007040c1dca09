/*
 * Accepts the "fePageReady" call from the page and does nothing: no state changes and no reply
 * through the callback.
 */
package cc.prinoza.starcrowd.hybrid.actions;

import android.app.Activity;

import com.baidu.homework.activity.web.actions.WebAction;
import com.baidu.homework.common.ui.widget.HybridWebView;
import com.dradenor.annotation.FeAction;

import org.json.JSONException;
import org.json.JSONObject;

@FeAction(name="fePageReady")
public class SoulTalkFePageReadyWebAction extends WebAction {

    @Override
    public void onAction(Activity activity, JSONObject jsonObject, HybridWebView.ReturnCallback returnCallback) throws JSONException {

    }
}
