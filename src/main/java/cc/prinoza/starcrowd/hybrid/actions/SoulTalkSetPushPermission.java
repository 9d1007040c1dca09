/*
 * Acts on a page's push-permission request. Status 1 opens the notification dialog, and any other
 * value, including a missing one, goes to closePush.
 */
package cc.prinoza.starcrowd.hybrid.actions;

import android.app.Activity;

import cc.prinoza.starcrowd.ext.CommonExtKt;

import com.baidu.homework.activity.web.actions.WebAction;
import com.baidu.homework.common.ui.widget.HybridWebView;
import com.dradenor.annotation.FeAction;

import org.json.JSONObject;

@FeAction(name = "setPushPermission")
public final class SoulTalkSetPushPermission extends WebAction {

  @Override
  public void onAction(Activity activity,  JSONObject data,  HybridWebView.ReturnCallback returnCallback) {
    int status = data != null?data.optInt("status"):0;
    if (status == 1) {
      // With a null activity, a status of 1 does nothing.
      if(activity != null){
        CommonExtKt.showNotificationDialog(activity, false, "", "", null, null, null);
      }
    } else {
      closePush(activity);
    }

  }

  private final void closePush(Activity activity) {
  }
}
