/*
 * Replies with the hybrid page route stack as a JSON array in the list's order, together with a
 * status that is always 1.
 */
package cc.prinoza.starcrowd.hybrid.actions;

import android.app.Activity;

import com.baidu.homework.activity.web.actions.WebAction;
import com.baidu.homework.common.ui.widget.HybridWebView;
import com.dradenor.annotation.FeAction;

import hybridpage.HybridPageManager;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@FeAction(name = "getRouteStack")
public class SoulTalkGetRouteStackAction extends WebAction {
  @Override
  public void onAction(Activity activity, JSONObject jsonObject, HybridWebView.ReturnCallback returnCallback) throws JSONException {
    List<String> stack = HybridPageManager.getInstance().getRouteStack();
    JSONObject jsonObject1 = new JSONObject();
    jsonObject1.put("status", 1);
    JSONArray stackArray = new JSONArray();
    // Example: a stack of ["home", "detail"] gives {"status":1,"stack":["home","detail"]}, and an
    // empty stack gives an empty array.
    for (String s : stack) {
      stackArray.put(s);
    }
    jsonObject1.put("stack", stackArray);
    // A null callback throws here, because nothing checks it first.
    returnCallback.call(jsonObject1);
  }
}
