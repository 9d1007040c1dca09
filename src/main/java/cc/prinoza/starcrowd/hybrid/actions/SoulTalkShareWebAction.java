/*
 * Opens the system share chooser with the page's title, content and URL, then reports back to the
 * page. onAction reads the fields and the optional "channel" array and hands them to shareAct.
 * shareAct starts the chooser built by shareIntent and immediately sends "channel" and "complete":
 * true through the stored callback. The reply therefore comes right after the chooser starts, not
 * after the user picks a target.
 */
package cc.prinoza.starcrowd.hybrid.actions;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import cc.prinoza.starcrowd.hybrid.WebActionCallback;

import com.baidu.homework.activity.web.actions.WebAction;
import com.baidu.homework.common.ui.widget.HybridWebView;
import com.dradenor.annotation.FeAction;

import java.util.ArrayList;
import java.util.List;

import analytics.DebugLog;

import org.json.JSONArray;
import org.json.JSONObject;

@FeAction(name = "share")
public class SoulTalkShareWebAction extends WebAction {

    private static final String ACTION_SHARE_PARAM_TITLE = "title";
    private static final String ACTION_SHARE_PARAM_TEXT = "content";
    private static final String ACTION_SHARE_PARAM_IMG = "img";
    private static final String ACTION_SHARE_PARAM_FROM = "from";
    private static final String ACTION_SHARE_PARAM_CATEGORY = "category";
    private static final String ACTION_SHARE_PARAM_URL = "url";
    private static final String ACTION_SHARE_PARAM_CHANNEL = "channel";

    private HybridWebView.ReturnCallback callback;

    @Override
    public void onAction(Activity activity, JSONObject data, HybridWebView.ReturnCallback returnCallback) {
        this.callback = returnCallback;
        // Any exception, such as one from a null data object or from starting the chooser, is
        // printed, and the page gets no reply.
        try {
            DebugLog.log("WEBVIEW_SHARE_CLICK");
            // Missing fields default to "melvaza" for the title and "" for the rest.
            String titleParam = data.optString(ACTION_SHARE_PARAM_TITLE, "melvaza");
            String contentParam = data.optString(ACTION_SHARE_PARAM_TEXT, "");
            String imgParam = data.optString(ACTION_SHARE_PARAM_IMG, "");
            String fromParam = data.optString(ACTION_SHARE_PARAM_FROM, "");
            String categoryParam = data.optString(ACTION_SHARE_PARAM_CATEGORY, "");
            String urlParam = data.optString(ACTION_SHARE_PARAM_URL, "");

            JSONArray channelArray = data.optJSONArray(ACTION_SHARE_PARAM_CHANNEL);
            List<Integer> channel = null;
            // An absent or empty array leaves channel null. Elements that aren't numbers become 0
            // through optInt.
            if (channelArray != null && channelArray.length() > 0) {
                channel = new ArrayList<>(channelArray.length());
                for (int i = 0; i < channelArray.length(); i++) {
                    channel.add(channelArray.optInt(i));
                }
            }
            shareAct(activity, titleParam, contentParam, imgParam, urlParam, categoryParam, fromParam, channel);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void shareAct(Activity activity, String titleParam, String contentParam, String imgParam, String urlParam, String categoryParam,
                          String fromParam, List<Integer> mediaList) {
        // The title also serves as the chooser's heading.
        activity.startActivity(Intent.createChooser(shareIntent(titleParam, contentParam, urlParam), titleParam));
        // A non-null mediaList always has at least one element, because an empty array stays null.
        // For channel [3, 5] the reply carries 3, and with no channel it carries 0.
        new WebActionCallback().createBuilder(callback)
                .putInt(ACTION_SHARE_PARAM_CHANNEL, mediaList == null ? 0 : mediaList.get(0))
                .putObject("complete", true).send();
    }

    /** The system share sheet's text: the content, then the url on its own line. */
    static Intent shareIntent(String title, String content, String url) {
        // With an empty url the text is the content alone, with no trailing newline.
        String text = TextUtils.isEmpty(url) ? content : content + "\n" + url;
        return new Intent(Intent.ACTION_SEND).setType("text/plain")
                .putExtra(Intent.EXTRA_SUBJECT, title).putExtra(Intent.EXTRA_TEXT, text);
    }

}
