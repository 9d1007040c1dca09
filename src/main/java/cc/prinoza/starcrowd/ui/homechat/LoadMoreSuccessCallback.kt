/*
 * Puts the message list from a load-more response into the ViewModel's message LiveData, replacing
 * its current value.
 */
package cc.prinoza.starcrowd.ui.homechat

import cc.prinoza.starcrowd.common.network.SoulTalkMessageRecordList

internal class LoadMoreSuccessCallback(
    private val fragment: SoulTalkHomeChatItemFragment
) : (SoulTalkMessageRecordList) -> Unit {
    override fun invoke(it: SoulTalkMessageRecordList) {
        fragment.forwardGetChatViewModel().msgListLiveData.value = it.msgList
    }
}
