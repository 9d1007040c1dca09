package cc.prinoza.starcrowd.ui.homechat

import android.util.Log
import android.view.View
import androidx.lifecycle.ViewModelProvider
import cc.prinoza.starcrowd.base.BaseFragment
import cc.prinoza.starcrowd.common.camera.PhotoId
import cc.prinoza.starcrowd.common.network.SoulTalkActivityChatEvaluate
import cc.prinoza.starcrowd.common.network.SoulTalkMessageRecordList
import cc.prinoza.starcrowd.common.network.common.RefreshChatBg
import cc.prinoza.starcrowd.common.photo.core.PhotoFileUtils
import cc.prinoza.starcrowd.ext.logDebugMessage
import cc.prinoza.starcrowd.hybrid.actions.HangUpInfo
import cc.prinoza.starcrowd.newads.scenes.ChattingAdScene
import cc.prinoza.starcrowd.newads.scenes.ExitChatAdScene
import cc.prinoza.starcrowd.ui.chat.ChatViewModel
import cc.prinoza.starcrowd.ui.chat.InspirationMessage
import cc.prinoza.starcrowd.ui.chat.SoulTalkChatNetViewModel
import cc.prinoza.starcrowd.ui.chat.content.ChatItem
import cc.prinoza.starcrowd.ui.homechat.impl.SoulTalkHomeChatAudioImpl
import cc.prinoza.starcrowd.ui.homechat.impl.SoulTalkHomeChatLongClickMenuImpl
import cc.prinoza.starcrowd.ui.homechat.impl.SoulTalkHomeChatVideoImpl
import cc.prinoza.starcrowd.ui.homechat.impl.SoulTalkPayLauncher
import cc.prinoza.starcrowd.ui.homechat.presenter.SoulTalkHomeChatMessageListPresenter
import cc.prinoza.starcrowd.ui.homechat.presenter.SoulTalkHomeChatModPresenter
import cc.prinoza.starcrowd.utils.SceneCharacterBgStrategy
import com.baidu.homework.common.net.NetError
import app.ui.binding.SoulTalkChatItemBinding
import dialog.DialogHelper
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.io.File

internal class SoulTalkHomeChatItemFragment : BaseFragment() {
    lateinit var chattingAdScene: ChattingAdScene
    lateinit var exitChatStrategy: ExitChatAdScene

    private var characterUnlocked = false

    var binding: SoulTalkChatItemBinding? = null
        private set
    var messageListPresenter: SoulTalkHomeChatMessageListPresenter? = null
        private set
    var chatImpl: SoulTalkPayLauncher? = null
        private set
    var contentPresenter: DialogHelper? = null
    var videoImpl: SoulTalkHomeChatVideoImpl? = null
        private set
    private lateinit var soulTalkChatNetViewModel: SoulTalkChatNetViewModel
    private lateinit var chatModPresenter: SoulTalkHomeChatModPresenter
    private var longClickMenuImpl: SoulTalkHomeChatLongClickMenuImpl? = null
    private lateinit var chatAudioImpl: SoulTalkHomeChatAudioImpl
    private var bgStrategy: SceneCharacterBgStrategy? = null
    var autoPlayCallback: ((Boolean) -> Unit)? = null
    private var payPending = false

    var onBackgroundColorChange: () -> Unit = {}
    var onInitInfoUpdate: (() -> Unit)? = {}
    var onEnabledUpdate: ((Boolean, String) -> Unit)? = { _, _ -> }
    var onInputReset: (String) -> Unit = {}

    val chatViewModel: ChatViewModel by lazy {
        ViewModelProvider(this)[ChatViewModel::class.java]
    }

    private val changeListener = object {}

    val loadingLiveData
        get() = chatViewModel.saveFlagLiveData

    val chatEventLiveData
        get() = chatViewModel.chatStateLiveData

    val chatTextLiveData
        get() = chatViewModel.toastLiveData

    private fun getRemoteRecordData() {
        soulTalkChatNetViewModel.fetchMessageRecords(
            chatViewModel.sceneId,
            0L,
            { _: SoulTalkMessageRecordList ->
                runOnResume { initMessageListData() }
            }
        ) { error: NetError ->
            runOnResume { logDebugMessage("getRemoteRecordData error: $error") }
        }
    }

    private fun dispatchHybridAction(hangUpInfo: HangUpInfo?) {
        if (hangUpInfo == null) return
        messageListPresenter?.handleHybridAction(hangUpInfo)
    }

    private fun dispatchChatMessage(message: InspirationMessage) {
        messageListPresenter?.sendInspirationMessage(message.msgText, false, message.msgId)
    }

