/*
 * Handles a direct-share request from a web page: it reads the share fields and the channel list
 * from the parameters, then shareAct replies through the stored callback with the requested
 * channel and a complete flag. The callback is stored in a field before parsing so shareAct can
 * reach it without it being passed along.
 */
package cc.prinoza.starcrowd.hybrid.actions;

import android.app.Activity;

import cc.prinoza.starcrowd.hybrid.WebActionCallback;

import com.baidu.homework.activity.web.actions.WebAction;
import com.baidu.homework.common.ui.widget.HybridWebView;
import com.dradenor.annotation.FeAction;

import java.util.ArrayList;
import java.util.List;

import analytics.DebugLog;

import org.json.JSONArray;
import org.json.JSONObject;

@FeAction(name = "directShare")
public class SoulTalkDirectShareWebAction extends WebAction {
    private static final String ACTION_SHARE_PARAM_TITLE = "title";
    private static final String ACTION_SHARE_PARAM_TEXT = "content";
    private static final String ACTION_SHARE_PARAM_IMG = "img";
    private static final String ACTION_SHARE_PARAM_FROM = "from";
    private static final String ACTION_SHARE_PARAM_URL = "url";
    private static final String ACTION_SHARE_PARAM_CATEGORY = "category";
    private static final String ACTION_SHARE_PARAM_CHANNEL = "channel";

    private static final String ACTION_SHARE_PARAM_CHANNELS = "channels";

    /**
     * Overwritten at the start of every call, so it always holds the callback of the most recent
     * request.
     */
    private HybridWebView.ReturnCallback callback;

    @Override
    public void onAction(Activity activity, JSONObject jsonObject, HybridWebView.ReturnCallback returnCallback) {
        callback = returnCallback;
        try {
            DebugLog.log("WEBVIEW_SHARE_CLICK");

            // The title defaults to "melvaza", and the other text fields default to empty
            // strings.
            String title = jsonObject.optString(ACTION_SHARE_PARAM_TITLE, "melvaza");
            String text = jsonObject.optString(ACTION_SHARE_PARAM_TEXT, "");
            String imgUrl = jsonObject.optString(ACTION_SHARE_PARAM_IMG, "");
            String from = jsonObject.optString(ACTION_SHARE_PARAM_FROM, "");
            String url = jsonObject.optString(ACTION_SHARE_PARAM_URL, "");
            String category = jsonObject.optString(ACTION_SHARE_PARAM_CATEGORY, "");

            // channel defaults to 0 when absent or not numeric, and it is echoed back in the
            // reply.
            int channel = jsonObject.optInt(ACTION_SHARE_PARAM_CHANNEL, 0);

            // channels stays null when the array is missing or empty; otherwise each element is
            // read with optInt, so [1, "x", 3] becomes [1, 0, 3].
            List<Integer> channels = null;
            JSONArray channelArr = jsonObject.optJSONArray(ACTION_SHARE_PARAM_CHANNELS);
            if (channelArr != null && channelArr.length() > 0) {
                channels = new ArrayList<Integer>(channelArr.length());
                for (int i = 0; i < channelArr.length(); i++) {
                    channels.add(channelArr.optInt(i));
                }
            }

            shareAct(activity, title, text, imgUrl, url, category, from, channels, channel);

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private void shareAct(Activity activity, String title, String content, String imageUrl, String targetUrl, String category, String shareFrom, List<Integer> channels, int iconStyle) {
        // The reply carries "channel" set to iconStyle and "complete" set to true.
        new WebActionCallback().createBuilder(callback).putInt(ACTION_SHARE_PARAM_CHANNEL, iconStyle).putObject("complete", true).send();
    }
}
