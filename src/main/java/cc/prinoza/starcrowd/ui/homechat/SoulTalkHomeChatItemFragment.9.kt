package cc.prinoza.starcrowd.ui.homechat

import android.graphics.drawable.Drawable
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.View
import androidx.lifecycle.viewModelScope
import app.auth.LoginLiveData
import cc.prinoza.starcrowd.R
import cc.prinoza.starcrowd.base.BaseFragment
import cc.prinoza.starcrowd.common.network.common.ChatRecommendReplyList
import cc.prinoza.starcrowd.ext.logDebugMessage
import cc.prinoza.starcrowd.newads.scenes.ChattingAdScene
import cc.prinoza.starcrowd.newads.scenes.ExitChatAdScene
import cc.prinoza.starcrowd.ui.chat.SoulTalkChatNetViewModel
import cc.prinoza.starcrowd.ui.chat.content.ChatItem
import cc.prinoza.starcrowd.ui.chat.util.getDrawableHSBColor
import cc.prinoza.starcrowd.ui.chat.widgtes.SoulTalkChatMemoryNameEditDialogFragment
import cc.prinoza.starcrowd.ui.chat.widgtes.TaskUnlockDialogFragment
import cc.prinoza.starcrowd.ui.homechat.impl.SoulTalkHomeChatAudioImpl
import cc.prinoza.starcrowd.ui.homechat.impl.SoulTalkHomeChatItemClickImpl
import cc.prinoza.starcrowd.ui.homechat.impl.SoulTalkHomeChatVideoImpl
import cc.prinoza.starcrowd.ui.homechat.impl.SoulTalkPayLauncher
import cc.prinoza.starcrowd.ui.homechat.presenter.SoulTalkHomeChatMessageListPresenter
import cc.prinoza.starcrowd.utils.SceneCharacterBgStrategy
import app.ui.binding.SoulTalkChatItemBinding
import dialog.DialogHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SoulTalkHomeChatItemFragment : BaseFragment() {

    private var active = false
    private var taskUnlockDialog: TaskUnlockDialogFragment? = null
    private var characterUnlocked = false
    private var firstLayoutListener: LayoutHeightKeeper? = null

    private var binding: SoulTalkChatItemBinding? = null
    private lateinit var soulTalkChatNetViewModel: SoulTalkChatNetViewModel
    private var dialogHelper: DialogHelper? = null
    private var messageListPresenter: SoulTalkHomeChatMessageListPresenter? = null
    private var audioImpl: SoulTalkHomeChatAudioImpl? = null
    private var videoImpl: SoulTalkHomeChatVideoImpl? = null
    private var chatImpl: SoulTalkPayLauncher? = null
    private var itemClickImpl: SoulTalkHomeChatItemClickImpl? = null
    private lateinit var characterBgStrategy: SceneCharacterBgStrategy

    private val changeListener = object : TextWatcher {
        override fun afterTextChanged(s: Editable?) {
            // Throws if the binding has been cleared. Only non-empty text is forwarded, so
            // clearing the field leaves the last stored input content.
            binding!!.apply {
                val text = edtInputMessage.text.toString()
                if (text.isNotEmpty()) {
                    chatViewModel.setInputContent(text)
                    // The reset callback receives the trimmed text.
                    onInputReset.invoke(s.toString().trim())
                }
            }
        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

        }
    }
    private lateinit var recommendReplyList: ChatRecommendReplyList
    private var loading = false

    private var onEnabledUpdate: ((enabled: Boolean, reason: String) -> Unit)? = { enabled, reason -> }
    lateinit var chattingAdScene: ChattingAdScene

    override fun initViews(view: View) {
        characterBgStrategy = SceneCharacterBgStrategy()
        chattingAdScene = ChattingAdScene()
        exitChatAdScene = ExitChatAdScene()
        initCallView()
        initMessageListView()
        chatViewModel.viewModelScope.launch(Dispatchers.IO) { initViewRoutine(view) }
        setupLayoutListeners()
        chatViewModel.unlockLiveData.observe(viewLifecycleOwner) { isFinish ->
            logDebugMessage(this, "introduction finished and load emotion pic")
            val info = chatViewModel.initInfoLiveData.value
            // Throws on a null emission. Clearing the unlocked flag first means the intro
            // backgrounds are applied once per unlock.
            if (isFinish!! && chatViewModel.isCharacterUnlocked() && !info?.defaultCharacterPic.isNullOrEmpty()) {
                chatViewModel.setCharacterUnlocked(false)
                characterBgStrategy.showIntroBackgrounds(
                    chatViewModel.getCharacterUrl(),
                    chatViewModel.getLocationUrl(),
                    binding?.imageSmall,
                    binding?.imageLarge)
                binding?.imageLarge?.visibility = View.VISIBLE
            }
        }
    }

    fun showSetNickNameDialog(item: ChatItem.TryRightsItem) {
        val init = chatViewModel.initInfoLiveData.value
        // The regex allows 1 to 25 characters, and each may be a letter, digit, whitespace,
        // underscore or hyphen. For example, "Mia_2" passes, and a 26-character name fails. The
        // default name is the robot nickname, or the scene name when the nickname is null or
        // empty.
        SoulTalkChatMemoryNameEditDialogFragment.newInstance(init?.robotNickname.takeUnless { it.isNullOrEmpty() } ?: init?.sceneName, "^[\\p{L}\\d\\s_-][\\p{L}\\d\\s_-]{0,24}\$",
            getString(R.string.chat_memory_dialog_title),
            getString(R.string.chat_memory_dialog_content_hint),
            getString(R.string.chat_memory_dialog_cancel_text),
            getString(R.string.chat_memory_dialog_title_text), "3").apply {
            // Without cancel-on-outside, the dialog closes only through its own buttons, so the
            // save listener is the single path that updates the header.
            setCancelable(false)
            setOnSaveListener { editedContent ->
                updateHeaderTitle(editedContent, item)
            }
            show(childFragmentManager, tag)
            dialogHelper?.dismissAll()
        }
    }

    fun startNewChat(firstLaunch: Boolean = false, restart: Boolean = false, showLoading: Boolean = true) {
        // This guard makes repeated calls no-ops while characterUnlocked stays true.
        if (characterUnlocked) return
        characterUnlocked = true
        HomeChatTracker.setLoadStartTime(System.currentTimeMillis())
        chatViewModel.setFirstLaunch(firstLaunch)
        chatViewModel.setRestart(restart)
        setTaskGroupVisible(true)
        binding?.apply {
            chatContentView?.clearAllData()
        }
        // The last scene id is reset before any init response arrives, so callbacks never see the
        // previous scene's id.
        chatViewModel.setLastSceneId(0)
        val fragment = parentFragment as? SoulTalkHomeChatPageFragment
        val initInfo = fragment?.getInitInfo(chatViewModel.getSceneId())
        // A cached init from the parent page is reused unless this is the first launch. Otherwise
        // the init is fetched from the network.
        if (firstLaunch || initInfo == null) {
            if (shouldShowIntroBackground(firstLaunch)) {
                binding?.imageLarge?.setImageResource(R.drawable.intro_screen)
                binding?.imageSmall?.bindDistinctUntilChanged(chatViewModel.getCharacterUrl())
            }
            if (chatViewModel.hasActivityTask()) {
                val taskInfo = chatViewModel.getActivityId()
                logDebugMessage(this, "request task initInfo chatViewModel.activityId:$taskInfo")
                val requestTaskInfo =
                    SoulTalkChatNetViewModel.RequestTaskInfo(
                        chatViewModel.getSceneId(),
                        chatViewModel.getModId(),
                        chatViewModel.getHomepageType(),
                        activeState,
                        if (showLoading) 1 else 0,
                        chatViewModel.getActivityId(),
                        chatViewModel.getTaskId(),
                        if (chatViewModel.canShowTryRights()) 1 else 0)
                soulTalkChatNetViewModel.requestTaskInit(requestTaskInfo, { result ->
                    chatViewModel.taskInfoLiveData.value = result
                    (parentFragment as? SoulTalkHomeChatPageFragment)?.setSceneInitInfo(chatViewModel.getSceneId(), result?.chatInit)
                    forwardUpdateHeader(this)
                }, { error ->
                    error?.let {
                        HomeChatTracker.reportConversationLoadFail("init", chatViewModel, it)
                    }
                    // On failure, observers receive null. The failure is reported only when an
                    // error object is present.
                    chatViewModel.taskInfoLiveData.value = null
                })
            } else {
                soulTalkChatNetViewModel.fetchChatInit(chatViewModel.getSceneId(), chatViewModel.getModId(), chatViewModel.getHomepageType(), activeState, if (showLoading) 1 else 0, {
                    chatViewModel.initInfoLiveData.value = it
                    (parentFragment as? SoulTalkHomeChatPageFragment)?.setSceneInitInfo(chatViewModel.getSceneId(), it)
                    forwardUpdateHeader(this)
                }, { error ->
                    HomeChatTracker.reportConversationLoadFail("init", chatViewModel, error)
                    chatViewModel.initInfoLiveData.value = null
                })
            }
        } else {
            // Posting defers applyChatInit until the view's pending layout work has run.
            binding?.root?.post {
                applyChatInit(initInfo)
            }
        }
        // Only the first init request after launch is sent with 1
        activeState = 0
    }

    private fun shouldShowIntroBackground(firstLaunch: Boolean): Boolean {
        return chatViewModel.isCharacterUnlocked() && firstLaunch
    }

    private fun registerChatRecovery() {
        LoginLiveData.refreshState.observe(viewLifecycleOwner) {
            Log.w("chat", "registerChatRecovery ${chatViewModel.isRecoverable()}")
            try {
                if (chatViewModel.isRecoverable()) {
                    // The recovery scene id is cleared before the pay result is replayed, and the
                    // recovering flag is cleared only afterwards.
                    chatViewModel.setRecoverySceneId(0)
                    onPayResult(true)
                    chatViewModel.setRecovering(false)
                }
            } catch (e: Exception) {
            }
        }
    }

    private fun registerVipChange() {
        LoginLiveData.loginResult.observe(viewLifecycleOwner) { (success, key) ->
            Log.w("chat", "registerVipChange changeRestartNewChat ${loading}")
            // Login results keyed "singlepay" are ignored here. Every other result replays the pay
            // result and clears loading.
            if (key != "singlepay") {
                onPayResult()
                loading = false
            }
        }
    }

    private fun setBottomBackground(drawable: Drawable) {
        drawable.getDrawableHSBColor(40) { avgColorPair ->
            chatViewModel.avgColor = avgColorPair
            forwardResetState(this)
        }
    }

    private fun invokeBackgroundColorChange() {
        onBackgroundColorChange.invoke()
    }

    // Grows the target view to the laid-out height; it never shrinks it.
    class LayoutHeightKeeper(private val targetView: View) : View.OnLayoutChangeListener {
        override fun onLayoutChange(v: View?, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
            Log.w("layout", "layout change ")
            val layoutParams = targetView.layoutParams ?: return

            // For example, bottom 900 and top 100 give 800. A height of 600 becomes 800.
            // MATCH_PARENT (-1) and WRAP_CONTENT (-2) are negative, so they are replaced by a
            // fixed pixel height.
            val realHeight = bottom - top
            Log.w("layout", "layout ${layoutParams.height} $realHeight ")

            if (layoutParams.height < realHeight) {
                layoutParams.height = realHeight
                targetView.requestLayout()
            }
        }
    }

    private var onInputReset: (String) -> Unit = {}
    private var onBackgroundColorChange: () -> Unit = {}
    private var initInfoCallback: (() -> Unit)? = {}

    companion object {
        /**
         * This counter lives in the companion, so it is shared by every instance of this fragment,
         * not kept per page.
         */
        private var activeState = 1
        private var inactiveState: Int = -1
        fun forwardToHost(index: Int) { setSharedIndex(index) }
    }

}
