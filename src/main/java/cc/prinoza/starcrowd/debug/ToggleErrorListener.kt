package cc.prinoza.starcrowd.debug

import com.baidu.homework.common.net.Net
import com.baidu.homework.common.net.NetError
import logging.Logger

/**
 * Error listener for the toggle request: logs the error and reverts the toggle.
 */
class ToggleErrorListener(
    private val item: DebugNewItemData?,
    private val activity: SoulTalkDebugNewActivity,
) : Net.ErrorListener() {
    override fun onErrorResponse(error: NetError) {
        Logger.log(error.toString())
        // Flips the shared flag back, then syncs the item and list to it. A null item still gets
        // the flag reverted.
        SoulTalkDebugNewActivity.isTrackingTestEnabled = !SoulTalkDebugNewActivity.isTrackingTestEnabled
        item?.isChecked = SoulTalkDebugNewActivity.isTrackingTestEnabled
        activity.adapter!!.refresh()
    }
}
