/*
 * Applies the settings the page reports when its settings screen closes. The auto-play flag is
 * broadcast as event 10001 on every valid call. The clean mode flag is saved and broadcast as
 * event 40000 only when it differs from the stored value.
 */
package cc.prinoza.starcrowd.hybrid.actions

import android.app.Activity
import cc.prinoza.starcrowd.bus.flow.FlowBus
import cc.prinoza.starcrowd.common.UserPreference
import cc.prinoza.starcrowd.ext.isActivityValid
import cc.prinoza.starcrowd.ext.logDebugMessage
import com.baidu.homework.activity.web.actions.WebAction
import com.baidu.homework.common.ui.widget.HybridWebView
import com.dradenor.annotation.FeAction
import org.json.JSONObject

/**
 * 关闭设置 Fe 交互
 */
@FeAction(name = "closeSetting")
class CloseSettingAction : WebAction() {

    companion object {
        private const val KEY_AUTO_PLAY_VOICE_ENABLE = "autoPlayVoiceEnable"
        private const val KEY_CLEAN_MODE_ENABLE = "cleanModeEnable"
    }


    override fun onAction(
        activity: Activity?,
        params: JSONObject?,
        callback: HybridWebView.ReturnCallback?
    ) {
        // When the activity is not valid, nothing is read, saved or sent.
        if (!isActivityValid(activity)) return
        // Null params or missing keys make both flags default to false.
        logDebugMessage(this, "params:$params")
        // 是够开启自动播放
        val autoPlayState = params?.optBoolean(KEY_AUTO_PLAY_VOICE_ENABLE, false) ?: false
        // 是否开启纯净模式
        val cleanModeState = params?.optBoolean(KEY_CLEAN_MODE_ENABLE, false) ?: false
        // 发送自动播放变更通知
        FlowBus.sendWithPayload(10001, autoPlayState)
        // 此处只发送纯净模式变更的
        val oldCleanMode = UserPreference.CLEAN_MODE.get<Boolean>()
        logDebugMessage(this, "oldCleanMode:$oldCleanMode newCleanMode:$cleanModeState")
        // Comparing first avoids rewriting the preference and resending the event when nothing
        // changed. For example, stored true and received true sends nothing.
        if (oldCleanMode != cleanModeState) {
            UserPreference.CLEAN_MODE.set(cleanModeState)
            FlowBus.sendWithPayload(40000, cleanModeState)
        }
    }

}
