/*
 * Returns the app to its main screen in a fresh task and passes the page's chosen tab and category
 * id as extras.
 */
package cc.prinoza.starcrowd.hybrid.actions;

import android.app.Activity;
import android.content.Intent;

import cc.prinoza.starcrowd.ui.SoulTalkMainActivity;

import com.baidu.homework.activity.web.actions.WebAction;
import com.baidu.homework.common.ui.widget.HybridWebView;
import com.dradenor.annotation.FeAction;

import org.json.JSONObject;

@FeAction(name = "popToRootPage")
public final class SoulTalkPopToRootPageAction extends WebAction {


  private final void backHome(Activity activity, String tab, int categoryId) {
    if(activity == null){
      return;
    }
    Intent mainActivityIntent = new Intent(activity, SoulTalkMainActivity.class);
    mainActivityIntent.putExtra("TAB", tab);
    mainActivityIntent.putExtra("categoryId", categoryId);
    mainActivityIntent.putExtra("clear_top", true);
    // NEW_TASK together with CLEAR_TASK clears the existing task before SoulTalkMainActivity
    // starts, so it becomes the only screen in that task.
    mainActivityIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
    activity.startActivity(mainActivityIntent);
    // Passing 0, 0 suppresses the transition animation for this switch.
    activity.overridePendingTransition(0, 0);
  }

  @Override
  public void onAction(Activity activity, JSONObject data, HybridWebView.ReturnCallback returnCallback) {
    int categoryId = data != null ? data.optInt("categoryId") : 0;
    String tab = data != null ? data.optString("tab") : null;
    // optString already yields "" for a missing key, so this check only catches a null data
    // object. categoryId falls back to 0 in the same way.
    if (tab == null) {
      tab = "";
    }
    backHome(activity, tab, categoryId);
  }
}
