/*
 * Applies remote history records: a null or empty list only triggers a state update, while a
 * non-empty list is shown and reported as a success with source 0.
 */
package cc.prinoza.starcrowd.ui.homechat

import cc.prinoza.starcrowd.common.network.SoulTalkMessageRecordList

/**
 * 远端历史消息加载成功后的回调：
 * - 有消息则更新消息列表并上报统计；
 * - 无消息则更新状态；
 * - 最后关闭忙碌状态。
 */
internal class RemoteRecordDataCallback(
    private val record: SoulTalkMessageRecordList,
    private val fragment: SoulTalkHomeChatItemFragment
) : () -> Unit {
    override fun invoke() {
        if (record.msgList.isNullOrEmpty()) {
            fragment.forwardUpdateState()
        } else {
            fragment.forwardGetChatViewModel().msgListLiveData.value = record.msgList
            HomeChatStatistics.reportConversationLoadSuccess(fragment.forwardGetChatViewModel().sceneIdStr, 0)
        }
        // The busy flag is cleared on both branches.
        fragment.forwardSetBusy(false)
    }
}
