/*
 * Saves or clears the statistic URL typed into the dialog, copies it onto the item and refreshes
 * the list.
 */
package cc.prinoza.starcrowd.debug

import android.text.TextUtils
import android.widget.EditText

/**
 * URL confirm listener for the statistic URL.
 */
class UrlConfirmListener(
    private val activity: SoulTalkDebugNewActivity,
    private val item: DebugNewItemData?,
) : SoulTalkDebugNewActivity.EditConfirmListener {
    override fun onConfirm(editText: EditText) {
        // Blank input removes key_statistic_url instead of storing an empty string, yet the item
        // still receives the empty text.
        if (!TextUtils.isEmpty(editText.text)) {
            activity.prefs?.putValue("key_statistic_url", editText.text.toString())
        } else {
            activity.prefs?.remove("key_statistic_url")
        }
        item?.content = editText.text.toString()
        activity.adapter!!.refresh()
    }
}
