package cc.prinoza.starcrowd.ui.homechat

import android.util.Log
import android.view.View
import androidx.fragment.app.viewModels
import cc.prinoza.starcrowd.R
import cc.prinoza.starcrowd.base.BaseFragment
import cc.prinoza.starcrowd.bus.flow.FlowBus
import cc.prinoza.starcrowd.common.UserPreference
import cc.prinoza.starcrowd.common.PageUrls
import cc.prinoza.starcrowd.common.network.SoulTalkActivityTaskRestart
import cc.prinoza.starcrowd.common.network.SoulTalkChatInit
import cc.prinoza.starcrowd.common.network.common.ChatRecommendReplyList
import cc.prinoza.starcrowd.common.utils.DeepLinkUtil
import cc.prinoza.starcrowd.ext.addJob
import cc.prinoza.starcrowd.ext.logDebugMessage
import cc.prinoza.starcrowd.newads.scenes.ChattingAdScene
import cc.prinoza.starcrowd.newads.scenes.ExitChatAdScene
import cc.prinoza.starcrowd.statistics.CommonStatistics
import cc.prinoza.starcrowd.ui.chat.ChatViewModel
import cc.prinoza.starcrowd.ui.chat.SoulTalkChatNetViewModel
import cc.prinoza.starcrowd.ui.chat.content.ChatItem
import cc.prinoza.starcrowd.ui.chat.widgtes.TaskUnlockDialogFragment
import cc.prinoza.starcrowd.ui.homechat.impl.SoulTalkHomeChatAudioImpl
import cc.prinoza.starcrowd.ui.homechat.impl.SoulTalkHomeChatItemClickImpl
import cc.prinoza.starcrowd.ui.homechat.impl.SoulTalkHomeChatLongClickMenuImpl
import cc.prinoza.starcrowd.ui.homechat.impl.SoulTalkHomeChatVideoImpl
import cc.prinoza.starcrowd.ui.homechat.impl.SoulTalkPayLauncher
import cc.prinoza.starcrowd.ui.homechat.presenter.SoulTalkHomeChatMessageListPresenter
import cc.prinoza.starcrowd.ui.homechat.presenter.SoulTalkHomeChatModPresenter
import cc.prinoza.starcrowd.utils.ParseUtils
import cc.prinoza.starcrowd.utils.SceneCharacterBgStrategy
import app.ui.binding.SoulTalkChatItemBinding
import dialog.DialogHelper
import message.Message2
import app.auth.ActivityLoginObservers

class SoulTalkHomeChatItemFragment : BaseFragment() {

    companion object Companion {
        /**
         * Companion fields are shared by every instance of this fragment, so setSharedIndex
         * affects all of them.
         */
        private var activeState = 1
        private var inactiveState = -1

        fun setSharedIndex(index: Int) {
            inactiveState = index
        }

        private fun applyChatInit(fragment: SoulTalkHomeChatItemFragment, init: SoulTalkChatInit?) {
            // LiveData.value must be set on the main thread. The inspiration bar reads this value,
            // so it is refreshed right after.
            fragment.chatViewModel.chatInitLiveData.value = init
            fragment.updateInspirationBar()
        }

        private fun openScoreRule(fragment: SoulTalkHomeChatItemFragment, view: View?) {
            // A detached fragment has no context, and nothing is opened.
            val context = fragment.context ?: return
            val url =
                PageUrls.instance.scoreRuleUrl + "&taskId=" + fragment.chatViewModel.taskId
            fragment.logDebugMessage("scoreRuleUrl:$url")
            val intent = DeepLinkUtil.createIntent(context, url)

            // No activity is started when no intent can be built for the URL.
            intent?.let { context.startActivity(it) }
        }

        private fun updateAudioStatus(fragment: SoulTalkHomeChatItemFragment, status: Int) {
            val bubbleState = fragment.chatViewModel.bubbleState ?: return
            // A changed status is written. Status 0 is always written, even if it is already 0,
            // and then clears bubbleState. Later calls return early until a new bubble state is
            // set.
            if (bubbleState.item.audioStatus != status || status == 0) {
                bubbleState.item.audioStatus = status
                fragment.binding?.let {
                    it.chatContentView.updateMessage(bubbleState)
                }
                if (status == 0) {
                    fragment.chatViewModel.bubbleState = null
                }
            }
        }

        private fun handleDeleteState(fragment: SoulTalkHomeChatItemFragment, view: View?) {
            // The keyboard is hidden unless the content view is deletable. A missing binding also
            // hides it.
            if (fragment.binding?.chatContentView?.isDeletable != true) {
                fragment.hideKeyboard()
            }
            fragment.binding?.let {
                val contentView = it.chatContentView
                // The toggle runs 100 ms later on the view captured now, even if binding is
                // cleared in between.
                it.chatContentView.postDelayed({
                    toggleContentShowType(contentView)
                }, 100)
            }
        }
    }

