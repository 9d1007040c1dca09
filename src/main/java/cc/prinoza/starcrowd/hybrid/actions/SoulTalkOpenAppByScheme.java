/*
 * Opens the page-given url with an ACTION_VIEW intent. It replies {"errcode":0} after starting the
 * intent, or {"errcode":1} when no activity resolves it.
 */
package cc.prinoza.starcrowd.hybrid.actions;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.net.Uri;

import com.baidu.homework.activity.web.actions.WebAction;
import com.baidu.homework.common.ui.widget.HybridWebView;
import com.dradenor.annotation.FeAction;

import org.json.JSONException;
import org.json.JSONObject;

@FeAction(name = "openAppByScheme")
public class SoulTalkOpenAppByScheme extends WebAction {

    @Override
    public void onAction(Activity activity, JSONObject json, HybridWebView.ReturnCallback callback) throws JSONException {
        String url = json.optString("url");
        Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        // resolveActivity returns null when no installed activity matches, so startActivity is
        // only reached for an intent that can be handled.
        ComponentName componentName = i.resolveActivity(activity.getPackageManager());
        JSONObject result = new JSONObject();
        if (componentName == null) {
            result.put("errcode", 1);
        } else {
            activity.startActivity(i);
            result.put("errcode", 0);
        }
        callback.call(result);
    }
}
