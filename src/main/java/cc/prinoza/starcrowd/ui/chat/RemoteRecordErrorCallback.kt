/*
 * When loading the remote message history fails, shows the empty state, reports the network error
 * tagged "remote", and hides the panel.
 */
package cc.prinoza.starcrowd.ui.chat

import android.view.View
import com.baidu.homework.common.net.NetError

internal class RemoteRecordErrorCallback(
    private val fragment: SoulTalkChatFragment,
    private val error: NetError
) : () -> Unit {
    override fun invoke() {
        fragment.showEmptyState()
        fragment.onNetError("remote", error)
        fragment.getBinding()?.panelLayout?.visibility = View.GONE
    }
}