    var binding: SoulTalkChatItemBinding? = null

    lateinit var chattingAdScene: ChattingAdScene
    lateinit var exitChatAdScene: ExitChatAdScene

    private lateinit var soulTalkChatNetViewModel: SoulTalkChatNetViewModel

    var messageListPresenter: SoulTalkHomeChatMessageListPresenter? = null

    private var audioImpl: SoulTalkHomeChatAudioImpl? = null

    private var itemClickImpl: SoulTalkHomeChatItemClickImpl? = null

    private var videoImpl: SoulTalkHomeChatVideoImpl? = null

    private var longClickMenuImpl: SoulTalkHomeChatLongClickMenuImpl? = null

    var contentPresenter: DialogHelper? = null

    private var chatImpl: SoulTalkPayLauncher? = null

    private var modPresenter: SoulTalkHomeChatModPresenter? = null

    private var taskUnlockDialog: TaskUnlockDialogFragment? = null

    private var recommendReplyList: ChatRecommendReplyList? = null

    private var payPending = false

    private var active = false

    private var initialized = false

    var onBackgroundColorChange: () -> Unit = {}

    var onInitInfoUpdate: () -> Unit = {}

    var onEnabledUpdate: (Boolean, String) -> Unit = { _, _ -> }

    var onInputReset: (String) -> Unit = {}

    private var autoPlayCallback: ((Boolean) -> Unit)? = null

    private var bgStrategy: SceneCharacterBgStrategy? = null

    val chatViewModel: ChatViewModel by viewModels()
    private val requestCode = 3001

    private var firstLayoutListener: LayoutHeightKeeper? = null
    private var bottomHeightSync: LayoutHeightKeeper? = null

    // Grows the target view's height so it never falls below the observed view's laid-out height.
    class LayoutHeightKeeper(private val targetView: View) : View.OnLayoutChangeListener {
        override fun onLayoutChange(
            v: View,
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
            // A target that has no layout params yet is skipped, not given new ones.
            val params = targetView.layoutParams ?: return
            val currentHeight = params.height
            // Laid-out height of the observed view. For example, top 100 and bottom 700 give 600.
            val newHeight = bottom - top
            Log.w("layout", "layout $currentHeight $newHeight ")
            // Only ever grows the target. If its height already matches or exceeds the observed
            // height, it is left alone, so it never shrinks. A negative MATCH_PARENT or
            // WRAP_CONTENT value is replaced by the first positive pixel height.
            if (params.height >= newHeight) return
            params.height = newHeight
            targetView.requestLayout()
        }
    }

    private fun updateTaskUi(
        taskInfo: SoulTalkActivityTaskRestart?,
        activityInfo: SoulTalkChatInit.ActivityInfo?
    ) {

        logDebugMessage("updateTaskUi completeTask:${taskInfo?.completeTask} taskScore:${taskInfo?.taskScore} sceneStatus:${taskInfo?.sceneStatus} activityMode:${activityInfo?.activityMode} activityTaskId:${activityInfo?.activityTaskId} totalTask:${taskInfo?.totalTask} userCredit:${taskInfo?.credit}")
        taskInfo?.apply {
            UserPreference.USER_CREDIT.set(credit.toLong())
        }
        chatViewModel.isActivityMode = activityInfo?.isActivityMode() ?: false
        // This assignment decides the flag. Activity mode is on when the init info says so or a
        // positive activityId is already set. Null info with activityId 0 gives false.
        chatViewModel.isActivityMode =
            activityInfo?.isActivityMode() == true || chatViewModel.activityId > 0L
        // Defaults when task info is missing: scene status 1, index 0, no total tasks, and page
        // size 60 when taskScore does not parse.
        chatViewModel.sceneStatus = taskInfo?.sceneStatus ?: 1
        chatViewModel.sceneIndex = taskInfo?.completeTask ?: 0
        chatViewModel.pageSize =
            ParseUtils.parseIntOrDefault(taskInfo?.taskScore, 60)
        chatViewModel.activityTaskTotal = taskInfo?.totalTask ?: 0
        chatViewModel.ackWaitSeconds = chatViewModel.countdownSeconds
        chatViewModel.countdownSeconds = chatViewModel.ackWaitSeconds
        // 0 when there is no activity info. openScoreRule appends this value to its URL.
        chatViewModel.taskId = activityInfo?.activityTaskId ?: 0L
        logDebugMessage("chatViewModel.isActivityMode:${chatViewModel.isActivityMode}")
        val activityEnabled = chatViewModel.isActivityMode
        (parentFragment as? SoulTalkHomeChatPageFragment)?.getFooterInputView()
            ?.setRecordEnabled(activityEnabled)
        if (chatViewModel.isActivityMode) {
            (parentFragment as? SoulTalkHomeChatPageFragment)?.getFooterInputView()?.showSendButton()

            updateInputLayout(
                chatViewModel.activityTaskTotal,
                chatViewModel.sceneIndex,
                chatViewModel.ackWaitSeconds,
                chatViewModel.sceneStatus
            )
            // The task list opens only when this returns true, and only once the fragment is
            // resumed.
            if (chatViewModel.consumeShowActivityTaskList()) {
                activity?.let { hostActivity ->
                    runOnResume {
                        val url =
                            PageUrls.instance.taskListUrl + "&sceneId=" + chatViewModel.sceneId + "&activityId=" + chatViewModel.activityId
                        logDebugMessage("task list detail url:$url")
                        DeepLinkUtil.createIntent(hostActivity, url)?.let {
                            it.logDebugMessage("start SoulTalkTransparentActivity activity")
                            it.putExtra("showClose", true)
                            // Started from the host activity, so the result with code 101 goes to
                            // that activity, not to this fragment.
                            hostActivity.startActivityForResult(it, 101)
                        }
                    }
                }
            }
            val id = chatViewModel.activityId.toString()
            CommonStatistics.IAQ_001.send(
                "ActivityID",
                id,
                "CharacterID",
                chatViewModel.sceneIdStr,
                "chat_path",
                chatViewModel.refer
            )
        } else {
            (parentFragment as? SoulTalkHomeChatPageFragment)?.getFooterInputView()
                ?.resetFunctionState()
        }
    }

