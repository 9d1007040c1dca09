/*
 * Preloads a list of resources for the page through the ResourcePreloader singleton and streams
 * progress back on one callback. onAction builds PreloadResource entries from "resourceList",
 * registers this action as the listener and starts the preload. onProgress and onError then send
 * JSON strings whose "action_type" is either "progress" or "result".
 */
package cc.prinoza.starcrowd.hybrid.actions;

import android.app.Activity;

import com.baidu.homework.activity.web.actions.WebAction;
import com.baidu.homework.common.ui.widget.HybridWebView;
import com.dradenor.annotation.FeAction;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import preload.PreloadResource;
import preload.ResourcePreloadListener;
import preload.ResourcePreloader;

@FeAction(name = "preloadResourceAndProxy")
public class SoulTalkPreloadResourceAction extends WebAction implements ResourcePreloadListener {

    /**
     * Set at the start of onAction and used for every later message. A second onAction call
     * replaces it for messages sent after that.
     */
    HybridWebView.ReturnCallback returnCallback;


    /**
     * Sends {"action_type":"result","data":{"result":0}} on success, or result 1 on failure. It
     * then releases the shared preloader, so this must be the last message of a preload.
     */
    private void endReturn(boolean success) {
        JSONObject dataObj = new JSONObject();
        JSONObject obj = new JSONObject();
        int result = success ? 0 : 1;
        try {
            dataObj.put("result", result);
            obj.put("action_type", "result");
            obj.put("data", dataObj);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        returnCallback.call(obj.toString());

        ResourcePreloader.getInstance().release();
    }

    private void progressReturn(float progress) {
        JSONObject dataObj = new JSONObject();
        JSONObject obj = new JSONObject();
        try {
            dataObj.put("progress", progress);
            obj.put("action_type", "progress");
            obj.put("data", dataObj);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        returnCallback.call(obj.toString());
    }

    @Override
    public void onAction(Activity activity, JSONObject data,
        HybridWebView.ReturnCallback returnCallback) throws JSONException {
        this.returnCallback = returnCallback;
        // Without a "resourceList" key the page gets no reply at all. An empty list finishes at
        // once with success.
        if (data == null || !data.has("resourceList")) {
            return;
        }
        JSONArray resource = data.getJSONArray("resourceList");
        if (resource == null || resource.length() == 0) {
            endReturn(true);
            return;
        }
        int length = resource.length();

        ArrayList<PreloadResource> mPreloadAssets = new ArrayList<>();
        for (int i = 0; i < length; i++) {
            PreloadResource asset = new PreloadResource();
            mPreloadAssets.add(asset);
            JSONObject jsonObject = resource.getJSONObject(i);
            // optString gives "" for a missing url or prefix, so such entries still go to the
            // preloader.
            asset.url = jsonObject.optString("url");
            asset.prefix = jsonObject.optString("prefix");
        }
        {
            ResourcePreloader manager = ResourcePreloader.getInstance();
            manager.setListener(this);
            manager.preload(mPreloadAssets);
        }
    }


    @Override
    public void onProgress(int finished, int total) {
        // finished equal to total ends with success, including 0 of 0. Otherwise, for example, 3
        // of 4 sends progress 0.75, and a finished count above total sends nothing.
        if (finished == total) {
            endReturn(true);
        } else if(finished < total && total > 0) {
            float progress = finished * 1f / total;
            progressReturn(progress);
        }
    }

    @Override
    public void onError() {
        endReturn(false);
    }
}
