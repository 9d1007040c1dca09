/*
 * Wraps an optional ViewClickListener so that each forwarded click, and each dismiss, is followed
 * by a refresh of the activity's adapter.
 */
package cc.prinoza.starcrowd.debug

import android.view.View
import logging.Logger
import listener.ViewClickListener

/**
 * Forwards item clicks to an optional ViewClickListener and refreshes the dialog afterwards.
 */
class ItemClickForwarder(
    private val listener: ViewClickListener?,
    private val activity: SoulTalkDebugNewActivity,
) : ViewClickListener {
    override fun onItemClick(position: Int) {
        listener?.onItemClick(position)
        // adapter is force-unwrapped, so a call before the activity has one throws.
        activity.adapter!!.refresh()
    }

    override fun onItemClick(view: View, position: Int) {
        // Only an IllegalArgumentException is caught and logged, and it skips the refresh; the
        // other overload has no guard.
        try {
            listener?.onItemClick(view, position)
            // Refresh dialog
            activity.adapter!!.refresh()
        } catch (e: IllegalArgumentException) {
            Logger.log("没有对应的环境配置")
        }
    }

    override fun dismiss() {
        activity.adapter!!.refresh()
    }
}
