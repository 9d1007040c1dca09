package cc.prinoza.starcrowd.ui.chat

import android.os.Bundle
import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.network.AppHelper
import cc.prinoza.starcrowd.common.network.SoulTalkActivityChatEvaluate
import cc.prinoza.starcrowd.common.network.SoulTalkChatBotModel
import cc.prinoza.starcrowd.common.network.SoulTalkChatInit
import cc.prinoza.starcrowd.common.network.SoulTalkGetailanguagelist
import cc.prinoza.starcrowd.common.network.SoulTalkMessageRecordList
import cc.prinoza.starcrowd.common.utils.SharedPrefsFactory
import cc.prinoza.starcrowd.ext.logDebugMessage
import cc.prinoza.starcrowd.ui.chat.content.ChatItem
import cc.prinoza.starcrowd.utils.CpuAbiUtils

/**
 * Chat page state. Most fields come from the launch bundle in initArguments; the rest are set by
 * the page as it runs.
 */
class ChatViewModel : ViewModel() {
    var position = 0
        private set
    var sceneIdStr = ""
        private set
    var indexId = -1L
        private set
    var modId = 0L
    var rank = 0
        private set
    var sceneQueue = ""
        private set
    var sceneId = 0L
    private var singleMode = false
    var keyboardHeight = 0

    var chatReady = false
    val chatInitLiveData = MutableLiveData<SoulTalkChatInit>()
    var loadingEnabled = false
    var loadingLiveData = MutableLiveData<Boolean>()
        private set
    var pageVisible = false

    var range: Pair<Int, Int>? = null

    var msgListLiveData = MutableLiveData<List<SoulTalkMessageRecordList.MsgListItem>>()
        private set

    val netLiveData = MutableLiveData<SoulTalkChatNetViewModel.ResponseTaskInfo>()

    var toastLiveData = MutableLiveData<String>()
        private set
    var pageSize = 60

    var evaluate: SoulTalkActivityChatEvaluate? = null

    var setBackgroundResultAction: () -> Unit = {}
    var lastMessageId = 0L
    var actionLiveData = MutableLiveData<ChatAction>()
        private set
    var chatBotModel = SoulTalkChatBotModel()
    val languageListLiveData = MutableLiveData<SoulTalkGetailanguagelist>()
    var refreshLiveData = MutableLiveData<Boolean>()
        private set
    var currentMessage: ChatItem.ChatMessageItem? = null
    var currentInfo: ChatItem.NoticeItem? = null
    var currentEvent: ChatItem.ActivityItem? = null
    var replyCount = 0
    var sid = "0"
    var sesid = ""
        private set
    private var showActivityTaskList = false
    var sceneStatus = 1
    var activityId = 0L
    var taskId = 0L
    var activityTaskTotalNum = 3
    var isActivitySpecialRole = false
        private set
    var chatRound = 0
    var historyPageSize = 60
    var loadPageSize = 60
    var activityInfo: SoulTalkChatInit.ActivityInfo? = null
    var activityTaskDone = false
    var evaluateShown = false
    var activityRoundLimit = 5
    var evaluateRoundLimit = 5
    var autoPlayEnabled = true
    var memoryEdited = false
    var pageType = "1"
        private set
    val messageIdLiveData = MutableLiveData<Long>()
    /** Id of the model picked in the model list; 0 means none. */
    val selectedModIdLiveData = MutableLiveData<Long>()
    val keyboardLiveData = MutableLiveData<Boolean>()
    val scrollBottomLiveData = MutableLiveData<Boolean>()
    private var scrollOffset = 0
    var visibleStart = 0
    var visibleEnd = 0
    private var visibleCount = 0
    var greetingShown = false
    var ignoreCache = false
    val loadMoreThreshold = 2
    var messageSent = false
    var refreshPending = false
    private var firstLoad = true
    val is64BitDevice = CpuAbiUtils.is64Bit()
    var sessionStartTime = 0L
    var defaultLocationPic = ""
    var defaultCharacterPic = ""
    private var firstEnter = true
    var activityMode = false
    var fromActivityPage = false

