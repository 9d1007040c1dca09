/*
 * Handles a failed remote history load by updating state, reporting the error under "remote" and
 * clearing the busy flag.
 */
package cc.prinoza.starcrowd.ui.homechat

import com.baidu.homework.common.net.NetError

/**
 * 远端历史消息加载失败的回调：
 * - 触发状态更新并上报失败统计；
 * - 关闭忙碌状态。
 */
internal class RemoteRecordErrorCallback(
    private val fragment: SoulTalkHomeChatItemFragment,
    private val error: NetError
) : () -> Unit {
    override fun invoke() {
        fragment.forwardUpdateState()
        HomeChatStatistics.reportConversationLoadFail("remote", fragment.forwardGetChatViewModel(), error)
        fragment.forwardSetBusy(false)
    }
}
