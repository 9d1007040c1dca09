/*
 * Posts the message list from a successful records response to the chat view model's LiveData;
 * postValue allows this to run off the main thread.
 */
package cc.prinoza.starcrowd.ui.chat

import cc.prinoza.starcrowd.common.network.SoulTalkMessageRecordList

internal class MessageListSuccessListener1(private val fragment: SoulTalkChatFragment) : (SoulTalkMessageRecordList) -> Unit {
    override fun invoke(messageRecordList: SoulTalkMessageRecordList) {
        fragment.getChatViewModel().msgListLiveData.postValue(
          messageRecordList.msgList
        )
    }
}
