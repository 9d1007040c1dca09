/*
 * Reads an event name and an optional JSON parameter string from the page. An empty name returns
 * at once, and a non-empty parameter string is parsed by Gson into a string-keyed map. No reply is
 * sent.
 */
package cc.prinoza.starcrowd.hybrid.actions;

import android.app.Activity;

import com.baidu.homework.activity.web.actions.WebAction;
import com.baidu.homework.common.ui.widget.HybridWebView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.dradenor.annotation.FeAction;

import java.util.Map;

import org.json.JSONObject;

import util.StringUtil;

@FeAction(name = "appsFlyerEventAction")
public class SoulTalkAppsFlyerEventAction extends WebAction {
    @Override
    public void onAction(Activity activity, JSONObject param, HybridWebView.ReturnCallback mCallback) {
        try {
            String eventName = param.optString("eventName");
            if (StringUtil.isEmpty(eventName)) return;
            String eventJson = param.optString("param");
            if (!StringUtil.isEmpty(eventJson)) {
                Gson gson = new Gson();
                // Malformed JSON makes Gson throw. The catch below discards the exception, so the
                // page sees no error.
                Map<String, Object> eventParam = gson.fromJson(eventJson, new TypeToken<Map<String, Object>>() {}.getType());
            }
        } catch (Exception e) {
        }
    }
}
