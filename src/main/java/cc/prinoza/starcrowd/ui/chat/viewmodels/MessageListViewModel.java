/*
 * Keeps the chat message list as LiveData that survives configuration changes; screens observe
 * getMessageList and post new lists to it, and it holds no value until one is set.
 */
package cc.prinoza.starcrowd.ui.chat.viewmodels;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import cc.prinoza.starcrowd.common.network.SoulTalkMessageRecordList;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public final class MessageListViewModel extends ViewModel {
    @NotNull
    private MutableLiveData<List<SoulTalkMessageRecordList.MsgListItem>> messageList = new MutableLiveData<>();

    @NotNull
    public final MutableLiveData<List<SoulTalkMessageRecordList.MsgListItem>> getMessageList() {
        return this.messageList;
    }
}
