/*
 * Stops the current recording for the given scene and returns the code, message and audio URL to
 * the page in one JSON object.
 */
package cc.prinoza.starcrowd.hybrid.actions

import android.app.Activity
import cc.prinoza.starcrowd.ui.homechat.Call
import com.baidu.homework.activity.web.actions.WebAction
import com.baidu.homework.common.ui.widget.HybridWebView
import com.dradenor.annotation.FeAction
import org.json.JSONObject

@FeAction(name = "stopAudioRecord")
class SoulTalkStopAudioRecordAction : WebAction() {

    /**
     * One object per action instance, reused by every call, so each reply overwrites the same
     * three keys.
     */
    private val jObject = JSONObject()

    override fun onAction(
        activity: Activity,
        jsonObject: JSONObject,
        returnCallback: HybridWebView.ReturnCallback
    ) {
        // Only the value 1 asks for transcription; a missing value or any other value means false.
        // A missing sceneId becomes 0.
        val needTransText = jsonObject.optInt("needTransText", 0)
        val sceneId = jsonObject.optLong("sceneId")
        Call.stopRecord(sceneId, needTransText == 1) { msg, code, audioUrl ->
            jObject?.put("code", code)
            jObject?.put("msg", msg)
            jObject?.put("audioUrl", audioUrl)
            returnCallback?.call(jObject)
        }
    }
}
