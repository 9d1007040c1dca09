package cc.prinoza.starcrowd.hybrid.actions

import android.app.Activity
import com.baidu.homework.activity.web.actions.WebAction
import com.baidu.homework.common.ui.widget.HybridWebView
import com.dradenor.annotation.FeAction
import org.json.JSONException
import org.json.JSONObject

@FeAction(name = "createModFinish")
class SoulTalkCreateModFinishAction : WebAction() {

    @Throws(JSONException::class)
    override fun onAction(
        activity: Activity,
        jsonObject: JSONObject,
        callback: HybridWebView.ReturnCallback
    ) {
        val modId = jsonObject.optLong("modId")
        val intent = activity.intent
        intent.putExtra("modeId", modId)

        activity.setResult(Activity.RESULT_OK, intent)
    }
}
