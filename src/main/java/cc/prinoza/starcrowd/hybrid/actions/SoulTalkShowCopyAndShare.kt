package cc.prinoza.starcrowd.hybrid.actions

import android.app.Activity
import android.app.AlertDialog
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.widget.Toast
import cc.prinoza.starcrowd.R
import cc.prinoza.starcrowd.hybrid.WebActionCallback
import com.baidu.homework.activity.web.actions.WebAction
import com.baidu.homework.common.ui.widget.HybridWebView
import com.dradenor.annotation.FeAction
import org.json.JSONObject

/**
 * Offers the page's "content" (and "url") to copy or to share: copy puts the text on the clipboard,
 * share opens the system share sheet as share does. The page is told the choice ("copy" or "share").
 */
@FeAction(name = "showCopyAndShare")
class SoulTalkShowCopyAndShare : WebAction() {
    override fun onAction(activity: Activity?, params: JSONObject?, returnCallback: HybridWebView.ReturnCallback?) {
        if (activity == null || activity.isFinishing || params == null) return
        val title = params.optString("title", "melvaza")
        val share = SoulTalkShareWebAction.shareIntent(title, params.optString("content"), params.optString("url"))
        val items = arrayOf(activity.getString(R.string.chat_action_copy), activity.getString(R.string.soul_talk_share))
        AlertDialog.Builder(activity).setItems(items) { _, which ->
            if (which == 0) {
                val clipboard = activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                clipboard.setPrimaryClip(ClipData.newPlainText(title, share.getStringExtra(Intent.EXTRA_TEXT)))
                Toast.makeText(activity, R.string.copy_toast, Toast.LENGTH_SHORT).show()
            } else {
                activity.startActivity(Intent.createChooser(share, title))
            }
            returnCallback?.let { WebActionCallback().createBuilder(it).putString("type", if (which == 0) "copy" else "share").send() }
        }.show()
    }
}
