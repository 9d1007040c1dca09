/*
 * Holds the mutable state of one chat entry: its message record, extra messages, counters, limits,
 * and translation, selection and loading flags. Fields are public and set directly by callers. The
 * constructor gives every reference field a non-null value and every other field a starting value,
 * except leftChat.
 */
package cc.prinoza.starcrowd.common.network.common;

import cc.prinoza.starcrowd.common.network.SoulTalkMessageRecordList;
import cc.prinoza.starcrowd.ui.chat.content.ChatItem;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ChatItemModel implements Serializable {

public SoulTalkMessageRecordList.MsgListItem msgListItem;
    public List<ChatItem.ChatMessageItem> moreMessage;
    public boolean showMore;
    public int moreSelectIndex;
    public int getMoreCount;
    public int getEditCount;
    public int editMsgLimit;
    public int  retryMsgLimit;
    public int star;
    public long inspirationId;
    public boolean reportMore;
    public int messageType;
    public String translate;
    public boolean isTranslated;
    public boolean needTranslate;

    public int errorReason;

    public int audioStatus;


    /**
     * Not set in the constructor, so it starts at Java's default of 0.
     */
    public int leftChat ;

    public boolean isDeletable;
    public boolean isSelected;

    public boolean isLoading;
    public String interlocutorAvatar;
    public boolean isShowRegenerateIconAnimation;

    public ChatItemModel() {
        this.msgListItem = new SoulTalkMessageRecordList.MsgListItem();
        this.moreMessage = new ArrayList<>();
        this.showMore = false;
        this.moreSelectIndex = 0;
        this.getMoreCount = 0;
        this.getEditCount = 0;
        // The starting limits are 50 here and 3 for retryMsgLimit; callers may overwrite both.
        this.editMsgLimit = 50;
        this.retryMsgLimit = 3;
        this.star = 0;
        // Starts at -1, while the counters start at 0.
        this.inspirationId = -1;
        this.reportMore = false;
        this.messageType = 1;
        this.translate = "";
        this.isTranslated = false;
        // Starts true, while isTranslated starts false.
        this.needTranslate = true;
        this.errorReason = 0;
        this.audioStatus = 0;
        this.isDeletable = false;
        this.isSelected = false;
        this.isLoading =false;
        this.interlocutorAvatar = "";
        this.isShowRegenerateIconAnimation = false;
    }
}