    private fun checkSceneStatus(sceneStatus: Long): Boolean {
        // Only status 1 passes. Statuses 2 and 3 show a take-down message. Any other value fails
        // without showing anything.
        if (sceneStatus == 1L) return true
        if (sceneStatus == 2L) {
            val msg = getString(R.string.chat_take_down)
            showTakeDown(msg, true)
            return false
        } else if (sceneStatus == 3L) {
            // Resource id passed as a literal number.
            val msg = getString(2132017422)
            showTakeDown(msg, true)
        }
        return false
    }

    private fun updateInspirationBar() {
        // Observers are told nothing until loading is enabled and init data exists. Any
        // showInspiration other than 1, including null, counts as false.
        if (chatViewModel.isLoadingEnabled() && chatViewModel.chatInitLiveData.value != null) {
            ActivityLoginObservers.notifyObservers(
                activity,
                chatViewModel.chatInitLiveData.value?.showInspiration == 1
            )
        }
    }

    private fun observeFlowEvents() {
        observeInitData()
        registerVipChange()
        addJob(FlowBus.instance.observe(10001) { message: Message2 ->

            val autoPlay = message.obj as? Boolean
            logDebugMessage("voiceAutoPlayEnable:${autoPlay}")
            // Events whose obj is not a Boolean are ignored.
            if (autoPlay != null) {
                chatViewModel.setSceneCompleted(autoPlay)
            }
        })
    }

    private fun observeInitData() {
        // Tied to the view lifecycle, so updates stop when the view is destroyed. The UI update
        // itself waits for resume.
        chatViewModel.netLiveData.observe(viewLifecycleOwner) {
            logDebugMessage("taskInitInfo:${it}")
            runOnResume { updateTaskUi(it?.taskRestart, it?.activityInfo) }
        }
        chatViewModel.chatInitLiveData.observe(viewLifecycleOwner) {
            forwardChatInit(it)
        }
    }

    private fun updateHeaderTitle(robotName: String, widget: ChatItem.TryRightsItem) {
        soulTalkChatNetViewModel.setRobotNickname(
            chatViewModel.sceneId,
            robotName
        ) { success: Boolean, code: Int? ->
            if (!success) {
                // Only this error code opens the payment screen. Other failures are silent.
                if (code != null && code == 200028) {
                    openVipPayment(false, 16)
                }
            } else {
                // The callback may arrive off the main thread. If the fragment has no activity,
                // the result is dropped.
                activity?.runOnUiThread {
                    if (robotName.isNotEmpty()) {

                        (parentFragment as? SoulTalkHomeChatPageFragment)?.setTopInfoName(
                            robotName
                        )
                        chatViewModel.chatInitLiveData.value?.robotNickname = robotName

                        val rename = ChatItem.EditableTextItem(getString(R.string.rename))
                        binding?.chatContentView?.addMessageWithoutAnim(rename)
                        messageListPresenter?.addGreetingMessage(robotName)
                        // The count changes in place, so the item must be passed back to the view
                        // to redraw.
                        widget.count = 3
                        binding?.chatContentView?.updateMessage(widget)
                        CommonStatistics.HS1_025.send(
                            "rightId",
                            widget.id.toString(),
                            "Scenes",
                            chatViewModel.sceneId.toString()
                        )
                    } else {
                        (parentFragment as? SoulTalkHomeChatPageFragment)?.let {
                            it.setTopInfoName(
                                chatViewModel.chatInitLiveData.value?.sceneName ?: ""
                            )
                        }
                        chatViewModel.chatInitLiveData.value?.robotNickname = ""
                    }
                }
            }
        }
    }


}
