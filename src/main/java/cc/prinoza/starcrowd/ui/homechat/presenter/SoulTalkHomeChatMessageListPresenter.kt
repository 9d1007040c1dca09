/*
 * Drives a home chat screen's message list: it turns each page of history records into list items
 * and shows them either one at a time with delays or all at once with date dividers, then sends
 * user text and fills in the AI reply. On sending, a question bubble and a loading reply are put
 * into chatViewModel.pendingQuestion and pendingReply. The one-shot result callback or the stream
 * listener then fills those same two objects, marks failures, and re-enables input. State shared
 * with other screens lives on chatViewModel (lastMessageTime, pendingQuestion, pendingReply,
 * leftChat). The request page number lives on soulTalkChatNetViewModel and is advanced once per
 * received page.
 */
package cc.prinoza.starcrowd.ui.homechat.presenter

import android.annotation.SuppressLint
import android.content.Context
import android.content.ContextWrapper
import android.content.res.Configuration
import android.util.Log
import androidx.recyclerview.widget.LinearLayoutManager
import app.auth.LoginLiveData
import app.network.AppHelper
import app.ui.binding.SoulTalkChatItemBinding
import cc.prinoza.starcrowd.R
import cc.prinoza.starcrowd.common.network.SoulTalkActivityChatEvaluate
import cc.prinoza.starcrowd.common.network.SoulTalkChatInit
import cc.prinoza.starcrowd.common.network.SoulTalkGetGPTResult
import cc.prinoza.starcrowd.common.network.SoulTalkGetResultsByStream
import cc.prinoza.starcrowd.common.network.SoulTalkMessageRecordList
import cc.prinoza.starcrowd.common.network.common.ChatItemModel
import cc.prinoza.starcrowd.common.network.common.HWStreamRequest
import cc.prinoza.starcrowd.common.network.common.NetStream
import cc.prinoza.starcrowd.common.utils.SharedPrefsFactory
import cc.prinoza.starcrowd.hybrid.actions.HangUpInfo
import cc.prinoza.starcrowd.newads.SoulTalkAdManager
import cc.prinoza.starcrowd.newads.scenes.EnterChatAdScene
import cc.prinoza.starcrowd.statistics.CommonStatistics
import cc.prinoza.starcrowd.ui.chat.ChatViewModel
import cc.prinoza.starcrowd.ui.chat.SoulTalkChatNetViewModel
import cc.prinoza.starcrowd.ui.chat.content.ChatItem
import cc.prinoza.starcrowd.ui.chat.util.NumericChecker
import cc.prinoza.starcrowd.ui.chat.util.getCallMessages
import cc.prinoza.starcrowd.ui.chat.util.saveUserCallMessage
import cc.prinoza.starcrowd.ui.chat.widgtes.SoulTalkChatContentView
import cc.prinoza.starcrowd.ui.homechat.HomeChatStatistics
import cc.prinoza.starcrowd.ui.homechat.SoulTalkHomeChatItemFragment
import cc.prinoza.starcrowd.utils.ApmLogger
import cc.prinoza.starcrowd.utils.LocalLanguageHelper
import cc.prinoza.starcrowd.utils.ParseUtils
import com.baidu.homework.common.net.Net
import com.baidu.homework.common.net.NetError
import org.json.JSONObject
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * Coordinates HomeChat message flow, stream callbacks, and initial list rendering.
 */