    /** The launch bundle's homepageType (the chat page sends 2 to the init request). */
    var homepageType = 0
        private set

    /** The message holders leave out regenerate and bubble colours at index 2; no screen sets it, so they show. */
    var currentIndex = 0

    /** The "newoldVersions" statistics value: "1" for an emotion scene, else "0". */
    val sceneType: String
        get() = if (supportEmotionScene()) "1" else "0"

    /** Creation time (ms) of the last message a date hint was shown for; 0 before the first. */
    var lastMessageTime = 0L

    /** Tasks of the activity completed so far. */
    var completedTaskCount = 0

    /** The current task score. */
    var taskScore = 0

    private fun parseFrom(bundle: Bundle) {
        // refer is always overwritten here: "push" becomes "6", "rolepage" becomes "3", any other
        // value is kept, and a missing key gives "".
        refer = bundle.getString("from") ?: ""
        if (refer == "push") {
            refer = "6"
        } else if (refer == "rolepage") {
            refer = "3"
        }
        logDebugMessage("viewModel refer = $refer")
        // Reads the raw "from" value again because refer has been rewritten. This only switches
        // ignoreCache on and never clears a true value.
        ignoreCache = ignoreCache || (bundle.getString("from") ?: "") == "push"
    }

    var refer = ""

    /**
     * Returns true once per pending request, then clears it, so the task list opens a single time.
     */
    fun consumeShowActivityTaskList(): Boolean {
        logDebugMessage("showActivityTaskList:$showActivityTaskList")
        if (showActivityTaskList) {
            showActivityTaskList = false
            return true
        }
        return false
    }

    fun buildMemoryText(): String {
        val init = chatInitLiveData.value
        val memory = init?.memory
        return SoulTalkChatMemoryFragment.resolveStatus(
            memory?.memoryName,
            memory?.memoryRelationDesc,
            memory?.memoryGender,
        )
    }

    fun initArguments(bundle: Bundle?) {
        Log.w("chat", " arguments $bundle ")
        if (bundle != null) {
            // sceneId may arrive as a Long or a String. The -1 default sends it to the string
            // branch, where a missing value becomes "0" and a non-numeric string makes toLong
            // throw.
            sceneId = bundle.getLong("sceneId", -1L)
            if (sceneId == -1L) {
                val str = bundle.getString("sceneId", "0")
                sceneIdStr = str
                sceneId = str.toLong()
            } else {
                sceneIdStr = sceneId.toString()
            }
            indexId = bundle.getLong("indexId", -1L)
            modId = bundle.getLong("modId", 0L)
            refer = bundle.getString("refer") ?: "0"
            sid = bundle.getString("sid") ?: "0"
            rank = bundle.getInt("rank")
            sceneQueue = bundle.getString("sceneQueue") ?: ""
            ignoreCache = bundle.getBoolean("ignoreCache", false)
            position = bundle.getInt("position", 0)
            singleMode = bundle.getBoolean("isSingle", false)
            sesid = bundle.getString("sesid") ?: ""
            sceneStatus = bundle.getInt("sceneStatus", 1)
            activityId = bundle.getLong("activityId", 0L)
            // Activity mode needs a positive activityId; 0 and negative ids leave it off.
            activityMode = activityId > 0L
            taskId = bundle.getLong("taskId", 0L)
            activityTaskTotalNum = bundle.getInt("activityTaskTotalNum", 3)
            isActivitySpecialRole = bundle.getBoolean("isActivitySpecialRole", false)
            homepageType = bundle.getInt("homepageType", 0)
            parseFrom(bundle)
            // This must run after parseFrom, because it tests refer after that rewrite.
            showActivityTaskList = sceneStatus == 2 && (refer == "7" || refer == "9")
            logDebugMessage(
                "sceneIdStr $sceneIdStr activityId:$activityId taskId:$taskId sceneStatus:$sceneStatus" +
                    " activityTaskTotalNum:$activityTaskTotalNum isActivitySpecialRole:$isActivitySpecialRole" +
                    " showActivityTaskList:$showActivityTaskList"
            )
        }
    }