    private fun initCallView() {
        chatViewModel.saveFlagLiveData.observe(viewLifecycleOwner) {
            stopChatAudio()
            Call.startChat(context, chatViewModel.chatInitLiveData?.value)
            HomeChatStatistics.reportScenePreview(chatViewModel)
            activity?.let { currentActivity ->
                Call.observeSceneInfo(currentActivity) { action: HangUpInfo ->
                    dispatchHybridAction(action)
                }
            }
        }
    }

    fun stopChatAudio() {
        chatAudioImpl.stopAudio()
    }

    fun updateMessageContent(id: Long, content: String) {
        messageListPresenter?.updateMessageContent(id, content)
    }

    fun onItemShown() {}

    override fun onReloadData() {
        startNewChat()
    }

    fun postAudioStatus(audioStatus: Int) {
        activity?.runOnUiThread { updateAudioStatus(this, audioStatus) }
    }

    fun notifyParentPage() {
        (parentFragment as? SoulTalkHomeChatPageFragment)?.onChildPageNotified()
    }

    fun postBottomHeight(visible: Boolean, height: Int) {
        binding?.contentView?.post { applyBottomHeight(this, height, visible) }
    }

    fun onItemHidden() {}

    fun postKeyboardHeight(height: Int, oldHeight: Int) {
        binding?.contentView?.post { onKeyboardHeightChanged(this, height, oldHeight) }
    }

    fun playAudioUrl(url: String) {
        chatAudioImpl.playUrl(url)
    }

    fun showRegenerateIcon(isShowRegenerateIconAnimation: Boolean) {
        activity?.runOnUiThread { updateRegenerateIcon(this, isShowRegenerateIconAnimation) }
    }

    fun getChatBgFile(fileName: String): File {
        return PhotoFileUtils.getPhotoFile(PhotoId.CHAT_BG_IMAGE, fileName)
    }

    fun playItemAudio(item: ChatItem.AudioItem, autoPlay: Boolean) {
        chatAudioImpl.playItem(item, autoPlay)
    }

    fun onPositionChanged(position: Int) {}

    fun handleSendText(text: String?, isResend: Boolean = false, messageId: Long = -1L) {
        messageListPresenter?.sendText(text, isResend, messageId) { evaluate: SoulTalkActivityChatEvaluate? ->
            if (evaluate != null) {
                chatViewModel.saveChatEvaluate(evaluate)
                chatViewModel.updateTaskScore(evaluate.taskScore)
                chatViewModel.updateSceneStatus(evaluate.sceneStatus)
                chatViewModel.updateShowUnlockScene(evaluate.showUnLockScene)
                chatViewModel.updateTaskSuccess(evaluate.isTaskSuccess())
                logDebugMessage("currentChatEvaluate:" + chatViewModel.currentChatEvaluate?.taskScore)
                // A task that has neither succeeded nor failed is still running
                if (!evaluate.isTaskSuccess() && !evaluate.isTaskFailed()) {
                    logDebugMessage("chatEvaluate is in tasking")
                    adjustLayout(
                        chatViewModel.taskProgress,
                        chatViewModel.taskGoal,
                        chatViewModel.taskRound,
                        chatViewModel.taskLimit
                    )
                } else {
                    logDebugMessage("chatEvaluate task success or failed")
                    handleTaskEvaluate(evaluate)
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refreshChatBg(bg: RefreshChatBg?) {
        if (isAdded) {
            reloadData()
        }
    }

    fun isCoverImageShown(): Boolean {
        return binding?.coverImage?.visibility != View.GONE
    }

    /**
     * Keeps the target view at least as tall as the view whose layout changed.
     */
    class MinHeightLayoutChangeListener(private val targetView: View) : View.OnLayoutChangeListener {
        override fun onLayoutChange(
            v: View?,
            left: Int,
            top: Int,
            right: Int,
            bottom: Int,
            oldLeft: Int,
            oldTop: Int,
            oldRight: Int,
            oldBottom: Int
        ) {
            Log.w("layout", "layout change ")
            val layoutParams = targetView.layoutParams
            if (layoutParams != null) {
                val height = layoutParams.height
                val newHeight = bottom - top
                Log.w("layout", "layout $height $newHeight ")
                if (layoutParams.height < newHeight) {
                    layoutParams.height = newHeight
                    targetView.requestLayout()
                }
            }
        }
    }

    companion object {
        private var selectedIndex = -1

        fun updateSelectedIndex(index: Int) {
            selectedIndex = index
        }
    }
}