class SoulTalkHomeChatMessageListPresenter(
    val fragment: SoulTalkHomeChatItemFragment,
    val soulTalkChatNetViewModel: SoulTalkChatNetViewModel,
    val chatViewModel: ChatViewModel,
) {
    /**
     * Holds the handle returned by postTextResultsStream for the latest streamed send; each new
     * streamed send overwrites it.
     */
    private var streamRequest: HWStreamRequest<String, SoulTalkGetResultsByStream.ChatStream>? = null

    /**
     * Items waiting for the one-by-one intro animation. They are added from the last index down to
     * index 0.
     */
    private var messageList: ArrayList<ChatItem>? = null
    /**
     * Index of the next item that postNextMessage adds. It starts at the list's last index and
     * counts down to 0.
     */
    private var messageIndex = 0
    /**
     * Time in milliseconds when the latest streamed request was sent, used for the first-chunk
     * statistic. After the first chunk it is set to -1, so later chunks pass -1 instead.
     */
    private var requestSendTime: Long = 0
    /**
     * 1 for silent sends, which show no question bubble, and 0 for normal sends. It is passed to
     * the request and to the sent-message statistic.
     */
    private var sendType = 0
    /**
     * Becomes true once a page has been put on screen, either when the intro animation finishes or
     * straight after a non-animated page is added.
     */
    private var listLoaded = false

    /** Max retry attempts for a single message. */
    private val retryMsgLimit = 3

    /** Max edit attempts for a single message. */
    private val editMsgLimit = 50

    /**
     * Chat type of the latest send, taken from getChatType. The stream onFinish path reads this
     * field because it has no inspirationId of its own.
     */
    private var chatType = 2

    /**
     * Built once from the scene id. showAdThenAutoPlay asks it whether to show an interstitial ad
     * before auto-play.
     */
    private val adScene = EnterChatAdScene(chatViewModel.sceneId)

    /**
     * Read through the fragment on every access, so it is null whenever the fragment has no view.
     * Every list call below goes through ?. and does nothing in that case.
     */
    private val binding: SoulTalkChatItemBinding?
        get() = fragment.binding

    /**
     * Starts listening for pages of history as soon as the presenter is built. Each page is then
     * handled by addListToMessages.
     */
    init {
        observeMessageListData()
    }

    fun isListLoaded(): Boolean = listLoaded

    /**
     * Returns a copy of the list with HintItem date dividers added between chat messages that fall
     * on different days. Non-chat items are copied unchanged. The caller passes canLoadMore as
     * isEmpty, so the trailing date hint after the last chat message is added only when the page
     * held fewer than 10 records.
     */
    private fun insertDateDividers(originalList: ArrayList<ChatItem>, isEmpty: Boolean): ArrayList<ChatItem> {
        val newList = ArrayList<ChatItem>()

        // Located by identity so that the trailing hint attaches to the final ChatModelItem, not
        // to a trailing intro item.
        val lastMsgItem = originalList.lastOrNull { it is ChatItem.ChatModelItem }
        val lastMsgIndex = if (lastMsgItem != null) originalList.indexOf(lastMsgItem) else -1

        originalList.forEachIndexed { index, item ->
            if (item is ChatItem.ChatModelItem) {
                // lastMessageTime lives on chatViewModel in milliseconds (createTime is in seconds,
                // hence * 1000), so dividers carry on across pages. The first message seen only
                // seeds it and gets no divider.
                if (chatViewModel.lastMessageTime == 0L) {
                    chatViewModel.lastMessageTime = item.item.msgListItem.createTime * 1000
                    newList.add(item)
                } else {
                    if (!isSameDay(
                            chatViewModel.lastMessageTime,
                            (item.item.msgListItem.createTime * 1000)
                        )
                    ) {
                        // When two messages fall on different local days, a divider is placed
                        // before the current one. It carries the previous message's date
                        // (lastMessageTime).
                        newList.add(ChatItem.HintItem(formatMessageDate(chatViewModel.lastMessageTime)))
                    }
                    newList.add(item)

                    // Example: with createTime 1700000000 seconds and isEmpty false, the last
                    // message is followed by a hint built from 1700000000000 ms. A message that
                    // only seeded lastMessageTime never gets this hint, even if it is the last
                    // one.
                    if (index == lastMsgIndex && !isEmpty) {
                        newList.add(ChatItem.HintItem(formatMessageDate(item.item.msgListItem.createTime * 1000)))
                    }
                    // Updated after every compared message, so the next comparison is always
                    // against the message just before it.
                    chatViewModel.lastMessageTime = (item.item.msgListItem.createTime * 1000)
                }
            } else {
                newList.add(item)
            }
        }
        return newList
    }

    /**
     * Adds an answer bubble for a call hang-up text, and stores the text locally under lastMsgId.
     * addListToMessages later reads it back with getCallMessages and places it in front of the
     * record with that msgId.
     */
    private fun addHybridMessage(info: HangUpInfo?) {
        info?.let {
            val msgListItem = SoulTalkMessageRecordList.MsgListItem().apply {
                content = it.message
            }

            val messageItem = ChatItemModel().apply {
                this.msgListItem = msgListItem
                interlocutorAvatar = (chatViewModel.chatInitLiveData.value as SoulTalkChatInit?)?.interlocutorAvatar
            }
            val answerItem = ChatItem.ChatAnswerItem(messageItem)
            val size = binding?.chatContentView?.getMessageSize() ?: 0
            // The bubble is shown right away only when the list already holds more than 2
            // messages. Otherwise the text is only stored, if its id allows, and appears on a
            // later load.
            if (size > 2) {
                binding?.chatContentView?.addMessage(answerItem)
            }

            val msgId = it.lastMsgId
            // A lastMsgId of 0 or less has no record to attach to, so nothing is saved.
            if (msgId > 0) {
                saveUserCallMessage(chatViewModel.sceneId, chatViewModel.modId, msgId, it.message, it.hangUpTime)
            }
        }
    }

    /**
     * Builds the user's question bubble with the interlocutor avatar and the inspiration id. It is
     * shown immediately, before any request is sent.
     */
    private fun addUserMessage(text: String?, inspirationId: Long) {
        val msgListItem = SoulTalkMessageRecordList.MsgListItem().apply {
            content = text
        }

        val messageItem = ChatItemModel().apply {
            this.msgListItem = msgListItem
            this.inspirationId = inspirationId
            interlocutorAvatar = (chatViewModel.chatInitLiveData.value as SoulTalkChatInit?)?.interlocutorAvatar
        }

        if (chatViewModel.isActivityScene()) {
            if (chatViewModel.leftChat > 1) {
                // With an activity task, the message's leftChat is leftChat - 1 floored at 0. For example,
                // leftChat 5 gives 4, and leftChat 1 or less gives 0.
                messageItem.leftChat = chatViewModel.leftChat - 1
            } else {
                messageItem.leftChat = 0
            }
        }
        // pendingQuestion holds the user's question so the later success and failure paths can set its
        // ids and errorReason.
        chatViewModel.pendingQuestion = ChatItem.ChatQuestionItem(messageItem)
        binding?.chatContentView?.addMessage(chatViewModel.pendingQuestion)
    }

    /**
     * Turns a millisecond timestamp into a divider label by comparing its local calendar day with
     * today. Example: today is day 100 of the year. A time on day 100 gives the today string, day
     * 99 gives the yesterday string, and day 97 gives an MM-dd date.
     */
    private fun formatMessageDate(timestamp: Long): String {
        val curDate = Date(System.currentTimeMillis())
        val historyDate = Date(timestamp)
        val today = Calendar.getInstance()
        val cal = Calendar.getInstance()
        today.time = curDate
        cal.time = historyDate
        // DAY_OF_YEAR difference is meaningful only within the same year, which is why the year
        // check below comes first.
        val diffDay = (today.get(Calendar.DAY_OF_YEAR) - cal.get(Calendar.DAY_OF_YEAR));
        if (today.get(Calendar.YEAR) != cal.get(Calendar.YEAR)) {
            // Any time in another year, earlier or later, is shown with its full yyyy-MM-dd date.
            return SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(timestamp)
        } else {
            // Branches are tried in order, so a difference of 2 or more takes the first one and
            // the second only matches 1. A negative difference (a time later today's year than
            // today) gives an empty label.
            return when (diffDay) {
                in 2..Int.MAX_VALUE -> SimpleDateFormat("MM-dd", Locale.getDefault()).format(timestamp)
                in 1..Int.MAX_VALUE -> fragment.resources.getString(R.string.yesterday)
                0 -> fragment.resources.getString(R.string.today)
                else -> ""
            }
        }
    }

    /**
     * one by one demonstrate message
     */
    private fun postNextMessage() {
        // Input stays disabled for the whole animation. nextMessageTask re-enables it after the
        // last item.
        fragment.disableInputAndAudio("chatListAnimation")
        val item = messageList?.getOrNull(messageIndex)
        item?.let {
            binding?.chatContentView?.addMessage(it)
        }

        // Questions and replies wait 800 ms before the next item, the scene prompt waits 1000 ms,
        // and other items have no delay.
        val delayTime = when (item) {
            is ChatItem.ChatMessageItem -> 800L
            is ChatItem.ChatQuestionItem -> 800L
            is ChatItem.PromptItem -> 1000L
            else -> 0L
        }

        // After the item at index 0 the wait is always 1000 ms before the finishing step. Example:
        // 3 items are added at indexes 2, 1 and 0, followed by the finish. An empty list (index
        // -1) adds nothing, waits 0 ms, and finishes at once.
        binding?.chatContentView?.postDelayed(nextMessageTask, if (messageIndex == 0) 1000L else delayTime)
    }

    /**
     * Gives the selectId of the alternative reply the user has chosen on the last ChatMessageItem.
     * It is 0 when there is no such item or the item has no alternatives. handleSendText sends
     * this value with the next question.
     */
    private fun getLastSelectId(): Long {
        return binding?.chatContentView?.getLastMessageByType(ChatItem.ChatMessageItem::class.java)
            ?.let {
                it.item?.let { item ->
                    if (item.moreMessage.isNotEmpty()) {
                        val moreItem = item.moreMessage[item.moreSelectIndex]
                        moreItem.item.msgListItem.selectId
                    } else {
                        0L
                    }
                }
            } ?:0L
    }

    /**
     * Steps the intro animation. While the index is above 0 it moves one down and adds that item.
     * At 0 it ends the animation, turns off item animations and lets the page count as loaded.
     */
    private val nextMessageTask = Runnable {
        if (messageIndex > 0) {
            messageIndex--
            postNextMessage()
        } else {
            // The short post delay lets the just-added items lay out before the adapter leaves
            // first-load mode and the scene video starts.
            binding?.chatContentView?.let { chatContentView ->
                chatContentView.postDelayed({
                    scrollAfterFirstLoad(chatContentView)
                }, 100)
            }

            fragment.enableInputAndAudio()
            listLoaded = true
            commitRecommendReplies()
            binding?.chatContentView?.recyclerView?.itemAnimator = null
            // Reports loading as done and clears pageVisible, which addListToMessages set to true
            // when it started the animation.
            chatViewModel.loadingLiveData.postValue(true)
            chatViewModel.pageVisible = false
        }
    }

    private fun scrollAfterFirstLoad(chatContentView: SoulTalkChatContentView) {
        chatContentView.changeAdapterFirstLoad(false)
        startVideoIfNeeded()
    }

    /**
     * errorReason 2 marks the pending question as failed. onStart and onTextResultSuccess set it
     * back to 0 when a reply arrives.
     */
    private fun markSendFailed() {
        val state = chatViewModel.pendingQuestion
        state?.item?.errorReason = 2
        binding?.chatContentView?.updateMessage(chatViewModel.pendingQuestion)
    }

    /**
     * Handles the one-shot (non-stream) reply. A non-null result is copied into pendingReply, the
     * question gets its server ids, and the reply becomes the first entry of its own alternatives
     * list. A null result marks the question as failed. In both cases the daily reply count is
     * updated, input is re-enabled and the outcome is logged.
     */
    private fun onTextResultSuccess(
        result: SoulTalkGetGPTResult?,
        chatType: Int,
        onTextResultSuccessCallback: (SoulTalkActivityChatEvaluate?) -> Unit
    ) {
        result?.let {
            // pendingReply must be set by addLoadingMessage before this runs.
            val msgListItem = chatViewModel.pendingReply!!.item.msgListItem.apply {
                this.content = result.answer
                this.language = result.language
                this.msgId = result.msgId
                this.parentId = result.parentMsgId
                this.parentParentMsgId = result.parentParentMsgId
                this.audioDuration = result.duration
                this.audioUrl = result.audioUrl
                // Set from the device clock in milliseconds at arrival, not taken from the server.
                this.createTime = System.currentTimeMillis()
                this.mediaType = result.mediaType
                this.isTTSLimit = result.isTTSLimit
                this.canTTS = result.canTTS
                this.selectId = result.selectId
            }

            chatViewModel.pendingQuestion?.let {
                // The server's parent ids belong to the question: the reply's parent is the
                // question, and the question's parent is the message before it.
                it.item.msgListItem.msgId = result.parentMsgId
                it.item.msgListItem.parentId = result.parentParentMsgId
                if (it.item.errorReason != 0) {
                    it.item.errorReason = 0
                    binding?.chatContentView?.updateMessage(chatViewModel.pendingQuestion)
                }
            }
            chatViewModel.pendingReply?.let {
                it.item.let {  item ->
                    item.isLoading = false
                    // Alternatives and the retry or regenerate control are offered only when the
                    // list view reports a retry limit above 0. The presenter's own limits of 3 and
                    // 50 are used only when the view is missing.
                    item.showMore = (binding?.chatContentView?.retryMsgLimit ?: 0) > 0
                    item.moreMessage.add(chatViewModel.pendingReply)
                    item.retryMsgLimit = binding?.chatContentView?.retryMsgLimit ?: retryMsgLimit
                    item.editMsgLimit = binding?.chatContentView?.editMsgLimit ?: editMsgLimit
                    if (!item.showMore) {
                        // Without alternatives, the edit count is set to the full edit limit.
                        item.getEditCount = item.editMsgLimit
                    }
                }
                binding?.chatContentView?.updateMessage(it)
            }

            // The 300 ms delay lets the updated reply re-measure before scrolling, since its
            // content grew from the loading state.
            binding?.chatContentView?.postDelayed({
                scrollChatToEnd()
            }, 300L)

            if (chatViewModel.autoPlayEnabled) {
                fragment.playItemAudio(
                    chatViewModel.pendingReply!!,
                    true
                )
            }
            if (!fragment.isDestroyed()) {
                soulTalkChatNetViewModel.clearUnreadMessages(chatViewModel.sceneId)
            }
            (chatViewModel.chatInitLiveData.value as SoulTalkChatInit?)?.let {
                it.isNew = 0
            }
            // In an activity scene the exchange is sent for evaluation, and the caller's callback
            // receives the result.
            if (chatViewModel.isActivityScene()) {
                soulTalkChatNetViewModel.evaluateActivity(
                    chatViewModel.activityId,
                    chatViewModel.sceneId,
                    msgListItem.parentId,
                    msgListItem.msgId,
                    function = onTextResultSuccessCallback
                )
            }
            HomeChatStatistics.reportMessageSent(fragment, chatViewModel, sendType, chatType)
        }
        if (result == null) {
            markSendFailed()
        }

        HomeChatStatistics.updateDailyAiReplyCount()
        fragment.enableInputAndAudio()

        ApmLogger.logDetails("rd_conversation_get_result", null, null, JSONObject().apply {
            put("sceneId", chatViewModel.sceneId)
            put("result", if (result == null) "null" else "success")
        })
    }

    /**
     * Restores which alternative reply was selected on the last message. The preference for the
     * scene stores "msgId_index", for example "812_1". The index is applied only when the last
     * message has alternatives and its msgId matches the first part.
     */
    private fun restoreMoreSelectIndex() {
        val chatItem = binding?.chatContentView?.getLastMessageByType(ChatItem.ChatMessageItem::class.java)
        if (chatItem?.item?.showMore == true) {
            val value = SharedPrefsFactory.create(AppHelper.getApplication())
                .getString("scene_${chatViewModel.sceneId}", "")!!
            if (value.isNotEmpty()) {
                val values = value.split("_")
                if (values.size == 2) {
                    if (chatItem.item.msgListItem.msgId == values[0].toLong()) {
                        chatItem.item.moreSelectIndex = values[1].toInt()
                    }
                }
            }
        }
    }

    /**
     * Returns a context whose resources resolve in the given language, without changing the app's
     * own configuration. addGreetingMessage uses it to read the greeting string in the chat's
     * language.
     */
    private fun createLocalizedContext(context: Context, language: String): ContextWrapper {
        val configuration = Configuration(context.resources.configuration).apply {
            // set Local example Locale.JAPAN or Locale("ja")
            setLocale(Locale(language))
        }

        val localizedContext = context.createConfigurationContext(configuration)
        return ContextWrapper(localizedContext)
    }

    /**
     * Turns one page of history records into list items and shows them. Order: an optional
     * try-rights card, then each record preceded by its stored call messages, then intro items
     * when the page is short. Page 1 with no AI reply plays the one-by-one animation; any other
     * page gets date dividers and is added at once. Every call advances the page number by one at
     * the end.
     */
    private fun addListToMessages(list: List<SoulTalkMessageRecordList.MsgListItem>?) {
        val dataList = ArrayList<ChatItem>()

        chatViewModel.chatInitLiveData.value.let {
            (it as SoulTalkChatInit?)?.tryRights?.let { tryRights ->
                if (tryRights.rightId > 0) {
                    dataList.add(
                        ChatItem.TryRightsItem(
                            id = tryRights.rightId,
                            count = tryRights.guideType,
                            rights = tryRights.goodList?.getOrNull(0)
                        )
                    )

                    CommonStatistics.HS1_023.send(
                        "rightId", tryRights.rightId.toString(),
                        "paymentType",tryRights.guideType.toString(),
                        "Scenes", chatViewModel.sceneId.toString())
                }
            }
        }

        list?.forEach { msgItem ->
            val messageItem = if (msgItem.role == 1L) {
                ChatItem.ChatQuestionItem(ChatItemModel().apply {
                    msgListItem = msgItem
                    interlocutorAvatar = (chatViewModel.chatInitLiveData.value as SoulTalkChatInit?)?.interlocutorAvatar
                })
            } else {
                ChatItem.ChatMessageItem(ChatItemModel().apply {
                    msgListItem = msgItem
                })
            }

            chatViewModel.chatInitLiveData.value.let { initLive ->
                val initInfo = (initLive as SoulTalkChatInit?)
                val sceneId = initInfo?.sceneId ?: 0L
                val modId = initInfo?.modId ?: 0L
                // Locally saved call messages for this record are added just before it, walked
                // from the end of the stored list to its start. Records with msgId 0 get none.
                getCallMessages(sceneId, modId, msgItem.msgId)?.let { callList ->
                    if (msgItem.msgId != 0L) {
                        for (i in callList.size - 1 downTo 0) {
                            callList.getOrNull(i)?.let { call ->
                                dataList.add(ChatItem.ChatAnswerItem(ChatItemModel().apply {
                                    msgListItem = SoulTalkMessageRecordList.MsgListItem().apply {
                                        content = call.msg
                                        createTime = call.createTime
                                    }
                                }))
                            }
                        }
                    }
                }
            }
            dataList.add(messageItem)
        }

        // A page with fewer than 10 records is taken to be the last one, so the chat's intro items
        // are appended after its records.
        if ((list?.size ?: 0) < 10) {
            chatViewModel.chatInitLiveData.value?.let {
                val initValue = it as SoulTalkChatInit

                // With a non-zero modId the intro is a link card, shown when the brief or the
                // identity is present, plus a created-by line when modName is set.
                if (chatViewModel.modId != 0L) {
                    if (initValue.modBrief.isNotEmpty() || initValue.interlocutorIdentity.isNotEmpty()) {
                        dataList.add(
                            ChatItem.LinkItem(
                                title = initValue.modBrief,
                                description = initValue.interlocutorIdentity,
                                icon = initValue.interlocutorAvatar,
                                url = initValue.modUserSettings,
                                target = null
                            )
                        )
                    }

                    if (!initValue.modName.isNullOrEmpty()) {
                        val text = fragment.resources.getString(R.string.sc_create_by, initValue.modName, initValue.modCreateUser)
                        dataList.add(ChatItem.TextItem(text))
                    }
                } else {
                    // The intro prompt is skipped only when sceneBrief is empty and there is no
                    // usable template, meaning templateId is 0 or templateIntro is empty.
                    if (!(initValue.sceneBrief.isNullOrEmpty()
                            && (initValue.templateId == 0L || initValue.templateIntro.isNullOrEmpty()))) {
                        var url: String? = null
                        // The start-animation video is used as the prompt footer only on the
                        // pending first show, and only when its url is non-empty.
                        if (chatViewModel.isPendingFirstShow) {
                            chatInitValue()?.startAnimation?.let {
                                url = chatInitValue()?.startAnimation?.videoUrl
                                if (url.isNullOrEmpty()) {
                                    url = null
                                }
                            }
                        }

                        // Activity scenes show the activity card in place of the scene prompt.
                        if (chatViewModel.isActivityScene()) {
                            dataList.add(ChatItem.ActivityItem(chatViewModel.activityInfo))
                        } else {
                            dataList.add(
                                ChatItem.PromptItem(
                                    message = initValue.sceneBrief,
                                    subtitle = initValue.templateIntro,
                                    footer = url
                                )
                            )
                        }

                        CommonStatistics.HNK_001.send(
                            "refer1", chatViewModel.refer,
                            "ScriptID", chatViewModel.modId.toString(),
                            "Scenes", initValue.sceneId.toString()
                        )
                    }

                    // The notes hint is added when there is no usable template and the scene is
                    // not an activity.
                    if ((initValue.templateId == 0L || initValue.templateIntro.isNullOrEmpty())
                        && !chatViewModel.isActivityScene()) {
                        dataList.add(ChatItem.HintItem(fragment.resources.getString(R.string.chat_content_notes)))
                    }
                }
            }
        }

        // The one-by-one animation runs only for the first page and only when the items hold no AI
        // reply, for example a fresh chat showing just its intro.
        if (soulTalkChatNetViewModel.page == 1L && !SoulTalkChatContentView.hasReplyMessage(dataList)) {
            val canLoadMore = (list?.size ?: 0) >= 10
            binding?.chatContentView?.chatAdapter?.canLoadMore = canLoadMore
            binding?.chatContentView?.chatAdapter?.finishLoading()
            messageList = dataList
            // The animation starts from the last item and works down to index 0, which matches
            // what nextMessageTask does.
            messageIndex = dataList.size - 1
            postNextMessage()
            chatViewModel.pageVisible = true
        } else {
            chatViewModel.pageVisible = false
            binding?.chatContentView?.let {
                val canLoadMore = (list?.size ?: 0) >= 10
                it.chatAdapter.canLoadMore = canLoadMore
                it.chatAdapter.finishLoading()

                // Dividers are worked out against chatViewModel.lastMessageTime, so dividers on
                // later pages continue from the previous one.
                val newList = insertDateDividers(dataList, canLoadMore)
                it.addMessages(newList)

                it.post {
                    startVideoAfterPost()
                }
            }

            binding?.chatContentView?.recyclerView?.itemAnimator = null
            listLoaded = true
        }

        // Runs after the list has been laid out, on both the animated and the immediate path.
        binding?.chatContentView?.post {
            showAdThenAutoPlay()
        }

        // Only the first page restores the last message's alternative replies, its chosen
        // alternative, and the recommended replies.
        if (soulTalkChatNetViewModel.page == 1L) {
            chatViewModel.chatInitLiveData.value.let {
                val initValue = it as SoulTalkChatInit?
                initValue?.let { chatInit ->
                    chatInit.lastMsgSelectList?.let { selectList ->
                        if (!selectList.selectList.isNullOrEmpty()) {
                            binding?.chatContentView?.let { chatContentView ->
                                chatContentView.post {
                                    // The alternatives must be attached before
                                    // restoreMoreSelectIndex runs, because that method only acts
                                    // when the last message has showMore set.
                                    chatContentView.addMessageMore(selectList.selectList, selectList.msgId)
                                    restoreMoreSelectIndex()
                                }
                            }
                        }
                    }
                }
            }

            binding?.chatContentView?.post {
                commitRecommendReplies()
            }
        }

        // Incremented after the checks above, so they see the number of the page just handled.
        soulTalkChatNetViewModel.page = soulTalkChatNetViewModel.page + 1L
    }

    private fun chatInitValue(): SoulTalkChatInit? = chatViewModel.chatInitLiveData.value as SoulTalkChatInit?

    private fun showAdThenAutoPlay() {
        fragment.activity?.let {
            fun shouldAutoPlay() {
                val videoUrl = chatInitValue()?.startAnimation?.videoUrl ?: ""
                if (videoUrl.isEmpty()) {
                    playLastMediaMessage()
                }
            }

            if (chatViewModel.refer == "3") {
                shouldAutoPlay()
            } else {
                val adButtonShow = chatInitValue()?.adFlag
                if (adScene.shouldShowInterAd(adButtonShow, ParseUtils.parseIntOrDefault(chatViewModel.refer, 1))) {
                    adScene.show {
                        shouldAutoPlay()
                    }
                } else {
                    shouldAutoPlay()
                }
            }
        }
        // Input is re-enabled right away, even while an ad is still showing.
        fragment.enableInputAndAudio()
    }

    /**
     * Two millisecond times count as the same day when their local yyyyMMdd strings match in the
     * device's time zone.
     */
    private fun isSameDay(time1: Long, time2: Long): Boolean {
        val sdf = SimpleDateFormat("yyyyMMdd", Locale.getDefault())
        return sdf.format(Date(time1)) == sdf.format(Date(time2))
    }

    /**
     * Bound to the fragment's view lifecycle. Each page that arrives is added only once the
     * fragment is resumed.
     */
    private fun observeMessageListData() {
        chatViewModel.msgListLiveData.observe(fragment.viewLifecycleOwner, { list ->
            fragment.runOnResume {
                addListToMessages(list)
            }
        })
    }

    private fun scrollChatToEnd() {
        binding?.chatContentView?.scrollToEnd()
    }

    private fun startVideoIfNeeded() {
        fragment.videoImpl?.startVideoIfNeeded()
    }

    private fun commitRecommendReplies() {
        fragment.commitRecommendReplies()
    }

    private fun startVideoAfterPost() {
        startVideoIfNeeded()
    }

    /**
     * Plays the last AI message's audio only when auto-play is on, the list is not in editable
     * mode, modId is 0, and the message's mediaType is 1.
     */
    fun playLastMediaMessage() {
        if (chatViewModel.autoPlayEnabled &&
            binding?.chatContentView?.messageListIsEditable != true &&
            chatViewModel.modId == 0L) {
            val lastItem = binding?.chatContentView?.getLastMessageByType(ChatItem.ChatMessageItem::class.java)
            if (lastItem != null && lastItem.item.msgListItem.mediaType == 1) {
                fragment.playItemAudio(lastItem, true)
            }
        }
    }

    /**
     * Before a new send, the alternative the user chose on the previous reply is copied into that
     * reply's own msgListItem, so the choice stays. An index outside the alternatives list leaves
     * the reply unchanged.
     */
    private fun addLoadingMessage() {
        val chatItem = binding?.chatContentView?.getLastMessageByType(ChatItem.ChatMessageItem::class.java)
        chatItem?.item?.let { messageItem ->
            val itemSize = messageItem.moreMessage.size
            val selectIndex = messageItem.moreSelectIndex
            if (selectIndex in 0 until itemSize) {
                val moreItem = messageItem.moreMessage[selectIndex]
                messageItem.msgListItem = moreItem.item.msgListItem
            }
        }

        // pendingReply is the reply being filled. The stream listener and onTextResultSuccess read
        // it, and onTextResultSuccess requires it to be non-null.
        chatViewModel.pendingReply = ChatItem.ChatMessageItem(ChatItemModel())
        // messageType 1 marks a generated reply. addEditedMessage uses 2 for edited ones.
        chatViewModel.pendingReply?.item?.messageType = 1
        chatViewModel.pendingReply?.let {
            it.item.isLoading = true
            binding?.chatContentView?.addMessage(it)
        }
        binding?.chatContentView?.let { chatContentView ->
            chatContentView.post {
                // Posted, so the alternatives control is hidden after the new loading item is in
                // the list.
                chatContentView.hideMessageMore()
            }
        }
    }

    @SuppressLint("StringFormatInvalid")
    fun addGreetingMessage(nickName: String) {
        val itemModel = ChatItemModel()
        val msgListItem = SoulTalkMessageRecordList.MsgListItem()

        fragment.context?.let { context ->
            val language = LocalLanguageHelper.getNativeLanguageByType(chatInitValue()?.language ?: 0)
            val contextWrapper = createLocalizedContext(context, language)
            val text = contextWrapper.resources?.getString(R.string.chat_noti_message)
            msgListItem.content = if (text.isNullOrEmpty()) {
                "I'm your $nickName"
            } else {
                text.replace("｛XXX｝", nickName)
            }
        }

        itemModel.msgListItem = msgListItem
        // AI 打招呼消息默认不需要翻译
        itemModel.needTranslate = false
        val messageItem = ChatItem.ChatMessageItem(itemModel)

        binding?.chatContentView?.addMessage(messageItem)
    }

    /**
     * Returns the msgIds of chat messages in the visible range joined with commas. Hints and other
     * items are skipped. For example, positions 3 to 5 with a hint at 4 give "101,103".
     */
    fun getVisibleMessageIds(): String {
        val visibleIds = mutableListOf<Long>()

        binding?.chatContentView?.let { chatRecycler ->
            val layoutManager = chatRecycler.recyclerView?.layoutManager

            if (layoutManager is LinearLayoutManager) {
                val firstVisibleItem = layoutManager.findFirstVisibleItemPosition()
                val lastVisibleItem = layoutManager.findLastVisibleItemPosition()

                if (firstVisibleItem <= lastVisibleItem) {
                    for (i in firstVisibleItem..lastVisibleItem) {
                        (chatRecycler.getMessage(i) as? ChatItem.ChatModelItem)?.let {
                            visibleIds.add(it.item.msgListItem.msgId)
                        }
                    }
                }
            }
        }

        return visibleIds.joinToString(",")
    }

    /**
     * Sends user text. Nothing happens for null text, and text made only of digits just re-enables
     * input and returns. Silent sends add no question bubble and use sendType 1. When needStream
     * is 1 the reply is streamed; otherwise it comes in one response through onTextResultSuccess.
     */
    fun handleSendText(
        text: String?,
        silent: Boolean = false,
        inspirationId: Long = -1,
        chatEvaluateCallback: (SoulTalkActivityChatEvaluate?) -> Unit = {}
    ) {
        text?.let {
            fragment.disableInputAndAudio("handleSendText")

            if (NumericChecker.isAllDigits(text)) {
                fragment.enableInputAndAudio()
                return
            }

            ApmLogger.logService("rd_conversation_text_send")
            if (!silent) {
                addUserMessage(text, inspirationId)
            }

            binding?.chatContentView?.removeRecommendReply()

            // Read before addLoadingMessage, which adds a new ChatMessageItem that would otherwise
            // become the last message this looks up.
            val maxSelectId = getLastSelectId()
            addLoadingMessage()

            sendType = if (silent) {
                1
            } else {
                0
            }
            
            chatType = getChatType(inspirationId)

            if (chatViewModel.needStream != 1) {
                soulTalkChatNetViewModel.requestGptResult(
                    chatViewModel.sceneId,
                    maxSelectId,
                    inspirationId,
                    text,
                    chatViewModel.sid,
                    sendType,
                    {
                        // The chat type is recomputed from inspirationId here, not read from the
                        // chatType field.
                        onTextResultSuccess(
                            it,
                            getChatType(inspirationId),
                            chatEvaluateCallback
                        )
                    }
                ) { errorNo, errorInfo, message ->
                    binding?.chatContentView?.removeMessage(chatViewModel.pendingReply)
                    // On a one-shot failure the loading reply is removed and the question is
                    // marked failed, the same as markSendFailed does.
                    chatViewModel.pendingQuestion?.item?.errorReason = 2
                    binding?.chatContentView?.updateMessage(chatViewModel.pendingQuestion)
                    fragment.handleResultErrorCode(errorNo, errorInfo, message)
                    fragment.enableInputAndAudio()
                }
            } else {
                // Recorded just before the request so that the first chunk can report the time
                // until it arrived.
                requestSendTime = System.currentTimeMillis()
                streamRequest = soulTalkChatNetViewModel.postTextResultsStream(
                    chatViewModel.sceneId,
                    maxSelectId,
                    inspirationId,
                    text,
                    chatViewModel.sid,
                    sendType,
                    getStreamListener(chatEvaluateCallback),
                    getSendSuccessListener(),
                    getSendErrorListener(),
                    chatViewModel.activityId
                )
            }
        }
    }

    /**
     * Request-level failure of the streamed send: the question is marked failed, the loading reply
     * is removed, the error is passed to the fragment and input is re-enabled.
     */
    private fun getSendErrorListener(): Net.ErrorListener {
        return object : Net.ErrorListener() {
            override fun onErrorResponse(error: NetError?) {
                markSendFailed()
                binding?.chatContentView?.removeMessage(chatViewModel.pendingReply)
                fragment.handleResultErrorCode(error?.errorCode?.errorNo ?: 0, error?.errorCode?.errorInfo, error?.message)
                fragment.enableInputAndAudio()
            }
        }
    }

    /**
     * Fills pendingReply from the stream. onStart empties its content, each chunk without errNo
     * appends text and overwrites the ids, and the chunk with isEnd 1 finishes the reply.
     * onFinish(0) then sets up alternatives in the same way as onTextResultSuccess. A chunk with
     * errNo marks the question failed and removes the reply.
     */
    private fun getStreamListener(onTextResultSuccessCallback: (SoulTalkActivityChatEvaluate?) -> Unit):
            NetStream.StreamListener<SoulTalkGetResultsByStream.ChatStream> {
        return object : NetStream.StreamListener<SoulTalkGetResultsByStream.ChatStream>() {
            override fun onStream(stream: SoulTalkGetResultsByStream.ChatStream) {
                // Chunks arriving when there is no pending reply are ignored.
                val pendingReply = chatViewModel.pendingReply ?: return
                if (stream?.errNo == null) {
                    // Content accumulates across chunks. It starts from the empty string set in
                    // onStart.
                    pendingReply.item.msgListItem.content += stream?.content
                    pendingReply.item.msgListItem.mediaType = stream?.mediaType ?: 0
                    pendingReply.item.msgListItem.isTTSLimit = stream?.isTTSLimit ?: -1
                    pendingReply.item.msgListItem.msgId = stream?.msgId ?.toLong() ?: 0
                    pendingReply.item.msgListItem.parentId = stream?.parentMsgId ?: 0
                    pendingReply.item.msgListItem.canTTS = stream?.canTTS ?: 0
                    pendingReply.item.msgListItem.parentParentMsgId = stream?.parentParentMsgId ?: 0
                    pendingReply.item.msgListItem.selectId = stream?.selectId ?: 0
                    pendingReply.item.msgListItem.locationPic = stream?.locationPic
                    pendingReply.item.msgListItem.characterPic = stream?.characterPic
                    chatViewModel.pendingQuestion?.let {
                        it.item.msgListItem.msgId = stream?.parentMsgId ?: 0
                        it.item.msgListItem.parentId = stream?.parentParentMsgId ?: 0
                        // The remaining chat count on the question is refreshed from every chunk.
                        it.item.leftChat = stream?.leftChat ?: 0
                    }
                    if (stream?.isEnd == 1) {
                        if (chatViewModel.isActivityScene()) {
                            // Only activity scenes copy the remaining count to chatViewModel and
                            // send the finished exchange for evaluation.
                            chatViewModel.leftChat = stream.leftChat
                            binding?.chatContentView?.updateMessage(chatViewModel.pendingQuestion)
                            soulTalkChatNetViewModel.evaluateActivity(
                                chatViewModel.activityId,
                                chatViewModel.sceneId,
                                pendingReply.item.msgListItem.parentId,
                                pendingReply.item.msgListItem.msgId,
                                function = onTextResultSuccessCallback
                            )
                        }

                        if (!stream.locationPic.isNullOrEmpty() && !stream.characterPic.isNullOrEmpty()) {
                            // Chat info is updated only when the final chunk carries both
                            // pictures.
                            fragment.updateChatInfo(stream.locationPic, stream.characterPic, stream.emotion, stream.location)
                        }
                        SoulTalkAdManager.hotStartThreshold = stream.currentDayTotalChatCnt
                        fragment.showAds(stream.adFlag)

                        // Uses the stream language when it is non-zero, then the chat init
                        // language, then 0.
                        pendingReply.item.msgListItem.language = stream.language.takeIf { it != 0 } ?: chatInitValue()?.language ?: 0
                        pendingReply.item.isLoading = false
                        ApmLogger.logDetails("rd_conversation_stream_result", null, null, JSONObject().apply {
                            put("sceneId", chatViewModel.sceneId)
                        })
                    }

                    binding?.chatContentView?.updateMessage(pendingReply)
                    // Each chunk re-renders the reply and scrolls, so the text grows in place.
                    binding?.chatContentView?.smoothScrollToEnd()

                    if (chatViewModel.autoPlayEnabled && stream?.isEnd == 1) {
                        fragment.playItemAudio(chatViewModel.pendingReply!!, true)
                    }

                    HomeChatStatistics.reportStreamFirstByte(requestSendTime)
                    requestSendTime = -1

                } else {
                    markSendFailed()
                    binding?.chatContentView?.removeMessage(chatViewModel.pendingReply)
                    // error occurred
                    fragment.handleResultErrorCode(stream.errNo?.toInt() ?: 0, stream.errstr, "")
                }
            }

            /**
             * Only finish code 0 finalizes the reply and reports the send. Other codes leave the
             * reply as it is.
             */
            override fun onFinish(finish: Int) {
                super.onFinish(finish)
                if (finish == 0) {
                    chatViewModel.pendingReply?.let { pendingReply ->
                        pendingReply.item?.let {  item ->
                            Log.w("chat", "onFinish msgId:" + item.msgListItem.msgId)
                            item.isLoading = false
                            item.showMore = (binding?.chatContentView?.retryMsgLimit ?: 0) > 0
                            // The reply is stored as the first entry of its own alternatives list.
                            // The limits fall back to 3 and 50 only when the view is missing.
                            item.moreMessage.add(chatViewModel.pendingReply)
                            item.retryMsgLimit = binding?.chatContentView?.retryMsgLimit ?: retryMsgLimit
                            item.editMsgLimit = binding?.chatContentView?.editMsgLimit ?: editMsgLimit
                            if (!item.showMore) {
                                item.getEditCount = item.editMsgLimit
                            }
                            binding?.chatContentView?.updateMessage(chatViewModel.pendingReply)
                            binding?.chatContentView?.postDelayed({
                                // The 500 ms delay lets the reply's alternatives controls lay out
                                // before scrolling to the end.
                                binding?.chatContentView?.scrollToEnd()
                            }, 500L)
                        }
                    }

                    chatViewModel.pendingQuestion?.item.let {
                    }
                    (chatInitValue())?.let {
                        it.isNew = 0
                    }

                    HomeChatStatistics.reportMessageSent(fragment, chatViewModel, sendType, chatType)
                    LoginLiveData.postFrom("homeChat")
                }
            }

            /**
             * Runs when the stream opens. Clearing the reply here gives onStream an empty string
             * to append to. It also clears an earlier failure mark on the question and keeps input
             * disabled.
             */
            override fun onStart() {
                chatViewModel.pendingReply?.let {
                    it.item.msgListItem.content = ""
                    binding?.chatContentView?.updateMessage(it)
                }

                if (chatViewModel.pendingQuestion?.item?.errorReason != 0) {
                    chatViewModel.pendingQuestion?.item?.errorReason = 0
                    binding?.chatContentView?.updateMessage(chatViewModel.pendingQuestion)
                }
                fragment.disableInputAndAudio("getStreamListener")
            }
        }
    }

    /**
     * Called once the streamed request succeeds. It updates the daily reply count, re-enables
     * input, and clears unread counts while the fragment is alive.
     */
    private fun getSendSuccessListener(): Net.SuccessListener<String> {
        return object : Net.SuccessListener<String>() {
            override fun onResponse(result: String?) {
                HomeChatStatistics.updateDailyAiReplyCount()
                fragment.enableInputAndAudio()
                if (!fragment.isDestroyed()) {
                    soulTalkChatNetViewModel.clearUnreadMessages(chatViewModel.sceneId)
                }
            }
        }
    }

    /**
     * Adds a user-edited reply as an alternative on the last message, tied to selectId. It has
     * messageType 2, no translation, no loading state, mediaType 2 and edited set to 1.
     */
    fun addEditedMessage(selectId: Long, content: String) {
        val messageItem = ChatItem.ChatMessageItem(ChatItemModel())
        messageItem.item.messageType = 2
        messageItem.item.needTranslate = false
        messageItem.item.isLoading = false
        messageItem.item.msgListItem.apply {
            this.selectId = selectId
            this.content = content
            this.mediaType = 2
            this.edited = 1
        }
        binding?.chatContentView?.addMessageMore(messageItem)
    }

    /**
     * A positive inspirationId means chat type 1; any other value, including the default -1, means
     * 2.
     */
    fun getChatType(inspirationId: Long): Int = if (inspirationId > 0L) 1 else 2

    /**
     * Called for a hang-up; see addHybridMessage for when the text is shown and stored.
     */
    fun addHangUpMessage(info: HangUpInfo?) {
        addHybridMessage(info)
    }
}
