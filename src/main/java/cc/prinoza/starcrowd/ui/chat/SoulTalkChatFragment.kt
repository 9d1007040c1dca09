/*
 * Runs the chat screen for one scene. Arguments are read into fields when the view is created;
 * onViewCreated then wires the footers, header and view-model observers and calls loadChatData,
 * whose result lands in chatViewModel.chatInitLiveData and redraws the background and footer.
 * Sending text or a recognized recording adds a question and a loading answer bubble, and helper
 * callback classes report back through the public methods here. Mod events go through
 * operateRobotMode, and the shown callbacks end in changeRestartNewChatDefault, which clears the
 * list and loads again. Child pages (mods, memory, profile) stack in fragmentContainer and are
 * popped before the activity finishes.
 */
package cc.prinoza.starcrowd.ui.chat

import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.util.Base64
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.whenResumed
import app.auth.UserSession
import app.ui.binding.SoulTalkChatBinding
import cc.prinoza.starcrowd.R
import cc.prinoza.starcrowd.common.CommonPreference
import cc.prinoza.starcrowd.common.network.SoulTalkGetAudioResultsByStream
import cc.prinoza.starcrowd.common.network.SoulTalkGetailanguagelist
import cc.prinoza.starcrowd.common.network.SoulTalkMessageRecordList
import cc.prinoza.starcrowd.common.network.common.ChatItemModel
import cc.prinoza.starcrowd.common.network.common.ChatRecommendReplyList
import cc.prinoza.starcrowd.common.network.common.NetStream
import cc.prinoza.starcrowd.statistics.CommonStatistics
import cc.prinoza.starcrowd.activity.index.dialog.view.ChangeLanguageDialog
import cc.prinoza.starcrowd.ui.chat.audio.SoulTalkAudioRecordMediator
import cc.prinoza.starcrowd.ui.chat.audio.VoiceRecorder
import cc.prinoza.starcrowd.ui.chat.content.ChatItem
import cc.prinoza.starcrowd.ui.chat.util.SoulTalkChatLimitDialogUtil
import cc.prinoza.starcrowd.ui.chat.util.getScenePath
import cc.prinoza.starcrowd.ui.chat.util.uploadImage
import cc.prinoza.starcrowd.ui.chat.viewmodels.MessageListViewModel
import cc.prinoza.starcrowd.ui.chat.widgtes.SoulTalkAudioRecordButton
import cc.prinoza.starcrowd.ui.chat.widgtes.SoulTalkChatDialogShareView
import cc.prinoza.starcrowd.ui.chat.widgtes.SoulTalkChatHeaderView
import cc.prinoza.starcrowd.ui.chat.widgtes.SoulTalkChatMessageDialogView
import cc.prinoza.starcrowd.ui.chat.widgtes.SoulTalkChatMessageMenuView
import cc.prinoza.starcrowd.utils.ApmLogger
import cc.prinoza.starcrowd.utils.LocalLanguageHelper
import com.baidu.homework.common.net.NetError
import com.baidu.homework.common.work.TaskUtils
import dialog.DialogHelper
import kotlinx.coroutines.launch
import media.audio.PlayerManager
import preference.PreferenceStore
import java.io.File

/**
 * Header of the chat screen: the page header a subclass supplies, or the one in the binding. An
 * extension rather than a member, so a subclass may keep its own `headerView` field.
 */
val SoulTalkChatFragment.headerView: SoulTalkChatHeaderView?
    get() = if (binding == null) null else getChatHeaderView()

/**
 * Legacy chat screen for one scene (hosted by SoulTalkChatActivity, the pages of
 * SoulTalkChatPageActivity and the history view). Arguments come from the opening intent:
 * sceneId, modId, from, sid, homepageType, recommendReply. Subclasses change its look through the open
 * hooks.
 */
open class SoulTalkChatFragment : Fragment() {

    // State here is process-wide: lastErrorCode is shared by every instance of the screen.
    companion object {
        private const val TAG = "chat"
        /**
         * Request code of the picker started in showImagePicker; onActivityResult ignores every
         * other code.
         */
        private const val REQUEST_BACKGROUND = 1004

        /**
         * The user's VIP type from the last chat init; -1 until an init arrives. Web actions use
         * it before the session's own VIP type.
         */
        @get:JvmName("lastErrorCodeValue")
        var lastErrorCode: Int = -1
            private set

        /**
         * Java callers read the value through this getter. The setter is private, so
         * setUserVipType is the only writer.
         */
        fun getLastErrorCode(): Int = lastErrorCode

        fun setUserVipType(vipType: Int) {
            lastErrorCode = vipType
        }

        /** Same rule as SoulTalkChatActivity.checkDarkMode. */
        fun isDarkMode(): Boolean =
            UserSession.isHomepageCustom() || PreferenceStore.getInt(CommonPreference.CHAT_ACTIVITY_DARK) == 1

        /**
         * Same result as isDarkMode, under a second name.
         */
        fun isNight(): Boolean = isDarkMode()

        /** The group-guide footer style belongs to the custom home page, where this screen is used. */
        fun enableChatGroupGuide(): Boolean = UserSession.isHomepageCustom()

        /**
         * The intent's extras become the arguments unchanged, so the keys read in readArguments
         * are the intent's extra names. Null extras leave every field at its default.
         */
        fun create(intent: Intent): SoulTalkChatFragment {
            val fragment = SoulTalkChatFragment()
            fragment.arguments = intent.extras
            return fragment
        }

        /**
         * A missing key, or a value of another class, gives null rather than throwing, through the
         * safe cast. The two parse functions below return the same thing.
         */
        fun getRecommendReply(extras: Bundle?): ChatRecommendReplyList? =
            extras?.getSerializable("recommendReply") as? ChatRecommendReplyList

        fun parseRecommendReply(extras: Bundle?): ChatRecommendReplyList? = getRecommendReply(extras)

        fun parseRecommendReplyList(extras: Bundle?): ChatRecommendReplyList? = getRecommendReply(extras)
    }

