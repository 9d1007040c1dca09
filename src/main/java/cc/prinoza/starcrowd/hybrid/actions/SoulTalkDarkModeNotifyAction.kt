/*
 * Handles the page's "darkmodeNotify" call by copying the integer "dark" param into the
 * CHAT_ACTIVITY_DARK preference; nothing is sent back to the page.
 */
package cc.prinoza.starcrowd.hybrid.actions

import android.app.Activity
import cc.prinoza.starcrowd.common.CommonPreference
import com.baidu.homework.activity.web.actions.WebAction
import com.baidu.homework.common.ui.widget.HybridWebView
import com.dradenor.annotation.FeAction
import org.json.JSONException
import org.json.JSONObject
import preference.PreferenceStore

/**
 * AI SoulTalk 通知暗黑模式切换
 */
@FeAction(
    name = "darkmodeNotify"
)
class SoulTalkDarkModeNotifyAction : WebAction() {

    companion object {
        private const val KEY_DARK = "dark"
    }

    override fun onAction(activity: Activity, params: JSONObject, returnCallback: HybridWebView.ReturnCallback?) {
        try {
            // Without a "dark" key the stored value is left as it was. A value that isn't an
            // integer makes getInt throw, and the exception is caught and only printed.
            if (params.has(KEY_DARK)) {
                val isDark = params.getInt(KEY_DARK)
                PreferenceStore.setInt(CommonPreference.CHAT_ACTIVITY_DARK, isDark)
            }
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }
}
