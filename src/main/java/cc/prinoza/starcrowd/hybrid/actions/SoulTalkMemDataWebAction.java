package cc.prinoza.starcrowd.hybrid.actions;

import android.app.Activity;

import androidx.collection.ArrayMap;

import com.baidu.homework.activity.base.ZybBaseActivity;
import com.baidu.homework.activity.web.actions.WebAction;
import com.baidu.homework.common.ui.widget.HybridWebView;
import com.dradenor.annotation.FeAction;

import org.json.JSONObject;

@FeAction(name = "memData")
public class SoulTalkMemDataWebAction extends WebAction {

    @Override
    public void onAction(Activity activity, JSONObject json, HybridWebView.ReturnCallback callback) {
        if (activity instanceof ZybBaseActivity) {
            String operate = json.optString("op");
            ArrayMap<String, String> data;
            if("true".equals(json.optString("g"))) {
                data = ZybBaseActivity.getGlobalMemData();
            } else {
                data = ((ZybBaseActivity)activity).getMemData();
            }
            if ("set".equals(operate)) {
                String k = json.optString("k");
                String v = json.optString("v");
                if(k != null && v != null) {
                    data.put(k, v);
                }
            } else if ("get".equals(operate)) {
                String k = json.optString("k");
                if(k != null) {
                    try {
                        callback.call(new JSONObject().put("result", data.get(k)));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }
}
