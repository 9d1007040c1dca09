/*
 * Opens the app's system settings page through PermissionUtil when the page asks; the request JSON
 * is not read and no reply is sent.
 */
package cc.prinoza.starcrowd.hybrid.actions;

import android.app.Activity;

import com.baidu.homework.activity.web.actions.WebAction;
import com.baidu.homework.common.ui.widget.HybridWebView;
import com.dradenor.annotation.FeAction;

import permission.PermissionUtil;

import org.json.JSONObject;

@FeAction(name = "openAppSystemSetting")
public final class SoulTalkOpenAppSystemSettingAction extends WebAction {

    @Override
    public void onAction(Activity activity, JSONObject json, HybridWebView.ReturnCallback callback) {
        // 需要设置的权限的 requestCode，不用于监听
        PermissionUtil.openAppSettings(activity, -1);
    }
}
