/*
 * Routes a web page's "openPageWithUrl" request either to an in-app screen or to the general
 * deep-link handler. onAction reads "jumpUrl" and "from" and asks DeepLinkUtil whether the link is
 * an in-app chat link. Matching links go to jumpInnerPage, which reads the link's "page" query
 * value, builds one of four screen intents and starts it. Other links go to DeepLinkUtil.openUrl.
 * Nothing is sent back to the page through the callback.
 */
package cc.prinoza.starcrowd.hybrid.actions;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import cc.prinoza.starcrowd.common.utils.DeepLinkUtil;
import cc.prinoza.starcrowd.ui.SoulTalkHyWebActivity;
import cc.prinoza.starcrowd.ui.homechat.SoulTalkHomeChatPageActivity;
import cc.prinoza.starcrowd.ui.search.SoulTalkSearchActivity;
import cc.prinoza.starcrowd.ui.user.SoulTalkUserLoginActivity;

import com.baidu.homework.activity.web.actions.WebAction;
import com.baidu.homework.common.ui.widget.HybridWebView;
import com.dradenor.annotation.FeAction;

import org.json.JSONException;
import org.json.JSONObject;

@FeAction(name = "openPageWithUrl")
public class SoulTalkOpenPageWithUrlAction extends WebAction {

  /**
   * 跳转应用内页面
   */
  public static void jumpInnerPage(@NonNull Activity activity, String jumpUrl, String from) {
    // These checks end without starting anything when the link is empty, the scheme isn't "app",
    // the host isn't "chatplayai", or the page value is missing or unknown.
    if (TextUtils.isEmpty(jumpUrl))
      return;
    Uri uri = Uri.parse(jumpUrl);
    if (uri == null)
      return;
    String scheme = uri.getScheme();
    String animation = uri.getQueryParameter("animation");
    if ("app".equals(scheme)) {
      String host = uri.getHost();
      if ("chatplayai".equals(host)) {
        String page = uri.getQueryParameter("page");
        if (TextUtils.isEmpty(page)) {
          return;
        }

        Intent intent = null;
        switch (page) {
          case "chatDetail":
            intent = SoulTalkHomeChatPageActivity.FACTORY.parseChatIntent(activity, jumpUrl);
            break;

          case "loginPage":
            intent = SoulTalkUserLoginActivity.Companion.createIntent(activity, "0", from);
            break;

          case "webview":
            String targetUrl = uri.getQueryParameter("url");
            if (!TextUtils.isEmpty(targetUrl)) {
              intent = SoulTalkHyWebActivity.createIntent(activity, Uri.decode(targetUrl));
            }
            break;

          case "searchPage":
            try {
              int index = Integer.parseInt(from);
              intent = SoulTalkSearchActivity.Companion.createIntent(activity, index);
            } catch (NumberFormatException e) {
            }
            break;
        }
        if (intent != null) {
          try {
            // Only an "animation" value that parses to 0 turns off the transition. A missing or
            // non-numeric value keeps the default animation.
            if (animation != null && Integer.parseInt(animation) == 0) {
              activity.overridePendingTransition(0, 0);
            }
          } catch (NumberFormatException e) {
          }
          activity.startActivity(intent);
        }
      }
    }
  }

  @Override
  public void onAction(Activity activity, JSONObject data, HybridWebView.ReturnCallback returnCallback)
      throws JSONException {

    if (data == null || activity == null) {
      return;
    }

    String jumpUrl = data.optString("jumpUrl", "");
    // from defaults to "0", which the searchPage case turns into index 0.
    String from = data.optString("from", "0");

    if (DeepLinkUtil.isChatPlayAiUrl(jumpUrl)) {
      jumpInnerPage(activity, jumpUrl, from);
    } else {
      DeepLinkUtil.openUrl(activity, jumpUrl);
    }
  }
}
