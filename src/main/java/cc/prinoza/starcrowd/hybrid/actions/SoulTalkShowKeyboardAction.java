/*
 * Shows the soft keyboard for a page. It resets the window's soft-input mode, focuses the frame
 * layout that BaseCacheHybridActivity returns from B0, then posts the keyboard request to the
 * decor view. A null activity does nothing.
 */
package cc.prinoza.starcrowd.hybrid.actions;

import android.app.Activity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.baidu.homework.activity.web.actions.WebAction;
import com.baidu.homework.common.ui.widget.HybridWebView;
import com.syronix.page.activity.BaseCacheHybridActivity;
import com.dradenor.annotation.FeAction;

import org.json.JSONObject;

import display.DisplayUtils;

@FeAction(name = "showKeyboard")
public final class SoulTalkShowKeyboardAction extends WebAction {

  @Override
  public void onAction(Activity activity, JSONObject data, HybridWebView.ReturnCallback returnCallback) {
    Activity its = activity;
    if (its != null) {
      its.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_UNSPECIFIED);
      if (activity instanceof BaseCacheHybridActivity) {
        FrameLayout layout = ((BaseCacheHybridActivity)activity)
            .B0();
        if (layout != null) {
          layout.requestFocus();
        }
      }

      Window window = activity.getWindow();
      if (window != null) {
        View view = window.getDecorView();
        if (view != null) {
          // Posting with zero delay runs DisplayUtils.showKeyboard on a later pass of the main
          // thread's queue, after this action and the focus request above have returned.
          view.postDelayed(() -> {
            DisplayUtils.showKeyboard(activity);
          }, 0L);
        }
      }
    }
  }
}
