/*
 * Hands the page the post info held in the static PublishPostInfo field and then clears it. Each
 * value is therefore read at most once, and a repeat call gets an empty string.
 */
package cc.prinoza.starcrowd.hybrid.actions;

import android.app.Activity;

import com.baidu.homework.activity.web.actions.WebAction;
import com.baidu.homework.common.ui.widget.HybridWebView;
import com.dradenor.annotation.FeAction;

import org.json.JSONException;
import org.json.JSONObject;

@FeAction(name = "getPublishPostInfo")
public class SoulTalkGetPublishPostAction extends WebAction {

  public static String PublishPostInfo = "";

  @Override
  public void onAction(Activity activity, JSONObject jsonObject,
                       HybridWebView.ReturnCallback returnCallback) throws JSONException {
    try {
      // Returning here keeps the stored value for a later call.
      if (activity == null || activity.isFinishing()) {
        return;
      }
      JSONObject result = new JSONObject().put("result", PublishPostInfo);
      returnCallback.call(result);
      PublishPostInfo = "";
    } catch (JSONException e) {
      e.printStackTrace();
    }
  }
}
