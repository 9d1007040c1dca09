/*
 * Reports which of a page's preload resources are not yet in the local cache database. The URLs of
 * all stored entries are read on an AsyncTask, and each requested item whose "url" is absent is
 * collected. The reply carries "errcode", "isCached" and "list". A static flag refuses a new check
 * while one is running.
 */
package cc.prinoza.starcrowd.hybrid.actions;

import android.app.Activity;
import android.os.AsyncTask;

import cc.prinoza.starcrowd.base.CustomApplication;
import cc.prinoza.starcrowd.room.CacheDatabase;

import com.baidu.homework.activity.web.actions.WebAction;
import com.baidu.homework.common.ui.widget.HybridWebView;
import com.dradenor.annotation.FeAction;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import app.cache.CacheEntry;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@FeAction(name = "checkPreloadResourceAndProxy")
public class SoulTalkCheckPreloadResourceAction extends WebAction {

    private CheckTask checkTask;
    private HybridWebView.ReturnCallback returnCallback;
    /**
     * This flag is static, so it is shared by every instance of the action. A request that arrives
     * during a check is answered at once with errcode 1 and an empty list.
     */
    private volatile static boolean isChecking = false;

    @Override
    public void onAction(Activity activity, JSONObject params, HybridWebView.ReturnCallback returnCallBack) throws JSONException {
        this.checkTask = new CheckTask();
        this.returnCallback = returnCallBack;
        // When params is null or has no "resourceList", no reply is sent at all.
        if (params != null && params.has("resourceList")) {
            JSONArray resourceList = params.getJSONArray("resourceList");
            // An empty list gets errcode 1, and because the list is empty, isCached is true.
            if (resourceList == null || resourceList.length() == 0) {
                endReturn(1, new JSONArray());
            } else {
                if (isChecking) {
                    endReturn(1, new JSONArray());
                } else {
                    checkTask.execute(resourceList);
                }
            }
        }
    }

    /**
     * isCached is derived from the list rather than passed in; for example, two missing items give
     * isCached false and a list of those two items. The reply is sent as a JSON string.
     */
    private void endReturn(int errcode, JSONArray jsonArray) {
        JSONObject result = new JSONObject();
        try {
            result.put("errcode", errcode);
            result.put("isCached", jsonArray.length() == 0);
            result.put("list", jsonArray);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        returnCallback.call(result.toString());
    }

    /**
     * Gathers every cached URL into a set, so each lookup in the loop is a hash check. With no
     * entries the set is empty, and every requested item counts as missing.
     */
    private Set<String> getAllCaches() {
        Set<String> cacheSet = new HashSet<>();
        CacheDatabase cacheDatabase = CacheDatabase.getInstance(CustomApplication.getApplication());
        List<CacheEntry> entries = cacheDatabase.getCacheDao().getAll();
        if (null != entries && entries.size() > 0) {
            for (CacheEntry entry : entries) {
                cacheSet.add(entry.getUrl());
            }
        }
        return cacheSet;
    }


    public class Result {

        public Result(int errorcode, JSONArray arr) {
            this.errorcode = errorcode;
            jsonArray = arr;
        }

        public int errorcode;
        public JSONArray jsonArray;
    }


    class CheckTask extends AsyncTask<JSONArray, Integer, Result> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // The flag is set on the UI thread before the background work and cleared in
            // onPostExecute, so the busy window covers the whole check.
            isChecking = true;
        }

        @Override
        protected Result doInBackground(JSONArray... params) {
            try {
                int len = params[0].length();//数组数量
                Set<String> mAllCacheSet = getAllCaches();
                JSONArray unCacheArr = new JSONArray();
                for (int i = 0; i < len; ++i) {
                    JSONObject object = params[0].getJSONObject(i);
                    String url = object.optString("url");
                    if (!mAllCacheSet.contains(url)) {
                        unCacheArr.put(object);
                    }
                }
                // Example: for a request of [{"url":"a"},{"url":"b"}] with only "a" cached, the
                // result is errcode 0 and the list [{"url":"b"}]. Whole items are returned, not
                // just their URLs.
                return new Result(0, unCacheArr);
            } catch (JSONException e) {
                e.printStackTrace();

            }
            // An element that is not an object makes getJSONObject throw. That gives errcode 1 and
            // an empty list, which endReturn marks as isCached true.
            return new Result(1, new JSONArray());
        }


        @Override
        protected void onPostExecute(Result result) {
            super.onPostExecute(result);
            isChecking = false;
            endReturn(result.errorcode, result.jsonArray);
        }
    }
}
