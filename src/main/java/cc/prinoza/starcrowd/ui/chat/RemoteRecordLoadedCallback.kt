/*
 * Applies a loaded remote message history. A non-empty list is published to the record model and
 * state 0 is set; otherwise the empty state shows. The panel is hidden either way.
 */
package cc.prinoza.starcrowd.ui.chat

import android.view.View
import cc.prinoza.starcrowd.common.network.SoulTalkMessageRecordList

internal class RemoteRecordLoadedCallback(
    private val record: SoulTalkMessageRecordList,
    private val fragment: SoulTalkChatFragment
) : () -> Unit {
    override fun invoke() {
        if (!record.msgList.isNullOrEmpty()) {
            fragment.getMessageRecordModel().messageList.value = record.msgList
            fragment.onStateChanged(0)
        } else {
            fragment.showEmptyState()
        }
        fragment.getBinding()?.panelLayout?.visibility = View.GONE
    }
}
