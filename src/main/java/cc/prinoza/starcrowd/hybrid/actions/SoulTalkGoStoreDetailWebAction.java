package cc.prinoza.starcrowd.hybrid.actions;

import android.app.Activity;

import cc.prinoza.starcrowd.common.PageUrls;
import cc.prinoza.starcrowd.common.utils.DeepLinkUtil;

import com.baidu.homework.activity.web.actions.WebAction;
import com.baidu.homework.common.ui.widget.HybridWebView;
import com.dradenor.annotation.FeAction;

import org.json.JSONObject;

/**
 * Opens the store page of the page's "sceneId", as the chat menu's store entry does. No reply is sent.
 */
@FeAction(name = "goStoreDetail")
public class SoulTalkGoStoreDetailWebAction extends WebAction {

    @Override
    public void onAction(Activity activity, JSONObject data, HybridWebView.ReturnCallback returnCallback) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        String sceneId = data == null ? "" : data.optString("sceneId");
        DeepLinkUtil.openUrl(activity, PageUrls.instance.getShopUrl() + sceneId);
    }
}
