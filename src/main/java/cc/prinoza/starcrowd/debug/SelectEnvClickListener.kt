/*
 * Switches the environment to the picked entry, then rewrites the environment row and the two rows
 * after it with the new hosts and router URL.
 */
package cc.prinoza.starcrowd.debug

import android.view.View
import cc.prinoza.starcrowd.base.Config
import popup.ViewClickListener

class SelectEnvClickListener(
    private val selectItems: List<SoulTalkDebugNewActivity.SelectItem>,
    private val activity: SoulTalkDebugNewActivity, private val item: DebugNewItemData?,
    private val position: Int
) : ViewClickListener {
    override fun onClick(view: View, position: Int) {
        // A null entry text falls back to ONLINE.
        val env = selectItems[position].text ?: Config.Env.ONLINE.name
        activity.switchEnv(env)
        item?.apply {
            item.title = env
            item.content = Config.getEnv().host
        }
        val items = activity.items!!
        // this.position is the environment row, while the click's position indexes selectItems.
        items[this.position + 1] .content  = Config.getHost2()
        items[this.position + 2] .content  = Config.getRouter().url
        activity.adapter?.refresh()
    }

    override fun dismiss() {

    }
}
