/*
 * Invoked as a callback when starting a new chat fails: reveals the background, shows a non-forced
 * take-down notice, forwards the error tagged "init", then reports an event.
 */
package cc.prinoza.starcrowd.ui.chat

import cc.prinoza.starcrowd.R
import com.baidu.homework.common.net.NetError

internal class NewChatErrorAction(
    private val fragment: SoulTalkChatFragment,
    private val error: NetError
) : () -> Unit {
    override fun invoke() {
        fragment.setBgHidden(false)
        val errorMsg = fragment.getString(R.string.media_error_unknow)
        fragment.showTakeDown(errorMsg, false)
        fragment.onNetError("init", error)
        fragment.reportAppsFlyerEvent()
    }
}
