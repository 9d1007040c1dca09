/*
 * onAction inflates the edit layout, fills it and shows it through one DialogHelper, whose
 * dismissViewDialog closes that same dialog from both buttons. OK trims the text, closes the
 * dialog and posts setrobotnickname. The page then hears the typed name on success, or the error
 * code and info on failure. Cancel closes the dialog without any reply.
 */
package cc.prinoza.starcrowd.hybrid.actions

import android.app.Activity
import android.view.View
import android.widget.EditText
import android.widget.TextView
import cc.prinoza.starcrowd.R
import cc.prinoza.starcrowd.common.network.SoulTalkConversationSetrobotNickname
import cc.prinoza.starcrowd.hybrid.WebActionCallback
import cc.prinoza.starcrowd.ui.chat.SetRobotNicknameListener
import com.baidu.homework.activity.web.actions.WebAction
import com.baidu.homework.common.net.Net
import com.baidu.homework.common.net.NetError
import com.baidu.homework.common.ui.widget.HybridWebView
import com.dradenor.annotation.FeAction
import dialog.DialogHelper
import org.json.JSONObject

/**
 * An input for the character's nickname in the dialogue "sceneId" (prefilled with "nickname"). The
 * confirmed name is set on the server (setrobotnickname) and the page gets {"nickname"}, or the error.
 */
@FeAction(name = "showChangeNickNameInput")
class SoulTalkShowSetNicknameDialogAction : WebAction() {
    override fun onAction(activity: Activity?, params: JSONObject?, returnCallback: HybridWebView.ReturnCallback?) {
        if (activity == null || activity.isFinishing || params == null) return
        // A missing sceneId reads as 0 and is sent as is.
        val sceneId = params.optLong("sceneId")
        val helper = DialogHelper()
        val view = View.inflate(activity, R.layout.layout_edit_view, null)
        val input = view.findViewById<EditText>(R.id.tv_content)
        view.findViewById<TextView>(R.id.tv_title).setText(R.string.rename)
        input.setText(params.optString("nickname"))
        view.findViewById<View>(R.id.cancel).setOnClickListener { helper.dismissViewDialog() }
        view.findViewById<View>(R.id.ok).setOnClickListener {
            // The trimmed text is sent even when empty; the success reply echoes this local value,
            // not anything read from the response.
            val nickname = input.text.toString().trim()
            // The dialog closes before the request, so a second tap cannot send it twice.
            helper.dismissViewDialog()
            Net.post(activity, SoulTalkConversationSetrobotNickname.Input.buildInput(sceneId, nickname),
                SetRobotNicknameListener { _, _ ->
                    returnCallback?.let { WebActionCallback().createBuilder(it).putString("nickname", nickname).send() }
                },
                object : Net.ErrorListener() {
                    override fun onErrorResponse(e: NetError) {
                        // A null errorInfo is sent as an empty message.
                        returnCallback?.let { WebActionCallback().error(it, e.errorCode.errorNo, e.errorCode.errorInfo ?: "") }
                    }
                })
        }
        helper.createViewDialog(activity).setView(view).show()
    }
}