    /** Holds what the input and mod views hand to the fragment. */
    class MessageViewModel : ViewModel() {
        /**
         * modIdLiveData receives a mod picked on the mods page. A true in dialogLiveData opens the
         * time-limit dialog. sendMessageEvent carries text to send.
         */
        val modIdLiveData = MutableLiveData<Long>()
        val dialogLiveData = MutableLiveData<Boolean>()
        val sendMessageEvent = MutableLiveData<String>()
    }

    // Null until onCreateView. Every view access below goes through a safe call, so calls made
    // before then do nothing.
    @get:JvmName("bindingValue")
    var binding: SoulTalkChatBinding? = null
        private set

    fun getBinding(): SoulTalkChatBinding? = binding

    // viewModels() scopes these models to this fragment, so they survive a view being rebuilt but
    // not the fragment itself.
    @get:JvmName("chatViewModelValue")
    val chatViewModel: ChatViewModel by viewModels()

    fun getChatViewModel(): ChatViewModel = chatViewModel

    @get:JvmName("messageViewModelValue")
    val messageViewModel: MessageViewModel by viewModels()

    fun getMessageViewModel(): MessageViewModel = messageViewModel

    @get:JvmName("messageRecordModelValue")
    private val messageRecordModel: MessageListViewModel by viewModels()

    fun getMessageRecordModel(): MessageListViewModel = messageRecordModel

    // Built lazily with requireActivity(), so the first access must come while the fragment is
    // attached, or it throws.
    @get:JvmName("netViewModelValue")
    val netViewModel: SoulTalkChatNetViewModel by lazy { SoulTalkChatNetViewModel(requireActivity()) }

    fun getNetViewModel(): SoulTalkChatNetViewModel = netViewModel

    val soulTalkChatNetViewModel: SoulTalkChatNetViewModel
        get() = netViewModel

    @get:JvmName("sceneOptionsValue")
    val sceneOptions: DialogHelper by lazy { DialogHelper() }

    fun getSceneOptions(): DialogHelper = sceneOptions

    val messageMenu: SoulTalkChatMessageMenuView by lazy { SoulTalkChatMessageMenuView(activity) }

    // The raw scene id from the arguments; an absent id gives "".
    var sceneId: String = ""
        private set

    @get:JvmName("sceneNoValue")
    var sceneNo: Long = 0L
        private set

    fun getSceneNo(): Long = sceneNo

    /** The mod the chat runs in; 0 asks the server for the default one. */
    @set:JvmName("updateModId")
    var modId: Long = 0L

    // Java callers use this. The property's own setter is renamed updateModId for Java, and both
    // write the same field.
    fun setModId(id: Long) {
        modId = id
    }

    var refer: String = ""
        private set
    var sessionId: String = ""
        private set
    var chatTitle: String = ""
        private set
    // initChat receives 1 while this is true and 0 afterwards; onInitComplete clears it.
    var isFirstLoad = true
    var isHistoryOpen = false
    var isKeyboardShown = false
    // Stream switches held as 0/1 ints; resetStreamMode puts both back to 0.
    var isNeedTextStream = 0
    var isNeedVoiceStream = 0

    // True only while initChat is outstanding; both of its callbacks clear it.
    private var loading = false
    private var homepageType = 0
    // Set by changeRestartNewChatDefault, and nothing in this class sets it back to false.
    private var sceneRestarted = false
    private var playingLocal = false
    // Starts at 1 until applySceneStatus stores the value it is given.
    private var sceneStatus = 1L
    private var mediaType = 0
    private var needWhisper = 0
    // The answer bubble and the question of the last sent message. onSceneUpdate and
    // updateAudioPath write into these items in place.
    private var currentStreamItem: ChatItem.ChatMessageItem? = null
    private var pendingQuestion: ChatItem.ChatQuestionItem? = null
    // Built on the first press of the record button and kept for later presses.
    private var audioRecordMediator: SoulTalkAudioRecordMediator? = null
    private var voiceRecorder: VoiceRecorder? = null
    private var recordListener: SoulTalkAudioRecordButton.AudioRecordListener? = null

    fun isLoading(): Boolean = loading
    fun isSceneRestarted(): Boolean = sceneRestarted
    fun isPlayingLocal(): Boolean = playingLocal

    /** Whether a message with this id is among the records loaded for this scene. */
    fun isMessageLoaded(messageId: Long): Boolean =
        messageRecordModel.messageList.value?.any { it.msgId == messageId } == true
    fun sceneStatus(): Long = sceneStatus
    fun getCurrentStreamItem(): ChatItem.ChatMessageItem? = currentStreamItem
    fun getPendingQuestion(): ChatItem.ChatQuestionItem? = pendingQuestion
    fun getAudioRecordMediator(): SoulTalkAudioRecordMediator? = audioRecordMediator
    fun setAudioRecordMediator(mediator: SoulTalkAudioRecordMediator?) {
        audioRecordMediator = mediator
    }
    fun getVoiceRecorder(): VoiceRecorder? = voiceRecorder
    fun setVoiceRecorder(recorder: VoiceRecorder?) {
        voiceRecorder = recorder
    }

