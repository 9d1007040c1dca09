/*
 * Shows a chat transcript in a RecyclerView laid out in reverse, backed by one ObservableArrayList
 * of ChatItem that ChatAdapter renders. Index 0 holds a header tip drawn at the bottom and the
 * last index holds a footer tip drawn at the top. New messages go in at index 1, the newest slot,
 * and loaded history goes in just before the footer, so scans from the start of the list find the
 * newest item of a type first. Most changes are posted to the RecyclerView and then followed by an
 * adapter notify, so they land on the UI thread after the call returns. The view also runs a
 * delete-selection mode, keeps alternative replies per answer in moreMessage with streamed
 * updates, and blocks click forwarding while isAudioRecording is set.
 */
package cc.prinoza.starcrowd.ui.chat.widgtes

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import cc.prinoza.starcrowd.R
import cc.prinoza.starcrowd.common.network.SoulTalkChatInit
import cc.prinoza.starcrowd.common.network.SoulTalkRegenerateResult
import cc.prinoza.starcrowd.common.network.common.ChatItemModel
import cc.prinoza.starcrowd.ui.chat.ChatViewModel
import cc.prinoza.starcrowd.ui.chat.content.ChatAdapter
import cc.prinoza.starcrowd.ui.chat.content.ChatItem
import cc.prinoza.starcrowd.utils.ObservableArrayList
import cc.prinoza.starcrowd.utils.Callback

import functions.ItemEventListener
import functions.ThreeArgFunction

