package cc.prinoza.starcrowd.hybrid.actions

import android.app.Activity
import app.auth.LoginLiveData
import com.baidu.homework.activity.web.actions.WebAction
import com.baidu.homework.common.ui.widget.HybridWebView
import com.dradenor.annotation.FeAction
import org.json.JSONException
import org.json.JSONObject

@FeAction(name = "chatMessageRecovery")
class SoulTalkChatMessageRecoverWebAction : WebAction() {
    @Throws(JSONException::class)
    override fun onAction(
        activity: Activity?,
        params: JSONObject,
        returnCallback: HybridWebView.ReturnCallback
    ) {
        LoginLiveData.refreshState.setValue(true)
    }
}
