/*
 * Tells the hosting activity, through VisibilityListener.onVisibilityChanged, whether the
 * back-swipe gesture should be turned off.
 */
package cc.prinoza.starcrowd.hybrid.actions;

import android.app.Activity;
import android.util.Log;

import cc.prinoza.starcrowd.common.VisibilityListener;

import com.baidu.homework.activity.web.actions.WebAction;
import com.baidu.homework.common.ui.widget.HybridWebView;
import com.dradenor.annotation.FeAction;

import org.json.JSONObject;

@FeAction(name = "popGestureDisabled")
public final class SoulTalkPopGestureDisabledAction extends WebAction {

  @Override
  public void onAction(Activity activity, JSONObject data,
      HybridWebView.ReturnCallback returnCallback) {
    Log.w("IBackAble", "PopGestureDisabledAction " + data);


    // A null data object or a missing "enable" value counts as 0, giving disabled = true, and any
    // non-zero value gives false. Activities that aren't a VisibilityListener are left alone.
    final int enable = data != null? data.optInt("enable") : 0;
    final boolean disabled = enable == 0;
    VisibilityListener listener = activity instanceof VisibilityListener? (VisibilityListener) activity : null;
    if (listener != null) {
      listener.onVisibilityChanged(disabled);
    }
  }
}
