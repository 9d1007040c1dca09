package cc.prinoza.starcrowd.ui.homechat

import android.util.Log
import android.view.View
import android.view.ViewGroup
import cc.prinoza.starcrowd.R
import cc.prinoza.starcrowd.base.BaseFragment
import cc.prinoza.starcrowd.common.network.SoulTalkChatBotModel
import cc.prinoza.starcrowd.common.network.SoulTalkChatInit
import cc.prinoza.starcrowd.ext.loadApng
import cc.prinoza.starcrowd.ext.logDebugMessage
import cc.prinoza.starcrowd.ext.stopApng
import cc.prinoza.starcrowd.newads.scenes.ExitChatAdScene
import cc.prinoza.starcrowd.ui.chat.ChatViewModel
import cc.prinoza.starcrowd.ui.chat.SoulTalkChatNetViewModel
import cc.prinoza.starcrowd.ui.homechat.impl.SoulTalkHomeChatAudioImpl
import cc.prinoza.starcrowd.ui.homechat.impl.SoulTalkHomeChatVideoImpl
import cc.prinoza.starcrowd.ui.homechat.impl.SoulTalkPayLauncher
import cc.prinoza.starcrowd.ui.homechat.presenter.SoulTalkHomeChatMessageListPresenter
import app.ui.binding.SoulTalkChatItemBinding

class SoulTalkHomeChatItemFragment : BaseFragment() {
    companion object {
        private var activeState = 1

        fun forwardToHost(value: Int) {
            activeState = value
        }
    }

    lateinit var exitChatAdScene: ExitChatAdScene
    private var binding: SoulTalkChatItemBinding? = null
    private var messageListPresenter: SoulTalkHomeChatMessageListPresenter? = null
    private var chatImpl: SoulTalkPayLauncher? = null
    private var videoImpl: SoulTalkHomeChatVideoImpl? = null
    private lateinit var netViewModel: SoulTalkChatNetViewModel
    private var audioImpl: SoulTalkHomeChatAudioImpl? = null
    private var firstLayoutListener: LayoutHeightKeeper? = null
    private var bottomHeightSync: LayoutHeightKeeper? = null
    private var onBackgroundColorChange: (() -> Unit) = { }
    var onEnabledUpdate: ((Boolean, String) -> Unit) = { _, _ -> }
    private val changeListener = object { }

    /**
     * Grows the target view's height so it is never smaller than the height of the
     * layout it listens to.
     */
    class LayoutHeightKeeper(private val targetView: View) : View.OnLayoutChangeListener {
        /**
         * Only grows the target. If the laid-out height is smaller, nothing changes, and
         * requestLayout runs only on growth, so repeated layout passes settle.
         */
        override fun onLayoutChange(view: View?, l: Int, t: Int, r: Int, b: Int, l1: Int, t1: Int, r2: Int, b2: Int) {
            Log.w("layout", "layout change ")
            val layoutParamsImage = targetView.layoutParams
            if (layoutParamsImage != null) {
                val imageTotalHeight = layoutParamsImage.height
                // Height of the view this listener is attached to, i.e. the target's parent in
                // setupLayoutListeners.
                val bottomTotalHeight = b - t
                Log.w("layout", "layout $imageTotalHeight $bottomTotalHeight ")
                // MATCH_PARENT (-1) and WRAP_CONTENT (-2) are negative, so any positive parent
                // height replaces them with a fixed pixel height.
                if (layoutParamsImage.height < bottomTotalHeight) {
                    layoutParamsImage.height = bottomTotalHeight
                    targetView.requestLayout()
                }
            }
        }
    }

    private fun handleInitInfo(info: SoulTalkChatInit?) {
        runOnResume {
            setChatInBackground(this, false)
            chatViewModel.isPendingFirstShow = true
            initInfoCallback?.invoke()

            // A null init shows the take-down state and still reports the scene entry, but applies
            // no settings.
            if (info == null) {
                showTakeDown(getString(R.string.str_input_enter_message).orEmpty(), false)
                HomeChatTracker.reportSceneEnter(this.chatViewModel)
                return@runOnResume
            }

            // Runs before the unlock and mod checks, so it happens even when they stop the setup.
            forwardRelease(this)
            if (!checkUnlockState(this, info.status)) {
                return@runOnResume
            }

            if (!getChatModPresenter(this).handleModStatus(info.modStatus)) {
                return@runOnResume
            }

            binding?.imageLarge?.visibility = if (info?.supportEmotionScene() == true) View.VISIBLE else View.GONE
            chatViewModel.fallbackCharacterPic = info.defaultCharacterPic ?: ""
            chatViewModel.fallbackLocationPic = info.defaultLocationPic ?: ""
            chatViewModel.activityInfo = info.activityInfo
            // Both limits come from the same activity count; 0 when there is no activity info.
            chatViewModel.retryCount = info.activityInfo?.activityTaskLeftChat ?: 0
            chatViewModel.maxResend = info.activityInfo?.activityTaskLeftChat ?: 0
            chatViewModel.botModel = SoulTalkChatBotModel(info.sceneName, info.sceneAvatarUrl, chatViewModel.sceneId, info.sceneName, 0)
            binding?.chatContentView?.setChatViewModel(chatViewModel)
            chatViewModel.modIdValue = info.modId
            chatViewModel.chatInitLiveData.getValue()?.voiceIconState = info.mediaType
            binding?.chatContentView?.setChatViewModel(chatViewModel)
            chatViewModel.mediaType = info.mediaType
            chatViewModel.needStream = info.needStream
            chatViewModel.needTTSStream = info.needTTSStream
            chatViewModel.needWhisper = info.needWhisper
            chatViewModel.isAutoPlayVoice = info.supportAutoPlayVoice()
            // Stored in the companion object, so the last value is shared by every instance of
            // this fragment.
            forwardToHost(info.userSelfVipType)
            binding?.chatContentView?.retryMsgLimit = info.retryMsgLimit
            binding?.chatContentView?.editMsgLimit = info.editMsgLimit

            netViewModel.clearUnreadMessages(chatViewModel.sceneId)
            ChatViewModel.setRegenerateMsgFreeNum(info.regenerateMsgFreeNum)
            HomeChatTracker.reportSceneEnter(this.chatViewModel)

            (parentFragment as? SoulTalkHomeChatPageFragment)?.footerInputView?.binding?.lottieView?.visibility = if (info?.supportInspiration() == true) View.VISIBLE else View.GONE
            forwardUpdatePanel(this)
            onActivityTaskRestart(this, chatViewModel.netLiveData.getValue()?.activityTaskRestart, info?.activityInfo)
            forwardUpdateView(this)
        }
        // Runs at once; the block above waits for runOnResume.
        setBackground()
    }

