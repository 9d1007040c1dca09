/*
 * Forwards a scene id from the web page to the in-app flow bus under event code 10000, but only
 * while the hosting activity is still valid. No reply is sent to the page.
 */
package cc.prinoza.starcrowd.hybrid.actions;

import android.app.Activity;

import cc.prinoza.starcrowd.bus.flow.FlowBus;
import cc.prinoza.starcrowd.ext.ActivityJobs;
import cc.prinoza.starcrowd.ext.DebugLogKt;

import com.baidu.homework.activity.web.actions.WebAction;
import com.baidu.homework.common.ui.widget.HybridWebView;
import com.dradenor.annotation.FeAction;

import okhttp3.internal.Util;

import org.json.JSONObject;

@FeAction(name = "reportScene")
public final class ReportSceneAction extends WebAction {
    @Override
    public void onAction(Activity activity, JSONObject params, HybridWebView.ReturnCallback returnCallBack) {
        if (!ActivityJobs.isActivityValid(activity)) {
            return;
        }
        DebugLogKt.logDebugMessage(this, "params:" + params);
        // A null params object or an absent "sceneId" ends up as an empty string, which
        // toLongOrDefault turns into 0. A non-numeric id such as "abc" also yields 0.
        String sceneId = params != null ? params.optString("sceneId", "") : null;
        long sid = Util.toLongOrDefault(sceneId != null ? sceneId : "", 0L);
        FlowBus.INSTANCE.sendWithPayload(10000, sid);
    }
}
