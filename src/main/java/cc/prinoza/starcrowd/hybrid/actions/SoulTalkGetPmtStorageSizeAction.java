/*
 * Replies with the stored permanent storage size, converting the byte count kept in shared
 * preferences to megabytes.
 */
package cc.prinoza.starcrowd.hybrid.actions;

import android.app.Activity;

import cc.prinoza.starcrowd.common.utils.SharedPrefsFactory;

import com.baidu.homework.activity.web.actions.WebAction;
import com.baidu.homework.common.ui.widget.HybridWebView;
import com.dradenor.annotation.FeAction;

import java.math.BigDecimal;

import org.json.JSONException;
import org.json.JSONObject;

@FeAction(name = "getPermanentStorageSize")
public class SoulTalkGetPmtStorageSizeAction extends WebAction {
    @Override
    public void onAction(Activity activity, JSONObject jsonObject, HybridWebView.ReturnCallback returnCallback) throws JSONException {
        if (returnCallback != null) {
            JSONObject json = new JSONObject();
            // A missing entry reads as 0, which is sent as "0.0".
            float size = SharedPrefsFactory.create(activity).get("PermanentStorageSize", 0);
            // size in megabytes, rounded half up to two decimals
            json.put("size", "" + new BigDecimal(size / 1024f / 1024f).setScale(2, 4).floatValue());
            returnCallback.call(json);
        }
    }
}