    private fun setupLayoutListeners() {
        val imageView = binding?.imageSmall
        if (imageView != null) {
            firstLayoutListener = LayoutHeightKeeper(imageView)
            // The listener watches the parent, so the image keeps at least the parent's height.
            // The cast throws if the image is not attached to a ViewGroup.
            val parent = imageView.parent as ViewGroup
            parent.addOnLayoutChangeListener(firstLayoutListener)
        }

        val imageViewBottom = binding?.imageLarge
        if (imageViewBottom != null) {
            bottomHeightSync = LayoutHeightKeeper(imageViewBottom)
            val parent2 = imageViewBottom.parent as ViewGroup
            parent2.addOnLayoutChangeListener(bottomHeightSync)
        }
    }

    private fun onTakeDownClick(fromPage: Boolean, view: View) {
        // From the page, the click switches scenes. Otherwise an active scene always enables
        // input, and an inactive one follows isChatEnabled().
        if (fromPage) {
            (parentFragment as? SoulTalkHomeChatPageFragment)?.switchScene(chatViewModel.sceneData)
        } else if (chatViewModel.isSceneActive()) {
            refreshInput(true)
        } else {
            refreshInput(chatViewModel.isChatEnabled())
        }
    }

    private fun updateTaskIcon(taskStage: Int, maxStages: Int) {
        // Unknown stages fall back to the same icon as stage 0.
        val iconRes = when (taskStage) {
            0 -> R.drawable.stage2
            1 -> R.drawable.stage1
            2 -> R.drawable.stage3
            3 -> R.drawable.stage4
            else -> R.drawable.stage2
        }

        if (parentFragment is SoulTalkHomeChatPageFragment) {
            (parentFragment as SoulTalkHomeChatPageFragment).binding?.rightIcon?.setImageResource(iconRes)
            // INVISIBLE keeps the icon's space in the layout when there is a single stage.
            if (maxStages > 1) {
                (parentFragment as SoulTalkHomeChatPageFragment).binding?.rightIcon?.visibility = View.VISIBLE
            } else {
                (parentFragment as SoulTalkHomeChatPageFragment).binding?.rightIcon?.visibility = View.INVISIBLE
            }
        }
    }

    private fun updateHeartProgress(score: Int) {
        // Progress is the score over 100, e.g. 50 gives 0.5.
        logDebugMessage(this, "setTaskScores score:$score process:${score/100f}")

        if (parentFragment is SoulTalkHomeChatPageFragment) {
            (parentFragment as SoulTalkHomeChatPageFragment).binding?.heartView?.visibility = View.VISIBLE
            (parentFragment as SoulTalkHomeChatPageFragment).binding?.heartView?.setHeartProcess(score)

            // countdownSeconds still holds the previous score here, so the animation starts only
            // when the score crosses 100: 90 then 100 shows it, 100 then 120 hides it again.
            if (chatViewModel.countdownSeconds < 100 && score >= 100) {
                (parentFragment as SoulTalkHomeChatPageFragment).binding?.closeIcon?.visibility = View.VISIBLE
                (parentFragment as SoulTalkHomeChatPageFragment).binding?.closeIcon?.let {
                    it.loadApng(R.drawable.desire_cir, 1)
                }
            } else {
                (parentFragment as SoulTalkHomeChatPageFragment).binding?.closeIcon?.visibility = View.GONE
                (parentFragment as SoulTalkHomeChatPageFragment).binding?.closeIcon?.let { it.stopApng() }
            }
        }
        // Must stay after the check above, which reads the old value.
        chatViewModel.countdownSeconds = score
    }

    private fun hideTaskUi() {
        enableInputAndAudio()
        binding?.footerLayout?.visibility = View.GONE
    }

    private fun setTaskGroupVisible(visible: Boolean) {
        if (visible) {
            binding?.replyBinding?.content?.visibility = View.VISIBLE
        } else {
            binding?.replyBinding?.content?.visibility = View.GONE
        }
    }

}
