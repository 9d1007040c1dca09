/*
 * Dispatches a settings operation named by "operName" from the page. Among the compared names only
 * "userBtDebug" has an effect: it opens the debug screen. The other names and unknown values are
 * ignored, and no reply is sent.
 */
package cc.prinoza.starcrowd.hybrid.actions;

import android.app.Activity;

import cc.prinoza.starcrowd.debug.SoulTalkDebugNewActivity;

import com.baidu.homework.activity.web.actions.WebAction;
import com.baidu.homework.common.ui.widget.HybridWebView;
import com.dradenor.annotation.FeAction;

import org.json.JSONException;
import org.json.JSONObject;

@FeAction(name = "appSettingJump")
public class SoulTalkAppSettingJumpAction extends WebAction {
    @Override
    public void onAction(Activity activity, JSONObject param, HybridWebView.ReturnCallback mCallback) throws JSONException {
        // optString gives an empty string when "operName" is absent, which matches no name. param
        // itself must be non-null.
        String jsonObjectValue = param.optString("operName");
        if (activity == null) return;
        if (OperName.OPEN_APP_IN_MARKET.value().equals(jsonObjectValue)) {
           // nothing to do
        } else if (OperName.MY_PRINTER.value().equals(jsonObjectValue)) {
           // nothing to do
        } else if (OperName.USER_REPAIR_TOOL.value().equals(jsonObjectValue)) {
           // nothing to do
        } else if (OperName.USER_BT_DEBUG.value().equals(jsonObjectValue)) {
            SoulTalkDebugNewActivity.Companion.open(activity);
        }
    }


    /**
     * Small accessor contract through which each enum constant exposes the string the page sends.
     */
    private interface Value<E> {
        E value();
    }

    /**
     * Each constant holds the exact string compared against "operName". The comparison uses
     * equals, so it is case-sensitive.
     */
    private enum OperName implements Value<String> {
        OPEN_APP_IN_MARKET("openAppInMarket"),
        MY_PRINTER("myPrinter"),
        USER_REPAIR_TOOL("userRepairTool"),
        ACCOUNT_AND_SAFETY("accountAndSafety"),
        USER_BT_DEBUG("userBtDebug");

        String operNameValue;

        OperName(String value) {
            this.operNameValue = value;
        }

        @Override
        public String value() {
            return this.operNameValue;
        }
    }

}
