/*
 * Clears web storage and cached resources on request. "type" "0" clears H5 storage and starts the
 * cache-cleaning thread, "1" starts only the thread, and "2" clears only H5 storage. The thread
 * handles every cache database entry, deletes the entries and resets the stored size to 0, and a
 * static flag refuses a new start while it runs.
 */
package cc.prinoza.starcrowd.hybrid.actions;

import android.app.Activity;
import android.text.TextUtils;

import cc.prinoza.starcrowd.base.CustomApplication;
import cc.prinoza.starcrowd.common.H5Storage;
import cc.prinoza.starcrowd.common.utils.SharedPrefsFactory;
import cc.prinoza.starcrowd.room.CacheDatabase;

import com.baidu.homework.activity.web.actions.WebAction;
import com.baidu.homework.common.ui.widget.HybridWebView;
import com.syronix.cache.CacheExtensionConfig;
import com.dradenor.annotation.FeAction;

import java.util.List;

import app.cache.CacheDao;
import app.cache.CacheEntry;

import app.network.AppHelper;

import org.json.JSONException;
import org.json.JSONObject;

import util.FileUtils;

@FeAction(name = "cleanPermanentStorage")
public class SoulTalkCleanPermanentStorageAction extends WebAction {

    private HybridWebView.ReturnCallback returnCallback;
    /**
     * This flag is static, so it is shared across instances. It is set and cleared inside the
     * cleaning thread itself.
     */
    private volatile static boolean isCleaning = false;

    /**
     * Created along with the action instance and started by cleanAllCache.
     */
    Thread cleanThread=new Thread("cleanCacheThread"){

        @Override
        public void run() {
            super.run();
            isCleaning = true;
            CacheDao cacheDao = CacheDatabase.getInstance(CustomApplication.getApplication()).getCacheDao();
            List<CacheEntry> caches=  cacheDao.getAll();
            for(CacheEntry entry:caches){
                String result = CacheExtensionConfig.f(
                        CacheExtensionConfig.e(entry.getUrl()));
                // Writes the string produced by passing the entry URL through
                // CacheExtensionConfig.e and then f, using the entry's URL as the file path.
                FileUtils.writeFile(entry.getUrl(),result,"utf-8");
            }
            cacheDao.delete(caches);
            // Resets the recorded permanent storage size to 0 once the entries are deleted.
            SharedPrefsFactory.create(AppHelper.getApplication()).putInt("PermanentStorageSize", 0);
            isCleaning = false;

        }
    };

    private boolean cleanAllCache(){
        if(isCleaning){
            return false;
        }
        cleanThread.start();
        return  true;
    }

    private void endReturn(int errcode) {
        if(returnCallback == null){
            return;
        }
        JSONObject result = new JSONObject();
        try {
            result.put("errcode", errcode);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        returnCallback.call(result.toString());
    }


    @Override
    public void onAction(Activity activity, JSONObject params, HybridWebView.ReturnCallback returnCallBack) throws JSONException {
        this.returnCallback = returnCallBack;
        // A null params object or a type other than "0", "1" or "2" sends no reply.
        if(params!=null){
            String type = params.optString("type");
            if(TextUtils.equals(type,"0")){
                H5Storage.clear2();
                // errcode 0 means the thread was started, not that it has finished; the reply
                // returns at once while cleaning continues.
                if(!cleanAllCache()){
                    endReturn(1);
                }else{
                    endReturn(0);
                }
            }else if(TextUtils.equals(type,"1")){
                if(!cleanAllCache()){
                    endReturn(1);
                }else{
                    endReturn(0);
                }
            }else if(TextUtils.equals(type,"2")){
                H5Storage.clear2();
                endReturn(0);
            }

        }
    }
}
