/*
 * Stores the role template id sent by the page in PreferenceStore under SAVE_CREATE_ROLE_INFO. It
 * skips a null or finishing activity and null data.
 */
package cc.prinoza.starcrowd.hybrid.actions;

import android.app.Activity;

import cc.prinoza.starcrowd.common.CommonPreference;

import com.baidu.homework.activity.web.actions.WebAction;
import com.baidu.homework.common.ui.widget.HybridWebView;
import com.dradenor.annotation.FeAction;

import org.json.JSONException;
import org.json.JSONObject;

import preference.PreferenceStore;

@FeAction(name = "saveCreateRoleInfo")
public class SoulTalkSaveCreateRoleInfo extends WebAction {

    @Override
    public void onAction(Activity activity, JSONObject data, HybridWebView.ReturnCallback returnCallback)
            throws JSONException {
        if(activity == null || activity.isFinishing()){
            return;
        }
        if(data == null){
            return;
        }
        // A missing or non-numeric templateId is stored as -1, which overwrites any earlier id.
        long templateId = data.optLong("templateId",-1);
        PreferenceStore.putLong(CommonPreference.SAVE_CREATE_ROLE_INFO,templateId);
    }
}