class SoulTalkChatContentView : ConstraintLayout {
    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    /**
     * The other two constructors delegate here. Kotlin runs property initializers before this
     * body, so messages already exists when initView runs.
     */
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context, attrs, defStyleAttr
    ) {
        initView()
    }

    /**
     * Shared with chatAdapter, which renders this same list. Outside observers attach through
     * addListChangeListener.
     */
    private val messages = ObservableArrayList<ChatItem>()
    /**
     * Copied onto a message whenever its alternatives are added or rebuilt in addMessageMore.
     */
    var retryMsgLimit = 3
    var editMsgLimit = 50
    private var chatViewModel: ChatViewModel? = null

    /**
     * Assigned in initView, so it is ready as soon as the constructor returns.
     */
    lateinit var chatAdapter: ChatAdapter

    /**
     * Looked up on every access. It stays null only if the inflated layout lacks the id, which is
     * why each use is null-safe.
     */
    val recyclerView: SoulTalkCustomRecyclerView?
        get() = findViewById(R.id.id_RecyclerView)
    /**
     * Receives the adapter's itemClickListener events; see initView.
     */
    var itemLongClickListener:
        ItemEventListener<ChatItem?, View?, Int?, Int?, Unit?> = { _: ChatItem?, _: View?, _: Int?, _: Int? -> }
    var itemClickListener: ThreeArgFunction<in ChatItem?, in Int?, in Int?, out Unit?> =
        { _: ChatItem?, _: Int?, _: Int? -> }
    /**
     * Receives the adapter's itemLongClickListener events. Nothing is forwarded while this is
     * null.
     */
    var headerImageClickListener: ThreeArgFunction<in ChatItem?, in Int?, in Int?, out Unit?>? = null
    var itemCheckedChangeListener:
        ItemEventListener<ChatItem?, Int?, Int?, Boolean?, Unit?> = { _: ChatItem?, _: Int?, _: Int?, _: Boolean? -> }
    var loadMoreListener: () -> Unit = {}
    var onScrollListener: () -> Unit = {}
    /**
     * Consulted first in onInterceptTouchEvent. Returning true takes the gesture away from the
     * list.
     */
    var onInterceptTouch: (it: MotionEvent) -> Boolean = { false }

    /**
     * Header lands at index 0 (bottom) and footer at index 1, which becomes the last index.
     * Inserts at index 1 and size - 1 rely on this pair staying at both ends.
     */
    private fun addHeaderAndFooter() {
        messages.add(ChatItem.TipItem("header"))
        messages.add(ChatItem.TipItem("footer"))
    }

    /**
     * Wires adapter callbacks to this view's public listeners, then sets up the animator, the
     * reversed layout manager and the size and scroll hooks.
     */
    fun initView() {
        touchSlop = ViewConfiguration.get(context).scaledTouchSlop * 2
        inflate(context, R.layout.soultalk_chat_content_layout, this)
        addHeaderAndFooter()
        chatAdapter = ChatAdapter(messages)
        // Forwarded to itemClickListener, but dropped while isAudioRecording is true.
        chatAdapter.messageClickListener = setMessageClickListener@{ it, position, like ->
            if (isAudioRecording) return@setMessageClickListener
            itemClickListener.invoke(it, position, like)
        }
        chatAdapter.itemCheckedChangeListener = { it, leftIconRes, rightIconRes, isChecked ->
            itemCheckedChangeListener.invoke(it, leftIconRes, rightIconRes, isChecked)
        }
        chatAdapter.loadMoreListener = { loadMoreListener.invoke() }
        // The adapter's item click is forwarded to this view's itemLongClickListener, also gated
        // on audio recording.
        chatAdapter.itemClickListener = setItemClickListener@{ it, view, leftIconRes, rightIconRes ->
            if (isAudioRecording) return@setItemClickListener
            itemLongClickListener.invoke(it, view, leftIconRes, rightIconRes)
        }
        // The adapter's long-click is forwarded to headerImageClickListener.
        chatAdapter.itemLongClickListener = { t, u, v ->
            headerImageClickListener?.invoke(t, u, v)
        }
        val itemAnimator = ChatItemAnimator()
        // No change animation and instant adds; only moves take 250 ms.
        itemAnimator.supportsChangeAnimations = false
        itemAnimator.changeDuration = 0
        itemAnimator.addDuration = 0
        itemAnimator.moveDuration = 250
        recyclerView?.itemAnimator = itemAnimator
        recyclerView?.adapter = chatAdapter
        recyclerView?.apply {
            val lm = LinearLayoutManager(this@SoulTalkChatContentView.context)
            lm.stackFromEnd = false
            // With reverseLayout, position 0 is drawn at the bottom. That is why scrollToEnd
            // targets 0.
            lm.reverseLayout = true
            overScrollMode = OVER_SCROLL_NEVER
            layoutManager = lm
        }
        // Only reacts when the width or height actually changes. Plain relayouts at the same size
        // are ignored.
        recyclerView?.addOnLayoutChangeListener { _: View?, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int ->
            if (oldRight - oldLeft != right - left || oldBottom - oldTop != bottom - top) {
                // The first sized layout records the height. A later shrink below it, such as 1800
                // to 1100 px when something covers the view, scrolls to the newest item.
                if (initHeight == 0) {
                    //render the first frame
                    initHeight = bottom - top
                } else if (initHeight > bottom - top) {
                    //view got shorter than its first height
                    scrollToEnd()
                }
            }
        }
        recyclerView?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // Fires only when a touch drag starts, not when a fling settles or
                // scrollToPosition runs.
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    onScrollListener.invoke()
                }
            }
        })
    }


    /**
     * Marks delete mode. addMessages copies it onto newly added items.
     */
    var isDeletable = false

    @SuppressLint("NotifyDataSetChanged")
    fun changeToEditable(
        isDeletable: Boolean,
    ) {
        // Entering delete mode (false to true) forces SHOW_TYPE_ALL so every message is visible
        // for selection.
        if (!this.isDeletable && isDeletable) {
            setShowType(SHOW_TYPE_ALL)
        }
        this.isDeletable = isDeletable
        // Clears every selection and sets each item's deletable flag. Introduction items (parentId
        // 0) are never deletable, and alternatives under moreMessage are unselected too.
        messages.forEach {
            if (it is ChatItem.ChatModelItem) {
                if (getMessageIsIntroduction(it)) {
                    it.item.isDeletable = false
                    it.item.isSelected = false
                } else {
                    it.item.isDeletable = this.isDeletable
                    it.item.isSelected = false
                }
                if (it is ChatItem.ChatMessageItem) {
                    updateMoreMessageSelected(it, false)
                }
            }
        }
        // In delete mode both adapter click listeners become null, which turns off message and
        // item clicks until editing ends.
        val onMessageClickListener: ThreeArgFunction<ChatItem, Int, Int, Unit>? =
            if (isDeletable) null else ThreeArgFunction@{ t: ChatItem, u: Int, v: Int ->
                if (isAudioRecording) return@ThreeArgFunction
                itemClickListener.invoke(
                    t, u, v
                )
            }
        val onItemClickListener =
            if (isDeletable) null else ItemEventListener@{ t: ChatItem, u: View, v: Int, w: Int ->
                if (isAudioRecording) return@ItemEventListener
                itemLongClickListener.invoke(t, u, v, w)
            }
        chatAdapter.run {
            messageClickListener = onMessageClickListener
            itemClickListener = onItemClickListener
        }
        recyclerView?.adapter?.notifyDataSetChanged()

    }

    /**
     * Returns the first index whose item equals the argument. A missing item also yields 0, the
     * header's index.
     */
    private fun getDataPosition(item: ChatItem): Int {
        var index = 0
        for (t in 0 until messages.size) {
            if (messages[t] == item) {
                index = t
                break
            }
        }
        return index
    }

    /**
     * Removal and notify run together in a post. The next two positions are then refreshed, for
     * example removing index 2 from 6 items refreshes positions 3 and 4, unless the removed item
     * was among the last two before the footer.
     */
    fun removeMessage(item: ChatItem?) {
        item?.let {
            recyclerView?.post {
                val oldIndex = messages.indexOf(it)
                if (oldIndex in messages.indices) {
                    messages.removeAt(oldIndex)
                    recyclerView?.adapter?.notifyItemRemoved(oldIndex)
                    if (oldIndex in 0 until messages.size - 2) recyclerView?.adapter?.notifyItemRangeChanged(
                        oldIndex + 1, 2
                    )
                }
            }
        }
    }

    /**
     * Selects from the newest item (index 0) up to and including position count. Only
     * ChatQuestionItem and ChatMessageItem are counted, and the total goes to
     * hasCheckedItemListener.
     */
    @SuppressLint("NotifyDataSetChanged")
    private fun updateCheckedMessages(
        count: Int,
        checkAll: Boolean,
        hasCheckedItemListener: (Int) -> Unit
    ) {
        var selectCount = 0
        // subList throws when count + 1 exceeds the size. updateCheckedMessagesTry swallows that,
        // so neither the listener nor a refresh happens.
        val stayAdapterList = messages.subList(0, count + 1)
        val removeAdapterList = messages.subList(count + 1, messages.size)
        // With checkAll, if nothing older than position is selected, the newer range is deselected
        // and the count stays 0. Otherwise older selections are cleared and the newer range is
        // selected.
        if (checkAll) {
            if (removeAdapterList.none { (it is ChatItem.ChatQuestionItem && it.item.isSelected) || (it is ChatItem.ChatMessageItem && it.item.isSelected) }) {
                stayAdapterList.forEach {
                    if (it is ChatItem.ChatQuestionItem) {
                        it.item.isSelected = false
                    } else if (it is ChatItem.ChatMessageItem) {
                        it.item.isSelected = false
                        updateMoreMessageSelected(it, false)
                    }
                }
            } else {
                removeAdapterList.forEach {
                    if (it is ChatItem.ChatQuestionItem) {
                        it.item.isSelected = false
                    } else if (it is ChatItem.ChatMessageItem) {
                        it.item.isSelected = false
                        updateMoreMessageSelected(it, false)
                    }
                }
                stayAdapterList.forEach {
                    if (it is ChatItem.ChatQuestionItem) {
                        it.item.isSelected = true
                        selectCount++
                    } else if (it is ChatItem.ChatMessageItem) {
                        it.item.isSelected = true
                        updateMoreMessageSelected(it, true)
                        selectCount++
                    }
                }
            }
        } else {
            // Without checkAll, the newer range is selected and older selections are left as they
            // are.
            stayAdapterList.forEach {
                if (it is ChatItem.ChatQuestionItem) {
                    it.item.isSelected = true
                    selectCount++
                    Log.w("del", "chatItemModel ${it.item} ${it.item.isSelected}")
                } else if (it is ChatItem.ChatMessageItem) {
                    it.item.isSelected = true
                    updateMoreMessageSelected(it, true)
                    selectCount++
                    Log.w("del", "chatItemModel ${it.item} ${it.item.isSelected}")
                }
            }
        }
        hasCheckedItemListener.invoke(selectCount)
        recyclerView?.adapter?.notifyDataSetChanged()
    }

    /**
     * Mirrors the selection onto the alternatives, but only while the message shows them.
     */
    private fun updateMoreMessageSelected(
        it: ChatItem.ChatMessageItem, selected: Boolean
    ) {
        if (it.item.showMore) {
            it.item.moreMessage.forEach { message ->
                message.item.isSelected = selected
            }
        }
    }

    /**
     * An introduction is a model item whose parentId is 0, meaning it does not answer another
     * message.
     */
    private fun getMessageIsIntroduction(item: ChatItem): Boolean {
        return item is ChatItem.ChatModelItem && item.item.msgListItem.parentId == 0L
    }

    fun getMessageIsIntroduction(item: ChatItem.ChatMessageItem): Boolean {
        return item is ChatItem.ChatModelItem && item.item.msgListItem.parentId == 0L
    }

    /**
     * Index 1 is the newest slot above the header tip. It may be a non-message item or null.
     */
    val lastMessage: ChatItem?
        get() = getMessage(1)

    // Newest language item, searched only up to the newest chat message
    val lastLanguageMessage: ChatItem.EditableTextItem?
        get() {
            // Starts at 1 to skip the header tip.
            for (t in 1 until messages.size) {
                val item = messages[t]
                if (item is ChatItem.EditableTextItem) {
                    return item
                }
                if (item is ChatItem.ChatModelItem) {
                    return null
                }
            }
            return null
        }

    /**
     * Keeps only TipItems, so the header and footer survive. The list empties at once while the
     * refresh is posted.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun clearAllData() {
        messages.removeIf {
            it !is ChatItem.TipItem
        }
        recyclerView?.post {
            recyclerView?.adapter?.notifyDataSetChanged()
        }
    }

    /**
     * Reads isLoading from the newest ChatMessageItem; false when there is none.
     */
    val lastMessageIsLoading: Boolean
        get() {
            val lastItem = getLastMessageByType(ChatItem.ChatMessageItem::class.java)
            if (lastItem is ChatItem.ChatMessageItem) {
                return lastItem.item.isLoading
            }
            return false
        }

    /**
     * Does nothing while the newest answer is loading. With two or more alternatives it passes the
     * first one; otherwise it passes the answer itself, which may be null.
     */
    fun getLastEmotionMessage(function: (ChatItem.ChatMessageItem?) -> Unit = {}) {
        val lastItem = getLastMessageByType(ChatItem.ChatMessageItem::class.java)
        if (lastItem?.item?.isLoading == true) {
            return
        }
        val moreMessage = lastItem?.item?.moreMessage
        if (moreMessage != null && moreMessage.size > 1) {
            function.invoke(moreMessage[0])
        } else {
            function.invoke(lastItem)
        }
    }

    fun getMessage(position: Int): ChatItem? {
        return if (position in messages.indices) messages[position] else null
    }

    /**
     * A message can be edited only if it is the newest of its own type, has errorReason 0, is not
     * an introduction and has a nonzero msgId. Answers also need getEditCount above 0.
     */
    fun getMessageIsEditable(position: Int): Boolean {
        return when (val message = getMessage(position)) {
            !is ChatItem.ChatModelItem -> false
            is ChatItem.ChatMessageItem -> {
                val newestChatItemMessage =
                    getLastMessageByType(ChatItem.ChatMessageItem::class.java)
                when {
                    newestChatItemMessage == null || message != newestChatItemMessage || newestChatItemMessage.item.errorReason != 0 || getMessageIsIntroduction(
                        newestChatItemMessage
                    ) || newestChatItemMessage.item.msgListItem.msgId == 0L || newestChatItemMessage.item.getEditCount <= 0 -> {
                        false
                    }
                    else -> true
                }
            }
            is ChatItem.ChatQuestionItem -> {
                val newestChatItemMessage =
                    getLastMessageByType(ChatItem.ChatQuestionItem::class.java)
                when {
                    newestChatItemMessage == null || message != newestChatItemMessage || newestChatItemMessage.item.errorReason != 0 || getMessageIsIntroduction(
                        newestChatItemMessage
                    ) || newestChatItemMessage.item.msgListItem.msgId == 0L -> {
                        false
                    }
                    else -> true
                }
            }
            else -> false
        }
    }

    /**
     * Walks from the oldest end, so the oldest selected question is reported. The callback runs at
     * most once.
     */
    fun findDeleteMessages(findMessageCallBack: (ChatItem.ChatQuestionItem) -> Unit) {
        for (message in messages.reversed()) {
            if (message is ChatItem.ChatQuestionItem && message.item.isSelected) {
                findMessageCallBack.invoke(message)
                break
            }
        }
    }

    /**
     * Returns the first question in list order, which is the newest one, or null.
     */
    fun findLastMeMessage(): ChatItem.ChatQuestionItem? {
        return messages.filterIsInstance<ChatItem.ChatQuestionItem>().find {
            return@find true
        }
    }

    /**
     * Returns the index of the question whose msgId equals this answer's parentId, or -1.
     */
    fun findParentMessageIndex(message: ChatItem.ChatMessageItem): Int {
        val parentMsgid = message.item.msgListItem.parentId
        var targetIndex = -1
        for (t in 0 until messages.size) {
            val item = messages[t]
            if (item is ChatItem.ChatQuestionItem && parentMsgid == item.item.msgListItem.msgId) {
                targetIndex = t
                break
            }
        }
        return targetIndex
    }

    fun findParentMessage(message: ChatItem.ChatMessageItem): ChatItem.ChatQuestionItem? {
        val parentMsgid = message.item.msgListItem.parentId
        return messages.filterIsInstance<ChatItem.ChatQuestionItem>()
            .find { parentMsgid == it.item.msgListItem.msgId }
    }

    /**
     * 0 means no sized layout has happened yet; see the layout listener in initView.
     */
    private var initHeight = 0
    /**
     * While true, the click forwarders in initView and changeToEditable drop events.
     */
    var isAudioRecording = false

    /**
     * Scans from index 0, so it returns the newest item of the given class, or null.
     */
    @Suppress("UNCHECKED_CAST")
    fun <R> getLastMessageByType(messageTyp: Class<R>): R? {
        var lastItem: R? = null
        for (item in messages) {
            if (messageTyp.isInstance(item)) {
                lastItem = item as R
                break
            }
        }
        return lastItem
    }

    /**
     * Only answers that are not introductions qualify.
     */
    fun getMessageIsFeedbackAvailable(position: Int): Boolean {
        return when (val message = getMessage(position)) {
            is ChatItem.ChatMessageItem -> {
                !getMessageIsIntroduction(message)
            }
            else -> false
        }
    }

    /**
     * False while the newest answer is loading. Otherwise true if any model item is not an
     * introduction.
     */
    val messageListIsEditable: Boolean
        get() = if (lastMessageIsLoading) {
            false
        } else {
            messages.any {
                it is ChatItem.ChatModelItem && !getMessageIsIntroduction(it)
            }
        }

    fun getMessageIsDeletable(message: ChatItem): Boolean {
        return !lastMessageIsLoading && !getMessageIsIntroduction(message)
    }

    fun getMessageSize(): Int {
        return messages.size;
    }

    /**
     * Runs in a post. An item found in the list is refreshed in place. An alternative of the
     * newest answer refreshes that answer instead, and since the answer is in the list, the
     * repeated call ends in the first branch.
     */
    fun updateMessage(message: ChatItem?) {
        message?.let {
            recyclerView?.post {
                val oldIndex = messages.indexOf(message)
                if (oldIndex in messages.indices) {
                    recyclerView?.adapter?.notifyItemChanged(oldIndex)
                } else {
                    var find = false
                    val lastMessage = getLastMessageByType(ChatItem.ChatMessageItem::class.java)
                    lastMessage?.let {
                        val lastChatMessageItem = (it as ChatItem.ChatMessageItem)
                        lastChatMessageItem.item.moreMessage.forEach { item ->
                            if (item == message) {
                                find = true
                                return@forEach
                            }
                        }
                        if (find) {
                            updateMessage(it)
                        }
                    }
                }
            }
        }
    }

    /**
     * Appends a new alternative to the answer currently showing them and selects it, since
     * moreSelectIndex becomes the last index. The new item takes over that answer's msgId,
     * parentId and parentParentMsgId. Nothing happens when no answer has showMore set.
     */
    fun addMessageMore(item: ChatItem.ChatMessageItem) {
        val fooIndex = messages.filterIsInstance<ChatItem.ChatMessageItem>().find {
            it.item.showMore
        }
        if (fooIndex != null) {
            item.item.msgListItem.apply {
                msgId = fooIndex.item.msgListItem.msgId
                parentId = fooIndex.item.msgListItem.parentId
                parentParentMsgId = fooIndex.item.msgListItem.parentParentMsgId
            }
            fooIndex.item.apply {
                showMore = true
                moreMessage?.add(item)
                retryMsgLimit = this@SoulTalkChatContentView.retryMsgLimit
                editMsgLimit = this@SoulTalkChatContentView.editMsgLimit
                moreSelectIndex = moreMessage.size - 1
            }
            recyclerView?.adapter?.notifyItemChanged(messages.indexOf(fooIndex))

        }
    }

    /**
     * Rebuilds the alternatives of the answer with this msgId from the server list. It first
     * clears showMore on the first answer that had it, so when msgId is not found no answer shows
     * alternatives. No adapter refresh happens here.
     */
    fun addMessageMore(selectMsg: List<SoulTalkChatInit.LastMsgSelectListItem.SelectListItem>?, msgId: Long) {
        if (!messages.isNullOrEmpty() && !selectMsg.isNullOrEmpty()) {
            val items = messages.filterIsInstance<ChatItem.ChatMessageItem>()
            items.firstOrNull {
                it.item.showMore
            }?.item?.apply {
                showMore = false
            }
            val fooIndex = items.firstOrNull {
                it.item.msgListItem.msgId == msgId
            }
            fooIndex?.apply {
                item.apply {
                    retryMsgLimit = this@SoulTalkChatContentView.retryMsgLimit
                    editMsgLimit = this@SoulTalkChatContentView.editMsgLimit
                }
                item.moreMessage.clear()
                selectMsg.forEachIndexed { index, selectListItem ->
                    val chatItem = ChatItem.ChatMessageItem(ChatItemModel())
                    chatItem.item.star = selectListItem.stars
                    chatItem.item.messageType = selectListItem.type
                    chatItem.item.msgListItem.selectId = selectListItem.selectId
                    chatItem.item.msgListItem.mediaType = selectListItem.mediaType
                    chatItem.item.msgListItem.content = selectListItem.content
                    chatItem.item.msgListItem.language = selectListItem.language
                    // Each alternative inherits the parent answer's ids and audio fields, so
                    // actions on it address the same message.
                    chatItem.item.msgListItem.parentId = item.msgListItem.parentId
                    chatItem.item.msgListItem.msgId = item.msgListItem.msgId
                    // Type 2 is marked as edited.
                    chatItem.item.msgListItem.edited = if (selectListItem.type == 2) 1 else 0
                    chatItem.item.msgListItem.parentParentMsgId = item.msgListItem.parentParentMsgId
                    chatItem.item.msgListItem.audioUrl = item.msgListItem.audioUrl
                    chatItem.item.msgListItem.isTTSLimit = item.msgListItem.isTTSLimit
                    chatItem.item.msgListItem.canTTS = item.msgListItem.canTTS
                    chatItem.item.msgListItem.historyMsgRestore = item.msgListItem.historyMsgRestore
                    // If several entries have isUse 1, the last one wins. If none does,
                    // moreSelectIndex keeps its old value.
                    if (selectListItem.isUse == 1) {
                        item.moreSelectIndex = index
                    }
                    item.moreMessage.add(chatItem)
                }
                item.showMore = true
            }
        }
    }

    /**
     * Applies one streamed chunk to the newest alternative of the answer showing them. Content is
     * appended, ids are copied when a result exists, and isEnd == 1 clears loading on both the
     * alternative and the answer.
     */
    fun updateMessageMore(result: SoulTalkRegenerateResult?) {
        val fooIndex = messages.filterIsInstance<ChatItem.ChatMessageItem>().find {
            it.item.showMore
        }
        if (fooIndex != null) {
            val msg = fooIndex.item.moreMessage.lastOrNull()
            if (msg != null) {
                msg.item.apply {
                    msgListItem.content = msgListItem.content + (result?.content ?: "")
                    messageType = 3
                }
                if (result != null) {
                    msg.item.apply {
                        msgListItem.selectId = result.selectId
                        msgListItem.mediaType = result.mediaType
                        msgListItem.apply {
                            msgId = fooIndex.item.msgListItem.msgId
                            parentId = fooIndex.item.msgListItem.parentId
                            parentParentMsgId = fooIndex.item.msgListItem.parentParentMsgId
                        }
                    }
                }
                if (result?.isEnd == 1) {
                    msg.item.apply {
                        msgListItem.language = result.language
                        msgListItem.edited = fooIndex.item.msgListItem.edited
                        isLoading = false
                    }
                    fooIndex.item.apply {
                        isLoading = false
                    }
                }
            }
            // Redraws only when the selected alternative is the last one, or when the stream ends.
            // For example, with 3 alternatives and moreSelectIndex 2, every chunk redraws.
            if (fooIndex.item.moreSelectIndex == fooIndex.item.moreMessage.size - 1 || result?.isEnd == 1) {
                //判断是维最新的一条消息
                recyclerView?.adapter?.notifyItemChanged(messages.indexOf(fooIndex))
            }
        }
    }

    /**
     * Drops the newest alternative and selects the one before it. Removing the only alternative
     * leaves moreSelectIndex at -1, and an empty list makes removeLast throw.
     */
    fun removeLastMoreMessage() {
        val fooIndex = messages.filterIsInstance<ChatItem.ChatMessageItem>().find {
            it.item.showMore
        }
        if (fooIndex != null) {
            fooIndex.item.moreMessage.removeLast()
            fooIndex.item.isLoading = false
            fooIndex.item.moreSelectIndex = fooIndex.item.moreMessage.size - 1
            recyclerView?.adapter?.notifyItemChanged(messages.indexOf(fooIndex))
        }
    }

    /**
     * Returns 1 right away, but the insert, notify and scroll happen later in a post. Null returns
     * -1 and changes nothing.
     */
    fun addMessage(message: ChatItem?): Int {
        return if (message == null) {
            -1
        } else {
            val index = 1
            recyclerView?.post {
                messages.add(index, message)
                recyclerView?.adapter?.notifyItemInserted(index)
                scrollToEnd()
            }
            index
        }
    }

    /**
     * size - 1 places the batch just before the footer, at the oldest end. For example, [header,
     * footer] gives index 1.
     */
    fun addMessages(messages: List<ChatItem>) {
        addMessages(messages, this.messages.size - 1)
    }

    @SuppressLint("NotifyDataSetChanged")
    fun addMessages(messages: List<ChatItem>, startIndex: Int) {
        recyclerView?.post {
            messages.forEach {
                if (it is ChatItem.ChatModelItem) {
                    if (getMessageIsIntroduction(it)) {
                        it.item.apply {
                            isDeletable = false
                            isSelected = false
                        }
                    } else {
                        it.item.apply {
                            isDeletable = this@SoulTalkChatContentView.isDeletable
                            isSelected = false
                        }
                    }
                }
            }
            if (startIndex in 0..this.messages.size) {
                this.messages.addAll(startIndex, messages)
            }
            recyclerView?.adapter?.notifyDataSetChanged()
        }
        recyclerView?.postDelayed({
            changeAdapterFirstLoad(false)
        }, 100)
    }

    /**
     * Unlike addMessage, the list changes right away and only the notify and scroll are posted.
     */
    fun addMessageWithoutAnim(message: ChatItem?) {
        if (message != null) {
            val index = 1
            messages.add(index, message)
            recyclerView?.post {
                recyclerView?.adapter?.notifyItemInserted(index)
                scrollToEnd()
            }
        }
    }

    fun updateMessage(position: Int) {
        if (position in messages.indices) recyclerView?.adapter?.notifyItemChanged(
            position
        )
    }

    fun removeRecommendReply() {
        recyclerView?.post {
            // Takes the matching item with the highest index, the one farthest from the newest
            // end.
            val index = messages.indexOfLast {
                it is ChatItem.RecommendItem
            }
            if (index >= 0) {
                messages.removeAt(index)
                recyclerView?.adapter?.notifyItemRemoved(index)
            }
        }
    }

    fun removeRecommendMessage() {
        recyclerView?.post {
            val index = messages.indexOfLast {
                it is ChatItem.SearchResultsItem
            }
            if (index >= 0) {
                messages.removeAt(index)
                recyclerView?.adapter?.notifyItemRemoved(index)
            }
        }
    }

    fun updateAllMessage() {
        recyclerView?.post {
            recyclerView?.adapter?.notifyDataSetChanged()
        }
    }

    fun notifyDataSetChanged() {
        recyclerView?.adapter?.notifyDataSetChanged()
    }


    /**
     * Any exception from the selection update is swallowed, which also skips the listener and the
     * refresh.
     */
    fun updateCheckedMessagesTry(position: Int, isCheckAll: Boolean, hasCheckedItemListener: (Int) -> Unit) {
        try {
            updateCheckedMessages(position, isCheckAll, hasCheckedItemListener)
        } catch (e: Exception) {
        }
    }

    /**
     * Returns the second-newest item of the class, or null when fewer than two exist or the scan
     * throws.
     */
    fun <T> getPenultMessageByType(messageTyp: Class<T>): T? {
       return try {
            var firstItem: T? = null
            var secondItem: T? = null
            for (item in messages) {
                if (messageTyp.isInstance(item)) {
                    if (firstItem != null) {
                        secondItem = item as T // 找到了第二个，退出循环
                        break
                    }
                    firstItem = item as T
                }
            }
            secondItem
        } catch (e: Exception) {
            null
        }
    }

    fun addListChangeListener(cb: Callback) {
        messages.addListChangeListener(cb)
    }

    fun removeListChangeListener(cb: Callback) {
        messages.removeListChangeListener(cb)
    }

    @SuppressLint("NotifyDataSetChanged")
    fun removeCheckedMessages(currentItem: ChatItem.ChatQuestionItem) {
        val index = messages.indexOf(currentItem)
        if (index < 0 || index >= messages.size) {
            return
        }
        val firstTipItem = messages.subList(0, index).firstOrNull {
            it is ChatItem.EditableTextItem
        }
        // A following text item is removed only when a newer one exists to replace it.
        val conditionFun: (item: ChatItem) -> Boolean = {
            it is ChatItem.HintItem || (it is ChatItem.EditableTextItem && firstTipItem != null)
        }
        val messagesSize = messages.size
        if (
            index + 1 in 0 until messagesSize
            && conditionFun(messages[index + 1])
        ) {
            messages.removeAt(index + 1)
        }
        val removeAdapterList = messages.subList(1, index + 1)
        // Copies the range first, because the sublist view cannot be passed while its backing list
        // changes. removeAll also drops any equal items outside the range.
        messages.removeAll(removeAdapterList.toList())
        firstTipItem?.let {
            messages.add(1, firstTipItem)
        }
        recyclerView?.adapter?.notifyDataSetChanged()
    }

    fun scrollToEnd() {
        // Position 0 is the bottom of the reversed list, where the newest items are.
        recyclerView?.post { recyclerView?.scrollToPosition(0) }
    }

    fun scrollToTop() {
        // The last index is the footer at the top, the oldest end.
        recyclerView?.post { recyclerView?.scrollToPosition(messages.size - 1) }
    }

    fun smoothScrollToEnd() {
        recyclerView?.smoothScrollToPosition(0)
    }

    fun changeAdapterFirstLoad(isFirstLoad: Boolean) {
        // addMessages calls this with false about 100 ms after each batch.
        chatAdapter.autoScrollEnabled = isFirstLoad
    }

    val getNestScroller: SoulTalkNestedScrollableHost?
        get() = findViewById<View>(R.id.nest_scroller) as SoulTalkNestedScrollableHost?

    fun setChatViewModel(viewModel: ChatViewModel?) {
        chatViewModel = viewModel
        chatAdapter.viewModel = viewModel
    }

    /**
     * Switches between SHOW_TYPE_ALL and SHOW_TYPE_SHORT, but not in delete mode or when
     * isShowTypeEnable is false.
     */
    fun changeShowType() {
        if (!isDeletable && isShowTypeEnable) {
            currentShowType = if (currentShowType == 0) 1 else 0
            setShowType(currentShowType)
        }
    }

    fun getShowType(): Int {
        return currentShowType
    }

    /**
     * Stores the type so getShowType and changeShowType agree with what was passed to the list.
     */
    fun setShowType(showType: Int, force: Boolean = true) {
        currentShowType = showType
        recyclerView?.setShowType(showType, force)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun setOnClickListener(listener: OnClickListener?) {
        super.setOnClickListener(listener)
        val mGesture = GestureDetector(context, object : GestureDetector.SimpleOnGestureListener() {
            override fun onSingleTapUp(e: MotionEvent): Boolean {
                listener?.onClick(recyclerView)
                return false
            }
        })
        recyclerView?.setOnTouchListener { v, event ->
            if (v is RecyclerView) mGesture.onTouchEvent(event) else false
        }
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        return if (onInterceptTouch.invoke(ev)) {
            true
        } else {
            super.onInterceptTouchEvent(ev)
        }
    }

    private var touchSlop = 0
    private var currentShowType = SHOW_TYPE_SHORT
    var isShowTypeEnable: Boolean = true

    /**
     * Hides alternatives on every answer, then posts a full refresh.
     */
    fun hideMessageMore() {
        messages.filterIsInstance<ChatItem.ChatMessageItem>().filter {
            it.item.showMore
        }.forEach { chatItem ->
            chatItem.item.showMore = false
        }
        updateAllMessage()
    }

    /**
     * Flags only the newest answer, and only if it has alternatives. No refresh is triggered.
     */
    fun showMessageMore() {
        val lastItem = getLastMessageByType(ChatItem.ChatMessageItem::class.java)
        val moreMessagesSize = (lastItem as? ChatItem.ChatMessageItem)?.item?.moreMessage?.size ?: 0
        if (moreMessagesSize > 0) {
            (lastItem as? ChatItem.ChatMessageItem)?.item?.showMore = true
        }
    }

    companion object {
        /**
         * True if any answer has a nonzero parentId, meaning it is not an introduction.
         */
        fun hasReplyMessage(array: List<ChatItem>): Boolean {
            return array.filterIsInstance<ChatItem.ChatMessageItem>()
                .any { chatItem -> chatItem.item.msgListItem.parentId != 0L }
        }

        const val SHOW_TYPE_ALL: Int = 0
        const val SHOW_TYPE_SHORT: Int = 1
    }
}