    fun getLocationPic(item: ChatItem.ChatMessageItem?): String {
        return getLocationPicOrDefault(item?.item?.msgListItem?.locationPic)
    }

    fun getLocationPicOrDefault(pic: String?): String {
        // Null or blank pictures fall back to the page default.
        return if (pic.isNullOrBlank()) defaultLocationPic else pic
    }

    /**
     * True when msgId is at or after the id saved for this scene, e.g. saved "120_x" with msgId
     * 125 gives true. An empty value, or one that does not split into exactly two parts, gives
     * false. A non-numeric first part makes toLong throw.
     */
    fun isLastMessage(msgId: Long): Boolean {
        // The saved value has the form "<msgId>_<other>"
        val saved: CharSequence =
            SharedPrefsFactory.create(AppHelper.getApplication()).getString("scene_$sceneId", "")!!
        if (saved.isNotEmpty()) {
            val list = saved.split("_")
            if (list.size == 2) {
                Log.w(
                    "checkIsLastMsg",
                    "list msgId $msgId, saveId ${list[0]} isLast ${msgId >= list[0].toLong()}"
                )
                return msgId >= list[0].toLong()
            }
        }
        return false
    }

    fun getCharacterPic(item: ChatItem.ChatMessageItem?): String {
        return getCharacterPicOrDefault(item?.item?.msgListItem?.characterPic)
    }

    fun getCharacterPicOrDefault(pic: String?): String {
        return if (pic.isNullOrBlank()) defaultCharacterPic else pic
    }

    /**
     * True only on the first call after creation or after setFirstEnter(true).
     */
    fun consumeFirstEnter(): Boolean {
        if (firstEnter) {
            firstEnter = false
            return true
        }
        return false
    }

    fun setFirstEnter(value: Boolean) {
        firstEnter = value
    }

    fun setScrollOffset(value: Int) {
        scrollOffset = value
    }

    fun setVisibleCount(value: Int) {
        visibleCount = value
    }

    /**
     * The page kind that statistics report as pageType: 1 the live chat, 2 a history page.
     */
    fun setChatMode(mode: Int) {
        pageType = mode.toString()
    }

    fun getSingleFlag(): String {
        return if (singleMode) "1" else "0"
    }

    fun getSidFlag(): String {
        // "0", "-1" and empty all mean no sid.
        return if (sid != "0" && sid != "-1" && sid != "") "1" else "0"
    }

    fun supportEmotionScene(): Boolean {
        val init = chatInitLiveData.value
        return init != null && init.supportEmotionScene()
    }

    fun isRefer9(): Boolean {
        return refer == "9"
    }

    fun isActivityScene(): Boolean {
        return activityMode
    }

    // State the home chat page (its item fragment, presenters and impls) keeps here.
    /** The bubble whose audio is playing; null when none plays. */
    var playingBubble: ChatItem.ChatModelItem? = null
    /** The question just sent, waiting for its reply. */
    var pendingQuestion: ChatItem.ChatQuestionItem? = null
    /** The reply being received for pendingQuestion. */
    var pendingReply: ChatItem.ChatMessageItem? = null
    /** The last task score seen; the heart animation starts when it crosses 100. */
    var lastTaskScore = 0
    var initialLeftChat = 0
    var leftChat = 0
    var isPendingFirstShow = false
    /** Values of the init info: 1 asks for streamed replies, streamed speech, speech input. */
    var mediaType = 0
    var needStream = 0
    var needTTSStream = 0
    var needWhisper = 0
    var avgColor: Pair<Int, Int>? = null
    var backgroundDrawable: android.graphics.drawable.Drawable? = null
    var active = false
    var foreground = false
    private var characterUnlocked = false
    private var firstLaunch = false
    private var restart = false
    private var lastSceneId = 0L
    private var recoverySceneId = 0L
    private var recovering = false
    private var listFirstChange = true
    val sendTextEvent = MutableLiveData<String>()
    val chatMessageEvent = MutableLiveData<InspirationMessage>()
    val callClickLiveData = MutableLiveData<Boolean>()
    val unlockLiveData = MutableLiveData<Boolean>()
    val switchLiveData = MutableLiveData<Boolean>()
    val requirementSubmittedLiveData = MutableLiveData<Boolean>()

