package cc.prinoza.starcrowd.debug

import android.widget.EditText
import cc.prinoza.starcrowd.common.utils.DeepLinkUtil

/**
 * Web URL confirm listener: stores the URL and opens it.
 */
class WebUrlConfirmListener(
    private val activity: SoulTalkDebugNewActivity,
) : SoulTalkDebugNewActivity.EditConfirmListener {
    override fun onConfirm(editText: EditText) {
        // Stored before opening, so the value persists even if opening throws. Empty input is
        // stored as is.
        activity.prefs!!.putValue("web_url", editText.text.toString())
        DeepLinkUtil.openUrl(activity, editText.text.toString())
    }
}
