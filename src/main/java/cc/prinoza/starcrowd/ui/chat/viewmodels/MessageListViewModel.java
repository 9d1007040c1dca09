package cc.prinoza.starcrowd.ui.chat.viewmodels;

import androidx.lifecycle.e0_2;
import androidx.lifecycle.r0_2;

import cc.prinoza.starcrowd.common.network.SoulTalkMessageRecordList;

import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * Holds the chat message list; the getter returns the same observable holder on every call.
 */
public final class MessageListViewModel extends r0_2 {
    @NotNull
    private e0_2<List<SoulTalkMessageRecordList.MsgListItem>> messageList = new e0_2<>();

    @NotNull
    public final e0_2<List<SoulTalkMessageRecordList.MsgListItem>> getMessageList() {
        return this.messageList;
    }
}
