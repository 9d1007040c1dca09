package cc.prinoza.starcrowd.hybrid.actions

import android.app.Activity
import android.widget.Toast
import com.baidu.homework.activity.web.actions.WebAction
import com.baidu.homework.common.ui.widget.HybridWebView
import com.dradenor.annotation.FeAction
import org.json.JSONObject

/**
 * A plain toast of the page's "text", as toast shows one; an empty text shows nothing.
 */
@FeAction(name = "showToast")
class SoulTalkShowToastAction : WebAction() {
    override fun onAction(activity: Activity?, params: JSONObject?, returnCallback: HybridWebView.ReturnCallback?) {
        val text = params?.optString("text").orEmpty()
        if (activity == null || text.isEmpty()) return
        Toast.makeText(activity, text, Toast.LENGTH_SHORT).show()
    }
}
