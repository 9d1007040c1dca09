/*
 * Applies a typed host when the edit dialog is confirmed, then updates the environment row above,
 * this host row and the router row below.
 */
package cc.prinoza.starcrowd.debug

import android.text.TextUtils
import android.widget.EditText
import cc.prinoza.starcrowd.base.Config

class EditHostConfirmListener(
    private val activity: SoulTalkDebugNewActivity,
    private val position: Int,
    private val item: DebugNewItemData?
) :
    SoulTalkDebugNewActivity.EditConfirmListener {

    override fun onConfirm(editText: EditText) {
        // Empty input leaves the host and the rows unchanged.
        if (TextUtils.isEmpty(editText.text) == false) {
            activity.applyTempHost(editText.text.toString())
            // position needs a row on each side, or the index lookups throw.
            val items = activity.items!!
            items[position - 1].apply {
                title = Config.getEnv().name
                content = Config.getEnv().host
            }
            item?.apply {
                content = Config.getHost2()
            }
            items[position + 1].apply {
                content = Config.getRouter().url
            }
            activity.adapter!!.refresh()
        }
    }
}
