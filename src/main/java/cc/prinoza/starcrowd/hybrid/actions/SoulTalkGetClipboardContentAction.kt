/*
 * Serves "getClipboardContent" by reading the text of the first primary clip item and sending it
 * back as "content" through a WebActionCallback builder. The copy method writes a plain-text clip
 * and shows a toast, but onAction does not call it.
 */
package cc.prinoza.starcrowd.hybrid.actions

import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import cc.prinoza.starcrowd.hybrid.WebActionCallback
import com.baidu.homework.activity.web.actions.WebAction
import com.baidu.homework.common.ui.widget.HybridWebView
import com.dradenor.annotation.FeAction
import org.json.JSONObject
import toast.ToastUtil

@FeAction(name = "getClipboardContent")
class SoulTalkGetClipboardContentAction : WebAction() {

    fun copy(activity: Activity?, content: String) {
        try {
            // Any exception here, including a failed cast, is caught and only printed, so the
            // caller gets no signal.
            val clipboardManager = activity?.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            val clipData = ClipData.newPlainText("text", content)
            clipboardManager.primaryClip = clipData
            ToastUtil.show("Copied")
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun get(activity: Activity?): String {
        val clipboardManager = activity?.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        return if (clipboardManager.hasPrimaryClip()) {
            val clipData = clipboardManager.primaryClip
            // Yields an empty string when there is no clip, the clip has no items, or the first
            // item has no text.
            if (clipData != null && clipData.itemCount > 0) {
                clipData.getItemAt(0).text?.toString() ?: ""
            } else {
                ""
            }
        } else {
            ""
        }
    }

    override fun onAction(activity: Activity, jsonObject: JSONObject, returnCallback: HybridWebView.ReturnCallback) {
        val mText = get(activity)
        // A reply is sent on every call, even when the content is empty.
        WebActionCallback().createBuilder(returnCallback)
            .putString("content", mText).send()
    }

}