    // Arguments are read before inflation, so sceneNo and modId are ready when onViewCreated runs.
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        readArguments(arguments)
        val binding = SoulTalkChatBinding.inflate(inflater, container, false)
        this.binding = binding
        return binding.root
    }

    // Absent keys fall back to defaults: Bundle.getLong and getInt give 0 for a missing key, and a
    // null bundle gives the same values through the elvis.
    private fun readArguments(args: Bundle?) {
        sceneId = args?.getString("sceneId") ?: ""
        // A missing or non-numeric id gives 0; e.g. "123" gives 123 and "abc" gives 0.
        sceneNo = sceneId.toLongOrNull() ?: 0L
        modId = args?.getLong("modId") ?: 0L
        refer = args?.getString("from") ?: ""
        sessionId = args?.getString("sid") ?: ""
        homepageType = args?.getInt("homepageType") ?: 0
    }

    // Theme, listeners and observers are all in place before loadChatData runs, so the first init
    // result finds them ready.
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        restoreActivityTheme()
        initMessageSendListener()
        registerLanguageListener()
        initBackgroundModelObserver()
        initBackground()
        // Both footers share one record listener, so recording behaves the same from either
        // footer.
        binding?.footerView?.onSoulTalkAudioRecordButtonListener = recordButtonListener
        binding?.secondFooterView?.onSoulTalkAudioRecordButtonListener = recordButtonListener
        binding?.changeModelButton?.show(this, true)
        // The mod's time limit is reached: offer to go on in the default mod.
        messageViewModel.dialogLiveData.observe(viewLifecycleOwner) { show ->
            if (show == true) {
                // Resetting to false first means that, when LiveData hands its last value to an
                // observer built for a new view, the old true does not open the dialog again.
                messageViewModel.dialogLiveData.value = false
                SoulTalkChatLimitDialogUtil.showButtonModel(activity) {
                    // modId 0 makes the reload ask the server for the default mod.
                    modId = 0
                    changeRestartNewChatDefault()
                }
            }
        }
        messageViewModel.sendMessageEvent.observe(viewLifecycleOwner) { message ->
            if (!message.isNullOrEmpty()) sendEditedMessage(message)
        }
        // A mod picked on the mods page: the chat goes on in it.
        chatViewModel.sceneId = sceneNo
        // A null pick, or one equal to the current mod, is ignored. Otherwise the pick goes into
        // modIdLiveData before ModelOperateAction runs.
        chatViewModel.selectedModIdLiveData.observe(viewLifecycleOwner) { modId ->
            if (modId != null && modId != this.modId) {
                messageViewModel.modIdLiveData.value = modId
                ModelOperateAction(this).invoke()
            }
        }
        // Statistics go out before loading, using the fields readArguments filled.
        reportSceneStatistics()
        loadChatData()
    }

    // Audio is released when the fragment itself is destroyed, not when only its view is.
    override fun onDestroy() {
        cleanup()
        super.onDestroy()
    }

    // ---- open hooks overridden by the page and history fragments ----

    open fun restoreActivityTheme() {
        // The dark flag is read from isDarkMode each time the view is created, so a change to the
        // stored preference shows on the next view.
        changeActivityDarkMode(isDarkMode())
    }

    open fun changeActivityDarkMode(enable: Boolean) {
        // In this class, dark mode only shows the mask view; subclasses may change more.
        binding?.maskView?.visibility = if (enable) View.VISIBLE else View.GONE
    }

    open fun initMessageSendListener() {
        // Any playing answer audio stops first. The observer in onViewCreated then sends the text,
        // and an empty message is dropped there.
        binding?.secondFooterView?.onMessageSendListener = { message ->
            stopAudioPlayback()
            messageViewModel.sendMessageEvent.value = message
        }
    }

    open fun reportSceneStatistics() {
        // Refer is the "from" argument and Recommend is the "sid" argument.
        CommonStatistics.HS1_001.send("Scenes", currentSceneId().toString(), "refer1", referSource(), "Recommend", recommendSource())
    }

    /** Background: the user's local picture for this scene, else the events or the scene picture. */
    open fun initBackground() {
        // Reads chatInitLiveData's current value, so before the first init only a local picture
        // can show. The observer in initBackgroundModelObserver runs this again for each init.
        val host = activity ?: return
        val init = chatViewModel.chatInitLiveData.value
        val local = getScenePath(sceneNo)
        val url = when {
            // A local path counts only if the file still exists; a deleted picture falls through
            // to the events image, then the conversation image.
            local.isNotEmpty() && File(local).exists() -> local
            !init?.eventsBackgroundImg.isNullOrEmpty() -> init?.eventsBackgroundImg
            else -> init?.conversationBackgroundImg
        }
        // With no picture at all the cover becomes INVISIBLE, which keeps its space in the layout.
        if (url.isNullOrEmpty()) {
            setBgHidden(true)
            return
        }
        setBgHidden(false)
        binding?.coverImage?.bind(url, 0, 0, null, BackgroundImageCallback(this, host))
    }

    open fun registerLanguageListener() {
        binding?.headerView?.let { header ->
            header.onLanguageClickListener = LanguageClickHandler(header, this)
        }
    }

    open fun initBackgroundModelObserver() {
        // Each init redraws the background, and the init goes to AiBackgroundVisibilityListener
        // together with the footer binding.
        chatViewModel.chatInitLiveData.observe(viewLifecycleOwner) { init ->
            initBackground()
            binding?.footerBinding?.let { AiBackgroundVisibilityListener(it, this).invoke(init) }
        }
    }

    open fun onChatEvent() {
        changeRestartNewChatDefault()
    }

    // initChat receives sceneNo, modId, homepageType, 1 on the first load (else 0) and a fixed 1.
    open fun loadChatData() {
        loading = true
        netViewModel.initChat(sceneNo, modId, homepageType, if (isFirstLoad) 1 else 0, 1, { init ->
            loading = false
            chatViewModel.chatInitLiveData.value = init
            // whenResumed holds the resume action until the page is RESUMED, so a result that
            // arrives in the background is applied when the page returns.
            lifecycleScope.launch { whenResumed { NewChatResumeAction(this@SoulTalkChatFragment, init, false).invoke() } }
        }, { error ->
            loading = false
            // The error goes to NewChatErrorAction; loading has already been cleared.
            NewChatErrorAction(this, error).invoke()
        })
    }

    open fun showWakeUp() {
        binding?.headerView?.setWakeUp()
        binding?.statusView?.visibility = View.GONE
        binding?.panelLayout?.visibility = View.GONE
        binding?.contentView?.visibility = View.VISIBLE
    }

    /** Shows the take-down hint over the chat; a forced take-down also closes the input. */
    open fun showTakeDown(defaultText: String, forceClose: Boolean) {
        // The header is set to its take-down look before the hint panel shows.
        binding?.headerView?.setAbandon()
        binding?.statusView?.visibility = View.VISIBLE
        binding?.panelLayout?.visibility = View.VISIBLE
        binding?.iconImage?.visibility = View.VISIBLE
        binding?.hintText?.text = defaultText
        binding?.secondFooterView?.visibility = if (forceClose) View.GONE else View.VISIBLE
    }

    fun handleTakeDownClick(keyboardShown: Boolean) {
        // The keyboard is closed before leaving, so it does not stay over the page the user
        // returns to.
        if (keyboardShown) binding?.secondFooterView?.hideKeyboard()
        handleBackPress()
    }

    open fun enterEditMode() {
        binding?.messageDelView?.show(true)
        binding?.contentView?.changeToEditable(true)
    }

    open fun exitEditMode() {
        binding?.messageDelView?.show(false)
        binding?.contentView?.changeToEditable(false)
        binding?.secondFooterView?.visibility = View.VISIBLE
    }

    open fun onLayoutChanged(reloaded: Boolean) {
        exitEditMode()
    }

    open fun onItemRendered(item: ChatItem.PromptItem) {
        binding?.contentView?.scrollToEnd()
    }

    /** A panel opening under the list keeps the last message in sight. */
    open fun onPanelHeightChanged(height: Int) {
        if (height > 0) binding?.contentView?.scrollToEnd()
    }

    open fun onBackgroundItemTouch(isTouching: Boolean) {
    }

    open fun startVideoPlayerIfNeed() {
    }

    open fun updateNavigationBarColor() {
        // Sets the navigation bar colour from color_black_70. requireContext throws if the
        // fragment is detached.
        activity?.window?.navigationBarColor = requireContext().getColor(R.color.color_black_70)
    }

    open fun onKeyboardVisible(visible: Boolean) {
        isKeyboardShown = visible
    }

    fun onKeyboardHeightChanged(height: Int) {
        // Any positive height counts as shown, and 0 as hidden.
        onKeyboardVisible(height > 0)
    }

    /** Pager scroll state of the hosting activity; leaving the page closes the keyboard. */
    fun onScrollStateChanged(state: Int) {
        // Any state other than 0 (idle) closes the keyboard, e.g. a drag (1) or settling (2).
        if (state != 0) hideKeyboardIfShown()
    }

    fun hideKeyboardIfShown() {
        if (isKeyboardShown) binding?.secondFooterView?.hideKeyboard()
    }

    /** Lets the user pick a local picture as the chat background (see onActivityResult). */
    open fun showImagePicker() {
        // The result comes back in onActivityResult under REQUEST_BACKGROUND.
        startActivityForResult(Intent(Intent.ACTION_PICK).setType("image/*"), REQUEST_BACKGROUND)
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Other requests and cancelled picks return here with nothing done.
        if (requestCode != REQUEST_BACKGROUND || resultCode != Activity.RESULT_OK) return
        // A "RESULT_DATA_FILE_PATH" extra wins. Otherwise the picked content Uri is copied into
        // the cache to get a file path.
        val filePath = data?.getStringExtra("RESULT_DATA_FILE_PATH") ?: data?.data?.let { copyPickedImage(it) }
        activity.uploadImage(filePath, sceneNo) { file, _ ->
            if (activity?.isFinishing != false) return@uploadImage
            // The uploaded file goes to savePictaskEvent with 0, and
            // ChatBackgroundSetResultListener handles the reply.
            netViewModel.savePictaskEvent(sceneNo, 0, ChatBackgroundSetResultListener(this, file))
        }
    }

    /** Copies a picked picture into the cache so it can be uploaded from a real file path. */
    private fun copyPickedImage(uri: Uri): String? {
        val host = context ?: return null
        // One cache file per scene, so a new pick for the same scene overwrites the last copy.
        val file = File(host.cacheDir, "chat_bg_$sceneNo")
        // A null stream from the resolver gives no path.
        val input = host.contentResolver.openInputStream(uri) ?: return null
        // use closes both streams, even when the copy throws.
        input.use { src -> file.outputStream().use { src.copyTo(it) } }
        return file.absolutePath
    }

    // binding!! throws if this is called before onCreateView. The headerView extension returns
    // null instead when binding is null.
    open fun getChatHeaderView(): SoulTalkChatHeaderView = binding!!.headerView

    open fun handleBackPress() {
        // The activity finishes only when no child page was open to pop.
        if (!popBackStackIfNested()) activity?.finish()
    }

    // ---- calls from the page / history fragments ----

    fun currentSceneId(): Long = sceneNo
    fun referSource(): String = refer
    fun recommendSource(): String = sessionId

    fun showFragment(fragment: Fragment, tag: String) {
        // Without a binding or a container, nothing is shown.
        val containerId = binding?.fragmentContainer?.id ?: return
        // Each page goes on the child back stack under its tag, and popBackStackIfNested removes
        // one per back press. commitAllowingStateLoss lets this run after state is saved, but such
        // a change is not restored with that state.
        childFragmentManager.beginTransaction()
            .add(containerId, fragment, tag)
            .addToBackStack(tag)
            .commitAllowingStateLoss()
    }

    fun setRecordListener(listener: SoulTalkAudioRecordButton.AudioRecordListener) {
        recordListener = listener
    }

    /** The footer's record button: a press records, a release sends what was said, a slide away drops it; the page's own listener hears it too. */
    private val recordButtonListener = object : SoulTalkAudioRecordButton.AudioRecordListener {
        override fun onPress() {
            // Answer audio stops before recording, so the two do not overlap.
            stopAudioPlayback()
            // The mediator is built once, with the recognizer languages for the init's language (0
            // when no init has arrived), and reused on later presses.
            if (audioRecordMediator == null) {
                val language = LocalLanguageHelper.getRecognizerLanguageByType(chatViewModel.chatInitLiveData.value?.language ?: 0)
                audioRecordMediator = SoulTalkAudioRecordMediator(
                    LocalLanguageHelper.getRecognizerLanguages(language), AudioRecordMediatorListener(this@SoulTalkChatFragment))
            }
            audioRecordMediator?.start()
            // The page's own listener, if set, hears each event after the fragment has handled it.
            recordListener?.onPress()
        }

        override fun onMoveInside2() {
            recordListener?.onMoveInside2()
        }

        override fun onMoveOutside2() {
            recordListener?.onMoveOutside2()
        }

        override fun onCancel2() {
            // Cancelling drops the recording and re-enables both footers at once.
            audioRecordMediator?.cancel()
            enableInputAndAudio()
            recordListener?.onCancel2()
        }

        override fun onConfirm2() {
            // Stopping ends the recording.
            audioRecordMediator?.stop()
            recordListener?.onConfirm2()
        }
    }

    fun startChat() {
        // Hides the loading panels, then scrolls to the newest message.
        hideLoadingView()
        binding?.contentView?.scrollToEnd()
    }

    fun onPageHidden() {
        // Leaving the page stops answer audio and closes the keyboard.
        stopAudioPlayback()
        binding?.secondFooterView?.hideKeyboard()
    }

    fun hideLoadingView() {
        binding?.thirdStatusView?.visibility = View.GONE
        binding?.secondPanelLayout?.visibility = View.GONE
    }

    // ---- calls from the chat callbacks ----

    /** Restarts the chat of this scene in the current mod (the menu's "new chat"). */
    fun changeRestartNewChatDefault() {
        // The flag is set, playback stops and the list is cleared before loadChatData, so old
        // messages never sit under the new init.
        sceneRestarted = true
        stopAudioPlayback()
        binding?.contentView?.clearAllData()
        loadChatData()
    }

    /** Sends a mod event for this scene (2 retry, 5 close, 3/4 change choices); the callback gets the result. */
    fun updateChatStatus(event: Int, modId: Long, callback: (Int) -> Unit) {
        // Passes the scene, the mod, the event and a fixed 1. On failure the server message is
        // shown, or network_error when it is empty, and the callback is not called.
        netViewModel.operateRobotMode(sceneNo, modId, event, 1, { result ->
            callback(result)
        }, { errNo, errStrKey, msg -> showModelError(errNo, errStrKey, msg, R.string.network_error) })
    }

    fun forwardChoice(choice: Int, modId: Long, callback: (Int) -> Unit) {
        // Same request as updateChatStatus, with the choice as the event.
        updateChatStatus(choice, modId, callback)
    }

    fun operateModel(
        mode: Int,
        modId: Long,
        code: (Int) -> Unit,
        error: (Int, String, String) -> Unit,
    ) {
        // Unlike updateChatStatus, failures go to the caller's error callback. A success is passed
        // on with sceneId and modId details to OperateModelResultListener.
        netViewModel.operateRobotMode(sceneNo, modId, mode, 1, { result ->
            val details = org.json.JSONObject().apply { put("sceneId", sceneNo); put("modId", modId) }
            OperateModelResultListener(mode, details, this, code).invoke(result)
        }, { errNo, errStrKey, msg -> error(errNo, errStrKey, msg) })
    }

    fun onErrorCodeHandled(isRetry: Int) {
        // Only isRetry 1 shows the load-more control; other values do nothing.
        if (isRetry == 1) binding?.contentView?.showMessageMore()
    }

    fun onNetError(from: String, error: NetError) {
        // Logs the source, the error number (null when the error carries no code), the scene and
        // the message.
        ApmLogger.logDetails(
            "rd_conversation_load_fail",
            mapOf("from" to from, "errNo" to error.errorCode?.errorNo?.toString()),
            null,
            org.json.JSONObject().apply { put("sceneId", sceneNo); put("errMsg", error.message) },
        )
    }

    /** Pops a child page (memory, mods, history) if one is open. */
    fun popBackStackIfNested(): Boolean {
        // Pops one child page per call, so nested pages close one at a time.
        if (childFragmentManager.backStackEntryCount > 0) {
            childFragmentManager.popBackStack()
            return true
        }
        return false
    }

    fun showStringResToast(resId: Int) {
        context?.let { Toast.makeText(it, resId, Toast.LENGTH_SHORT).show() }
    }

    // The message is logged whatever happens.
    fun showModelError(errno: Int, errStrKey: String, msg: String, defaultRes: Int) {
        Log.w(TAG, "model error $errno $errStrKey $msg")
        // The server message wins. An empty one falls back to defaultRes; e.g. errno 500 with msg
        // "" shows defaultRes.
        if (msg.isNotEmpty()) {
            context?.let { Toast.makeText(it, msg, Toast.LENGTH_SHORT).show() }
        } else {
            showStringResToast(defaultRes)
        }
    }

    fun showEmptyState() {
        // Clears the list and hides the loading panels, leaving the list empty.
        binding?.contentView?.clearAllData()
        hideLoadingView()
    }

    /** Adds the question and a loading answer bubble, then asks for the answer (a spoken one with its recording's name and address). */
    fun sendEditedMessage(content: String, speechAudio: String? = null, speechAudioUrl: String = "") {
        // The question's createTime is the device clock in milliseconds.
        val question = ChatItem.ChatQuestionItem(ChatItemModel().apply {
            msgListItem = SoulTalkMessageRecordList.MsgListItem().apply {
                this.content = content
                createTime = System.currentTimeMillis()
            }
        })
        val answer = ChatItem.ChatMessageItem(ChatItemModel().apply {
            msgListItem = SoulTalkMessageRecordList.MsgListItem()
            // The answer starts as an empty loading bubble; onSceneUpdate later writes into it
            // through currentStreamItem.
            isLoading = true
        })
        // Both items are stored before the request, so updateAudioPath and onSceneUpdate can find
        // them while it runs.
        pendingQuestion = question
        currentStreamItem = answer
        binding?.contentView?.addMessage(question)
        binding?.contentView?.addMessage(answer)
        binding?.contentView?.scrollToEnd()
        // A non-null speechAudio marks a spoken message. It takes the speech request, with its own
        // error callback, and the text request is skipped.
        if (speechAudio != null) {
            netViewModel.requestSpeechGptResult(sceneNo, modId, sceneNo, content, speechAudio, speechAudioUrl, 0, chatViewModel.sid, 0,
                AudioRecordSuccessCallback(this, 0), AudioRecordErrorCallback(this))
            return
        }
        // On a text failure both footers are re-enabled and the error is shown.
        netViewModel.requestGptResult(sceneNo, modId, sceneNo, content, chatViewModel.sid, 0,
            AudioRecordSuccessCallback(this, 0)) { errNo, errStrKey, msg ->
            enableInputAndAudio()
            showModelError(errNo, errStrKey, msg, R.string.network_error)
        }
    }

    fun stopAudioPlayback() {
        // playingLocal is cleared before the player stops, so callers see playback as ended at
        // once.
        playingLocal = false
        PlayerManager.getInstance().stop2()
    }

    fun playAudioItem(item: ChatItem.ChatModelItem, auto: Boolean) {
        val url = item.item.msgListItem.audioUrl
        // With no audio address nothing plays, and playingLocal keeps its old value.
        if (url.isNullOrEmpty()) return
        Log.w(TAG, "play audio auto=$auto")
        playingLocal = true
        PlayerManager.getInstance().play(requireContext(), url)
    }

    fun updateAudioPath(duration: Long, path: String) {
        // Only the last sent question is updated; with none, nothing happens.
        pendingQuestion?.let {
            it.item.msgListItem.audioUrl = path
            it.item.msgListItem.audioDuration = duration
            binding?.contentView?.updateMessage(it)
        }
    }

    /** A recording's recognized words: the recording is uploaded, then the words are sent as the user's spoken message. */
    fun updateAudioText(text: String, duration: Long, language: Int?, path: String) {
        // The upload runs first, and the message is sent only in its callback.
        val audio = File(path)
        netViewModel.uploadAsr(sceneNo, audio) { asr ->
            sendEditedMessage(text.ifEmpty { asr?.text.orEmpty() }, audio.name, asr?.url.orEmpty())
            // This runs after sendEditedMessage has replaced pendingQuestion, so the path and
            // duration land on the question just added.
            updateAudioPath(duration, asr?.url.orEmpty())
        }
    }

    fun handleRecordError(code: Int, msg: String, errJson: String?) {
        // The failure is logged with its code, message and error JSON, and then the message is
        // shown as a toast.
        ApmLogger.logDetails("rd_conversation_record_fail", mapOf("errNo" to code.toString()), null,
            org.json.JSONObject().apply { put("msg", msg); put("err", errJson) })
        context?.let { Toast.makeText(it, msg, Toast.LENGTH_SHORT).show() }
    }

    fun setInputText(text: String) {
        binding?.secondFooterView?.findViewById<EditText>(R.id.chat_footer_edit_text)?.setText(text)
    }

    fun enableInputAndAudio() {
        binding?.secondFooterView?.isEnabled = true
        binding?.footerView?.isEnabled = true
    }

    fun setBackgroundDrawable(drawable: Drawable?) {
        binding?.coverImage?.setImageDrawable(drawable)
    }

    fun setBgHidden(hidden: Boolean) {
        // INVISIBLE rather than GONE keeps the cover's space in the layout.
        binding?.coverImage?.visibility = if (hidden) View.INVISIBLE else View.VISIBLE
    }

    fun applySceneStatus(status: Long) {
        sceneStatus = status
    }

    fun onSceneUpdate(selectId: Long, content: String) {
        currentStreamItem?.let {
            it.item.msgListItem.selectId = selectId
            it.item.msgListItem.content = content
        }
    }

    fun onInitComplete(success: Boolean) {
        // isFirstLoad is cleared whether or not init worked, so the next loadChatData sends 0. On
        // failure the loading view stays.
        isFirstLoad = false
        if (success) hideLoadingView()
    }

    fun onMessageListLoaded(list: List<SoulTalkMessageRecordList.MsgListItem>) {
        // Publishing the list and then passing state 1 hides the loading view and scrolls to the
        // end.
        chatViewModel.msgListLiveData.value = list
        onStateChanged(1)
    }

    fun onLanguageClicked() {
        CommonStatistics.GRM_003.send("Scenes", sceneNo.toString())
    }

    fun showLanguageList(list: List<SoulTalkGetailanguagelist.ListItem>?) {
        // A null or empty list shows no dialog.
        if (list.isNullOrEmpty()) return
        // The current language is the init's, or 0 before any init.
        val current = chatViewModel.chatInitLiveData.value?.language ?: 0
        // A failure carrying an error object goes to SoulTalkChatFragmentShowLanguageFailure; a
        // null error only shows chat_language_set_failed.
        ChangeLanguageDialog(requireContext()).show(list, current) { item, _ ->
            netViewModel.setLanguage(sceneNo, item.aiLanguage, SoulTalkChatFragmentShowLanguageSuccess(this, item)) { err ->
                if (err != null) SoulTalkChatFragmentShowLanguageFailure(this, item).invoke(err)
                else showStringResToast(R.string.chat_language_set_failed)
            }
        }
    }

    fun onLanguageChanged(language: String = "") {
        // Redraws every message, so all of them pick up the new language.
        binding?.contentView?.updateAllMessage()
        Log.w(TAG, "language $language")
    }

    fun clearEditState() {
        binding?.messageDelView?.show(false)
    }

    fun setMediaType(type: Int) {
        mediaType = type
    }

    fun setNeedStream(need: Int) {
        isNeedTextStream = need
    }

    fun setNeedTtsStream(need: Int) {
        isNeedVoiceStream = need
    }

    fun setNeedWhisper(need: Int) {
        needWhisper = need
    }

    // mediaType 1 is voice mode; any other value is not.
    fun isVoiceModeOf(): Boolean = mediaType == 1

    /** No usable recent chat: streaming is off and the history is fetched from the server. */
    fun resetStreamMode() {
        // Both stream switches are cleared before the records are fetched from position 0.
        isNeedTextStream = 0
        isNeedVoiceStream = 0
        // A null record shows the empty state; an error goes to RemoteRecordErrorCallback.
        netViewModel.fetchMessageRecords(sceneNo, 0L, { record ->
            if (record == null) showEmptyState() else RemoteRecordLoadedCallback(record, this).invoke()
        }, { error -> RemoteRecordErrorCallback(this, error).invoke() })
    }

    fun setupViews() {
        // Tells the list whether this is still the first load.
        binding?.contentView?.changeAdapterFirstLoad(isFirstLoad)
        binding?.changeModelButton?.show(this, true)
    }

    fun setupListeners() {
        // Back presses from the header go through handleBackPress, which pops child pages first.
        binding?.headerView?.onBackClickListener = { handleBackPress() }
        binding?.headerView?.onAuthorClickListener = { showSceneOptions() }
        binding?.changeModelButton?.onChangeListener = { showFragment(SoulTalkChatModelFragment.create(chatViewModel), "mods") }
        binding?.changeModelButton?.onMemoryListener = { showMemory() }
        binding?.messageDelView?.onCancelClickListener = { exitEditMode() }
        // Delete confirmation is wired only when the content view exists, and it asks that view
        // for the messages to delete.
        binding?.contentView?.let { contentView ->
            binding?.messageDelView?.onConfirmClickListener = {
                contentView.findDeleteMessages(MessageDeleteHandler(this, contentView))
            }
        }
    }

    fun setupInputMode() {
        // Text mode shows the second footer and hides the voice footer; setupVoiceMode does the
        // reverse.
        binding?.secondFooterView?.visibility = View.VISIBLE
        binding?.footerView?.visibility = View.GONE
    }

    fun setupVoiceMode() {
        binding?.secondFooterView?.visibility = View.GONE
        binding?.footerView?.visibility = View.VISIBLE
    }

    fun loadRecentMessages() {
        // RecentChatCallback receives the scene item that comes back.
        netViewModel.findSceneItem(sceneNo, RecentChatCallback(this))
    }

    fun runOnResume(action: () -> Unit) {
        // The action waits until the page is RESUMED. If the lifecycle is destroyed first,
        // lifecycleScope cancels it and it never runs.
        lifecycleScope.launch { whenResumed { runOnResumeAction(action) } }
    }

    /** 0: the stored records are shown, 1: the recent messages are shown. */
    fun onStateChanged(state: Int) {
        // Any state other than 0 is handled like 1.
        if (state == 0) {
            MessageListRefreshAction(this, messageRecordModel.messageList.value.orEmpty()).invoke()
        } else {
            hideLoadingView()
            binding?.contentView?.scrollToEnd()
        }
    }

    fun changeDarkMode(dark: Boolean) {
        changeActivityDarkMode(dark)
    }

    /** Releases recorder and players off the main thread. */
    fun cleanup() {
        // Release runs on TaskUtils' worker, so onDestroy returns without waiting for it.
        TaskUtils.execute(ReleaseAudioWork(this))
    }

    fun reportAppsFlyerEvent() {
        CommonStatistics.GRM_001.send("Scenes", sceneNo.toString(), "refer1", refer)
    }

    /** Asks for the chat's short link and copies it, labelled with from. */
    fun shareChatScene(from: String, systemRole: String) {
        // An empty link copies nothing and shows no toast. The clip's label is the from value.
        netViewModel.shareConversation(sceneNo, modId) { url, _, _ ->
            Log.w(TAG, "share $from $systemRole $url")
            if (url.isEmpty()) return@shareConversation
            (context?.getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager)?.setPrimaryClip(ClipData.newPlainText(from, url))
            showStringResToast(R.string.soul_talk_copy_link_success)
        }
    }

    /** The character's card (header tap): follow, share, new chat and the profile page. */
    fun showSceneOptions() {
        // With no host or no init yet, no card opens.
        val host = activity ?: return
        val init = chatViewModel.chatInitLiveData.value ?: return
        val card = SoulTalkChatMessageDialogView(host)
        card.setChatBotHeader(init.sceneName, init.sceneAvatarUrl ?: "", 0, null)
        card.setChatNameAndCreator(init.sceneName ?: "", init.createUserName ?: "", null, 0, null, null)
        card.setChatBotIntroduce(init.sceneBrief ?: "")
        // shareable == 1 drives both the editable and the shareable flag.
        card.setEditableAndShareable(init.shareable == 1, init.shareable == 1)
        card.setFollowersAndChats(init.followedCnt, init.totalChatCnt, init.followStatus)
        card.onBackClick = { sceneOptions.dismiss() }
        // Follow sends follow action 1 for this scene, and FollowResultCallback gets the card.
        card.onFollowClick = { netViewModel.operateFollow(sceneNo, 1, FollowResultCallback(card, this, card)) }
        // Restart first saves an archive; only a true result reloads the chat.
        card.onRestartClick = {
            sceneOptions.dismiss()
            netViewModel.saveArchive(sceneNo) { saved -> if (saved) changeRestartNewChatDefault() }
        }
        card.onCharacterProfileClick = {
            sceneOptions.dismiss()
            showFragment(SoulTalkChatUserInfoFragment.create(chatViewModel), "profile")
        }
        // The share dialog opens only for a non-empty link while the fragment is still attached.
        // It uses the same DialogHelper as the card.
        card.onShareClick = {
            netViewModel.shareConversation(sceneNo, modId) { url, status, type ->
                if (url.isNotEmpty() && activity != null) {
                    val share = SoulTalkChatDialogShareView(host)
                    share.setUrl(url)
                    share.onBackClick = SoulTalkChatFragmentShareDialogClose(this)
                    share.onShareClick = SoulTalkChatFragmentShareDialogShare(this, init.systemRole ?: "", status, type)
                    sceneOptions.createViewDialog(host).setView(share).show()
                }
            }
        }
        sceneOptions.createViewDialog(host).setView(card).show()
    }

    /** The memory page: what the character should remember about the user. */
    fun showMemory() {
        // Without an init nothing opens. Missing memory fields are passed as 0 or empty strings.
        val init = chatViewModel.chatInitLiveData.value ?: return
        val memory = init.memory
        val page = SoulTalkChatMemoryFragment.newInstance(sceneNo, refer, init.sceneName ?: "", memory?.memoryGender ?: 0,
            memory?.memoryName ?: "", memory?.memoryRelationDesc ?: "", memory?.nameRegex ?: "", sessionId, "0")
        // Saved values go back into the init's memory object, so reopening the page shows them
        // without a new init. With no memory object, only the button's memory state changes, set
        // when resolveStatus gives "1".
        page.saveListener = { gender, name, desc ->
            memory?.memoryGender = gender
            memory?.memoryName = name
            memory?.memoryRelationDesc = desc
            binding?.changeModelButton?.setHasMemory(SoulTalkChatMemoryFragment.resolveStatus(name, desc, gender) == "1")
        }
        showFragment(page, "memory")
    }

    /** Streams the voice of an answer into the current answer bubble. */
    open inner class AudioStreamListener(
        private val chatModelItem: ChatItem.ChatModelItem,
    ) : NetStream.StreamListener<SoulTalkGetAudioResultsByStream.ChatStream>() {
        /**
         * Decoded chunks collect here until the end marker. The list belongs to this listener, so
         * one listener serves one answer.
         */
        private val audioBytes = mutableListOf<Byte>()

        override fun onStream(data: SoulTalkGetAudioResultsByStream.ChatStream) {
            // Any errNo stops with a toast, and nothing is written for that message.
            if (data.errNo != null) {
                showStringResToast(R.string.soul_talk_chat_audio_synthesize_fail)
                return
            }
            // When isEnd is 1, all bytes are written to chat_<msgId>.mp3 in the cache, the path
            // and duration are stored on the item, and the item plays at once. Without a context
            // nothing is written.
            if (data.isEnd == 1) {
                val ctx = context ?: return
                val file = File(ctx.cacheDir, "chat_${chatModelItem.item.msgListItem.msgId}.mp3")
                file.writeBytes(audioBytes.toByteArray())
                chatModelItem.item.msgListItem.audioUrl = file.absolutePath
                chatModelItem.item.msgListItem.audioDuration = data.duration
                playAudioItem(chatModelItem, true)
            } else if (data.audioData.isNotEmpty()) {
                // Base64 chunks are decoded and appended in the order they arrive; an empty chunk
                // is skipped.
                audioBytes.addAll(Base64.decode(data.audioData, Base64.DEFAULT).asList())
            }
        }
    }
}