    /** The location picture the init info configures under this key, else the default one. */
    fun getLocationPic(key: String?): String =
        getLocationPicOrDefault(chatInitLiveData.value?.locationPic?.firstOrNull { it.key == key }?.url)

    /** The character picture the init info configures under this key, else the default one. */
    fun getCharacterPic(key: String?): String =
        getCharacterPicOrDefault(chatInitLiveData.value?.characterPic?.firstOrNull { it.key == key }?.url)

    fun isAudioPlayerUnsupported(): Boolean {
        // The shared audio player's native part is built for 64-bit devices only.
        return !is64BitDevice
    }

    fun isSceneLocked(): Boolean = sceneStatus != 1

    /**
     * True for the first list change after a (re)start, then false until the next start.
     */
    fun isListFirstChange(): Boolean {
        val first = listFirstChange
        listFirstChange = false
        return first
    }

    fun isMiniModeForced(): Boolean = activityMode

    fun isSceneActive(): Boolean = active && sceneStatus == 1

    fun isChatEnabled(): Boolean = sceneStatus == 1 && !isActivityScene() || initialLeftChat > 0

    val showUnlockScene: Boolean
        get() = evaluate?.showUnLockScene == true

    fun updateActive(value: Boolean) {
        active = value
    }

    fun updateForeground(value: Boolean) {
        foreground = value
    }

    fun updateBackgroundDrawable(drawable: android.graphics.drawable.Drawable?) {
        backgroundDrawable = drawable
    }

    fun isCharacterUnlocked(): Boolean = characterUnlocked

    fun setCharacterUnlocked(value: Boolean) {
        characterUnlocked = value
    }

    fun getCharacterUrl(): String = defaultCharacterPic

    fun getLocationUrl(): String = defaultLocationPic

    fun setFirstLaunch(value: Boolean) {
        firstLaunch = value
        listFirstChange = true
    }

    fun setRestart(value: Boolean) {
        restart = value
    }

    fun setLastSceneId(value: Long) {
        lastSceneId = value
    }

    fun canShowTryRights(): Boolean = !activityMode

    /**
     * Messages recovered in the history page are reloaded by the chat on screen, or by the scene
     * a recovery was started for.
     */
    fun isRecoverable(): Boolean = active || recovering && recoverySceneId == sceneId

    fun setRecoverySceneId(value: Long) {
        recoverySceneId = value
    }

    fun setRecovering(value: Boolean) {
        recovering = value
    }

    fun updateTaskScore(score: Int) {
        lastTaskScore = score
    }

    fun updateSceneStatus(status: Int) {
        sceneStatus = status
    }

    /** A task result that unlocks the scene also unlocks the character's intro backgrounds. */
    fun updateShowUnlockScene(show: Boolean) {
        if (show) characterUnlocked = true
    }

    fun updateTaskSuccess(success: Boolean) {
        activityTaskDone = success
        if (success) completedTaskCount++
    }

    companion object {
        /**
         * Shared by every instance. -1 means unset.
         */
        var sharedIndex = -1

        fun updateSharedIndex(index: Int) {
            // Keeps the smallest index reported since the last reset, e.g. 5, then 3, then 7
            // leaves 3.
            if (sharedIndex == -1 || index < sharedIndex) {
                sharedIndex = index
            }
        }

        fun resetSharedIndex() {
            sharedIndex = -1
        }

        /** Free regenerations left, from the latest init info; shared by every chat page. */
        var regenerateMsgFreeNum = 0

        /** Drops the shared values, as on a login or language change. */
        fun clearCache() {
            resetSharedIndex()
            regenerateMsgFreeNum = 0
        }
    }
}
