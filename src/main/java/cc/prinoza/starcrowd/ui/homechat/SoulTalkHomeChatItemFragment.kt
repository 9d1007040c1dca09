/*
 * Runs one character's chat page inside the home chat pager. It owns a fragment-scoped
 * ChatViewModel, builds presenters and impls around one shared SoulTalkChatNetViewModel, and draws
 * the messages, task progress, backgrounds, and ad or payment prompts. startNewChat either
 * requests init data or reuses an init the parent page cached. Activity scenes send a task init
 * and other scenes a plain chat init. The result lands in chatInitLiveData and netLiveData, whose
 * observers run handleInitInfo and updateTaskUi, and handleInitInfo then loads the message list
 * from the local scene item or the server. The chatStarting flag blocks overlapping starts until
 * forwardSetBusy clears it, and the companion fields are shared by every instance. Most header and
 * footer work reaches SoulTalkHomeChatPageFragment through safe casts, so under another parent
 * those steps are skipped.
 */
package cc.prinoza.starcrowd.ui.homechat

import android.util.Log
import android.view.View
import androidx.fragment.app.viewModels
import androidx.viewpager2.widget.ViewPager2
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
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import android.view.ViewGroup
import cc.prinoza.starcrowd.common.network.SoulTalkChatBotModel
import cc.prinoza.starcrowd.ext.loadApng
import cc.prinoza.starcrowd.ext.stopApng
import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.graphics.drawable.Drawable
import android.transition.Fade
import androidx.fragment.app.activityViewModels
import cc.prinoza.starcrowd.base.CustomApplication
import cc.prinoza.starcrowd.common.network.SoulTalkActivityChatEvaluate
import cc.prinoza.starcrowd.ui.chat.MessageMapper
import cc.prinoza.starcrowd.ui.chat.widgtes.TaskFeedbackDialogFragment
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import java.util.Collections
import kotlin.collections.last
import cc.prinoza.starcrowd.ads.manager.ADSConfigManager
import cc.prinoza.starcrowd.pay.PayActivitySoulTalk
import cc.prinoza.starcrowd.ui.chat.audio.AudioLogger
import cc.prinoza.starcrowd.utils.ToastUtil
import app.ads.report.AdsReporter
import vip.ViewUtils
import android.text.TextUtils
import cc.prinoza.starcrowd.ext.bindImage
import cc.prinoza.starcrowd.ui.chat.util.getScenePath
import cc.prinoza.starcrowd.ui.chat.util.getTemporaryScenePath
import cc.prinoza.starcrowd.utils.loadDrawable
import cc.prinoza.starcrowd.widget.inspiration.InspirationRequestInfo
import com.baidu.homework.common.net.RecyclingImageView
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.syronix.design.widget.RoundRecyclingImageView
import app.auth.UserSession
import util.FileUtils
import util.StringUtil
import java.io.File
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import androidx.lifecycle.MutableLiveData
import app.auth.LoginLiveData
import cc.prinoza.starcrowd.enums.AdFlag
import cc.prinoza.starcrowd.ext.cancelJobs
import cc.prinoza.starcrowd.ext.getStringRes
import cc.prinoza.starcrowd.pay.IapPageOpener
import cc.prinoza.starcrowd.statistics.NewCustomStatistics
import cc.prinoza.starcrowd.ui.chat.SoulTalkChatFragment
import cc.prinoza.starcrowd.ui.chat.util.SoulTalkChatLimitDialogUtil
import cc.prinoza.starcrowd.ui.chat.util.saveSceneData
import cc.prinoza.starcrowd.ui.chat.util.uploadImage
import cc.prinoza.starcrowd.utils.CommonDialogUtil
import org.greenrobot.eventbus.EventBus
import cc.prinoza.starcrowd.common.network.common.RefreshBubbles
import cc.prinoza.starcrowd.event.UpdateLocalChat
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import android.text.Editable
import android.text.TextWatcher
import cc.prinoza.starcrowd.ui.chat.util.getHSBColor
import cc.prinoza.starcrowd.ui.chat.widgtes.SoulTalkChatMemoryNameEditDialogFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import androidx.lifecycle.ViewModelProvider
import cc.prinoza.starcrowd.common.camera.PhotoId
import cc.prinoza.starcrowd.common.network.SoulTalkMessageRecordList
import cc.prinoza.starcrowd.common.network.common.RefreshChatBg
import cc.prinoza.starcrowd.common.photo.core.PhotoFileUtils
import cc.prinoza.starcrowd.hybrid.actions.HangUpInfo
import cc.prinoza.starcrowd.ui.chat.InspirationMessage
import com.baidu.homework.common.net.NetError

class SoulTalkHomeChatItemFragment : BaseFragment() {

    /**
     * The helpers here take the fragment as an argument and act only through its binding and
     * chatViewModel, so posted runnables can call them with `this`. The mutable fields beside them
     * live as long as the class is loaded, not as long as one page.
     */
    companion object Companion {
        /**
         * Companion fields are shared by every instance of this fragment, so setUserSelfVipType
         * affects all of them.
         */
        private var lifeCycleFirstCall = 1
        /**
         * Starts at -1 and is overwritten by forwardToHost each time handleInitInfo applies an
         * init carrying userSelfVipType.
         */
        private var userSelfVipType = -1

        fun setUserSelfVipType(vipType: Int) {
            userSelfVipType = vipType
        }

        /**
         * Reuses an init cached by the parent page. Setting the LiveData fires the
         * chatInitLiveData observer, so handleInitInfo runs exactly as it does after a network
         * init; the inspiration bar is refreshed afterwards.
         */
        private fun applyChatInit(fragment: SoulTalkHomeChatItemFragment, init: SoulTalkChatInit?) {
            fragment.chatViewModel.chatInitLiveData.value = init
            fragment.updateInspirationBar()
        }

        /**
         * Appends the current taskId to the score rule page URL and opens it as a deep link. For
         * taskId 7 the URL ends in "&taskId=7". Nothing happens when the fragment has no context
         * or no intent can be built.
         */
        private fun openScoreRule(fragment: SoulTalkHomeChatItemFragment, view: View?) {
            val context = fragment.context ?: return
            val url =
                PageUrls.instance.scoreRuleUrl + "&taskId=" + fragment.chatViewModel.taskId
            fragment.logDebugMessage("scoreRuleUrl:$url")
            val intent = DeepLinkUtil.createIntent(context, url)

            intent?.let { context.startActivity(it) }
        }

        /**
         * Reached through postAudioStatus on the UI thread. It writes the status onto the item of
         * the bubble marked as playing and redraws only that one row.
         */
        private fun updateAudioStatus(fragment: SoulTalkHomeChatItemFragment, status: Int) {
            val playingBubble = fragment.chatViewModel.playingBubble ?: return
            // A changed status is written. Status 0 is always written, even if it is already 0,
            // and then clears playingBubble. Later calls return early until a new playing bubble is
            // set.
            if (playingBubble.item.audioStatus != status || status == 0) {
                playingBubble.item.audioStatus = status
                fragment.binding?.let {
                    it.chatContentView.updateMessage(playingBubble)
                }
                if (status == 0) {
                    fragment.chatViewModel.playingBubble = null
                }
            }
        }

        /**
         * A tap on the list closes input unless the list is in deletable mode, where the keyboard
         * stays as it is. The show type toggle is posted with a 100 ms delay, so it runs after the
         * current click handling has finished.
         */
        private fun handleDeleteState(fragment: SoulTalkHomeChatItemFragment, view: View?) {
            if (fragment.binding?.chatContentView?.isDeletable != true) {
                fragment.hideKeyboard()
            }
            fragment.binding?.let {
                val contentView = it.chatContentView
                it.chatContentView.postDelayed({
                    contentView.changeShowType()
                }, 100)
            }
        }

        /**
         * Only stores the VIP type in the shared companion field; the current page's chatViewModel
         * is not touched.
         */
        fun forwardToHost(vipType: Int) {
            setUserSelfVipType(vipType)
        }

        /**
         * Sets the avatar overlay's fixed height to the bottom area height passed in by
         * postBottomHeight; isShown is used only in the log. requestLayout is needed because
         * editing layoutParams alone does not make the view measure again.
         */
        private fun applyBottomHeight(
            fragment: SoulTalkHomeChatItemFragment,
            bottomHeight: Int,
            isShown: Boolean
        ) {

            fragment.binding?.avatarOverlay?.layoutParams?.height = bottomHeight

            Log.e(
                "HomeChatItemFragment",
                "onBottomViewChange : isShow: ${isShown},  ${fragment.binding?.avatarOverlay?.height} from (bottomHeight: ${bottomHeight})"
            )

            fragment.binding?.avatarOverlay?.requestLayout()
        }

        /**
         * Negative heights are stored as 0, and keyboardLiveData is true only for a positive
         * height: -20 stores 0 and false, while 600 stores 600 and true. While the keyboard is up,
         * the overlay gets the solid color resource; when it closes the overlay turns transparent.
         * bottomHeight is only logged.
         */
        private fun onKeyboardHeightChanged(
            fragment: SoulTalkHomeChatItemFragment,
            keyBoardHeight: Int,
            bottomHeight: Int
        ) {
            fragment.chatViewModel.keyboardHeight = maxOf(keyBoardHeight, 0)
            fragment.chatViewModel.keyboardLiveData.value = keyBoardHeight > 0
            val isExpand = keyBoardHeight > 0
            Log.e(
                "HomeChatItemFragment",
                "onKeyboardHeightChanged : keyBoardHeight:$keyBoardHeight , bottomHeight: $bottomHeight)"
            )
            fragment.context?.let {
                fragment.binding?.avatarOverlay?.background =
                    if (isExpand) ColorDrawable(it.resources.getColor(R.color.color_FFF5EDFB)) else ColorDrawable(Color.TRANSPARENT)
            }
        }

        /**
         * Looks only at the newest chat message row, and redraws it only when the animation flag
         * actually changes, so repeated calls with the same value do no work.
         */
        private fun updateRegenerateIcon(
            fragment: SoulTalkHomeChatItemFragment,
            showRetryAnimation: Boolean
        ) {
            fragment.binding?.chatContentView?.getLastMessageByType(ChatItem.ChatMessageItem::class.java)
                ?.let {
                    if (showRetryAnimation != it.item.isShowRegenerateIconAnimation) {
                        it.item.isShowRegenerateIconAnimation = showRetryAnimation
                        fragment.binding?.chatContentView?.updateMessage(it)
                    }
                }
        }

        /**
         * Shared by every page. Each list scroll resets it to 0 through updateSelectedIndex.
         */
        private var selectedIndex = -1

        fun updateSelectedIndex(index: Int) {
            selectedIndex = index
        }
    }

    /**
     * Assigned only in createContentView. Every use goes through ?. because it is null until the
     * view has been created.
     */
    var binding: SoulTalkChatItemBinding? = null
        private set

    /**
     * Both ad scenes are created in initViews. handleArguments, clickRewardCard and showAds use
     * them, so those calls need initViews to have run first.
     */
    lateinit var chattingAdScene: ChattingAdScene
    lateinit var exitChatAdScene: ExitChatAdScene

    /**
     * Built in handleArguments from the host activity and handed to every presenter and impl, so
     * all of them share one network model. startNewChat and the list callbacks need it to be set.
     */
    private lateinit var soulTalkChatNetViewModel: SoulTalkChatNetViewModel

    /**
     * Adds sent, greeting, edited and hang-up messages to the list. It stays null until
     * handleArguments runs, and until then the ?. calls on it do nothing.
     */
    var messageListPresenter: SoulTalkHomeChatMessageListPresenter? = null
        private set

    private var audioImpl: SoulTalkHomeChatAudioImpl? = null

    private var itemClickImpl: SoulTalkHomeChatItemClickImpl? = null

    var videoImpl: SoulTalkHomeChatVideoImpl? = null
        private set

    private var longClickMenuImpl: SoulTalkHomeChatLongClickMenuImpl? = null

    var contentPresenter: DialogHelper? = null

    var payLauncher: SoulTalkPayLauncher? = null
        private set

    private var modPresenter: SoulTalkHomeChatModPresenter? = null

    /**
     * Kept after the first show, so showTaskUnlockDialog opens the dialog at most once for this
     * fragment instance.
     */
    private var taskUnlockDialog: TaskUnlockDialogFragment? = null

    /**
     * Parsed from the arguments in handleArguments and dropped by the first commitRecommendReplies
     * call, so the replies are offered at most once.
     */
    private var recommendReplyList: ChatRecommendReplyList? = null

    /**
     * Set when a payment page is started for result and cleared by the matching onActivityResult,
     * so openVipPayment never stacks a second payment page on top of an open one.
     */
    private var payPending = false

    /**
     * Set on the first replaceLottieImg call, so only the first bitmap is swapped into the top
     * animation.
     */
    private var replaceLottieFinished = false

    private var initialized = false

    /**
     * These hooks are set by the parent page; the default values are no-ops, so calls made before
     * the parent wires them have no effect.
     */
    var onBackgroundColorChange: () -> Unit = {}

    var onInitInfoUpdate: () -> Unit = {}

    /**
     * Gets the enabled state and the caller's tag; it is invoked only from runnables posted by
     * enableInputAndAudio and disableInputAndAudio.
     */
    var onEnabledUpdate: (Boolean, String) -> Unit = { _, _ -> }

    /**
     * Gets the text of the user message removed by removeLastMeMessage.
     */
    var onInputReset: (String) -> Unit = {}

    private var autoPlayCallback: ((Boolean) -> Unit)? = null

    private var bgStrategy: SceneCharacterBgStrategy? = null

    /**
     * Each character's page owns its chat state: the pager hosts these pages directly in the chat page,
     * which the chat activity holds with no fragment above it.
     */
    val chatViewModel: ChatViewModel by viewModels({ this })
    /**
     * Request code for the payment pages started in openVipPayment; REQUEST_PAY holds the same
     * value so onActivityResult can clear payPending.
     */
    private val requestCode = 3001

    /**
     * Hold the listeners that setupLayoutListeners adds to the parents of the two background
     * images.
     */
    private var firstLayoutListener: LayoutHeightKeeper? = null
    private var bottomHeightSync: LayoutHeightKeeper? = null

    /**
     * Attached to a parent layout. On each layout pass of the parent, the target view's height
     * grows to the parent's height and never shrinks. A target at 0 px under a 1200 px parent
     * becomes 1200 px and stays there when the parent later shrinks to 900 px. WRAP_CONTENT and
     * MATCH_PARENT are negative, so the first real height replaces them.
     */
    class LayoutHeightKeeper(private val targetView: View) : View.OnLayoutChangeListener {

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
            targetView.layoutParams?.let {
                val temp = it.height
                val newValue = bottom - top
                Log.w("layout", "layout $temp $newValue ")
                // requestLayout is called only when the height grows, so a parent layout that does
                // not change does not schedule another layout from inside this callback.
                if (it.height < newValue) {
                    it.height = newValue
                    targetView.requestLayout()
                }
            }
        }
    }

    /**
     * Applies task and activity info to chatViewModel and to the parent's header and footer.
     * Activity mode holds when the activity info says so or chatViewModel already has a positive
     * activityId. In activity mode it shows the send button, the task stage and the heart, opens a
     * pending task list and reports the visit. Otherwise the footer's function state is reset.
     */
    private fun updateTaskUi(
        taskInfo: SoulTalkActivityTaskRestart?,
        activityInfo: SoulTalkChatInit.ActivityInfo?
    ) {

        logDebugMessage("updateTaskUi completeTask:${taskInfo?.completeTask} taskScore:${taskInfo?.taskScore} sceneStatus:${taskInfo?.sceneStatus} activityMode:${activityInfo?.activityMode} activityTaskId:${activityInfo?.activityTaskId} totalTask:${taskInfo?.totalTask} userCredit:${taskInfo?.credit}")
        taskInfo?.apply {
            // Keeps the user's credit from the task info in preferences; a null task info leaves
            // the stored credit unchanged.
            UserPreference.USER_CREDIT.set(credit.toLong())
        }
        chatViewModel.activityMode = activityInfo?.isActivityMode() ?: false
        chatViewModel.activityMode =
            activityInfo?.isActivityMode() == true || chatViewModel.activityId > 0L
        // Defaults when task info is missing: scene status 1, no completed tasks, no total tasks, and page
        // size 60 when taskScore does not parse.
        chatViewModel.sceneStatus = taskInfo?.sceneStatus ?: 1
        chatViewModel.completedTaskCount = taskInfo?.completeTask ?: 0
        chatViewModel.pageSize =
            ParseUtils.parseIntOrDefault(taskInfo?.taskScore, 60)
        chatViewModel.activityTaskTotalNum = taskInfo?.totalTask ?: 0
        // Falls back to the previous score, so a missing or unparsable value keeps the heart where
        // it was: lastTaskScore 40 and taskScore "abc" give 40.
        chatViewModel.taskScore =
            ParseUtils.parseIntOrDefault(taskInfo?.taskScore, chatViewModel.lastTaskScore)
        chatViewModel.taskId = activityInfo?.activityTaskId ?: 0L
        logDebugMessage("chatViewModel.activityMode:${chatViewModel.activityMode}")
        // Voice recording in the footer is enabled only in activity mode and disabled otherwise.
        val activityEnabled = chatViewModel.activityMode
        (parentFragment as? SoulTalkHomeChatPageFragment)?.footerInputView
            ?.setRecordEnabled(activityEnabled)
        if (chatViewModel.activityMode) {
            (parentFragment as? SoulTalkHomeChatPageFragment)?.footerInputView?.showSendButton()

            updateTaskProgress(
                chatViewModel.activityTaskTotalNum,
                chatViewModel.completedTaskCount,
                chatViewModel.taskScore,
                chatViewModel.sceneStatus
            )
            // The task list opens only while the view model still has a pending request to show
            // it, and only through runOnResume. It is started from the host activity with request
            // code 101, and showClose is set on the intent.
            if (chatViewModel.consumeShowActivityTaskList()) {
                activity?.let { hostActivity ->
                    runOnResume {
                        val url =
                            PageUrls.instance.taskListUrl + "&sceneId=" + chatViewModel.sceneId + "&activityId=" + chatViewModel.activityId
                        logDebugMessage("task list detail url:$url")
                        DeepLinkUtil.createIntent(hostActivity, url)?.let {
                            it.logDebugMessage("start SoulTalkTransparentActivity activity")
                            it.putExtra("showClose", true)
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
            (parentFragment as? SoulTalkHomeChatPageFragment)?.footerInputView
                ?.resetFunctionState()
        }
    }

    /**
     * Only status 1 lets handleInitInfo continue. Statuses 2 and 3 show the take-down card with
     * the remove button and return false. Any other value also returns false but shows nothing.
     */
    private fun checkSceneStatus(sceneStatus: Long): Boolean {
        if (sceneStatus == 1L) return true
        if (sceneStatus == 2L) {
            val msg = getString(R.string.chat_take_down)
            showTakeDown(msg, true)
            return false
        } else if (sceneStatus == 3L) {
            val msg = getString(R.string.chat_scene_deleted)
            showTakeDown(msg, true)
        }
        return false
    }

    private fun updateInspirationBar() {
        // Observers are told nothing until the page is active and init data exists. Any
        // showInspiration other than 1, including null, counts as false.
        if (chatViewModel.active && chatViewModel.chatInitLiveData.value != null) {
            ActivityLoginObservers.notifyObservers(
                activity,
                chatViewModel.chatInitLiveData.value?.showInspiration == 1
            )
        }
    }

    /**
     * Registers the init observers, the login result observer, and a FlowBus listener for event
     * 10001 whose Boolean payload sets autoPlayEnabled; a payload that is not a Boolean is
     * ignored. The bus job is added to the fragment, so cancelJobs in onDestroyView ends it.
     * viewLifecycleOwner is used, so this must run after the view exists.
     */
    private fun observeFlowEvents() {
        observeInitData()
        registerVipChange()
        addJob(FlowBus.observe(10001) { message: Message2 ->

            val autoPlay = message.obj as? Boolean
            logDebugMessage("voiceAutoPlayEnable:${autoPlay}")
            if (autoPlay != null) {
                chatViewModel.autoPlayEnabled = autoPlay
            }
        })
    }

    /**
     * Both observers follow the view lifecycle. A null netLiveData value still reaches
     * updateTaskUi, which then applies its defaults, and every chatInitLiveData value, null
     * included, goes to handleInitInfo.
     */
    private fun observeInitData() {
        chatViewModel.netLiveData.observe(viewLifecycleOwner) {
            logDebugMessage("taskInitInfo:${it}")
            runOnResume { updateTaskUi(it?.activityTaskRestart, it?.chatInit?.activityInfo) }
        }
        chatViewModel.chatInitLiveData.observe(viewLifecycleOwner) {
            handleInitInfo(it)
        }
    }

    /**
     * Saves a new nickname for the character. Failure code 200028 opens the VIP page at position
     * 16, and other failures are silent. On success the UI work runs on the UI thread. A non-empty
     * name updates the header and the cached init, adds a rename note and a greeting, and sets the
     * try-rights card's count to 3. An empty name puts the scene name back in the header and
     * clears the stored nickname.
     */
    private fun updateHeaderTitle(robotName: String, widget: ChatItem.TryRightsItem) {
        soulTalkChatNetViewModel.setRobotNickname(
            chatViewModel.sceneId,
            robotName
        ) { success: Boolean, code: Int? ->
            if (!success) {
                if (code != null && code == 200028) {
                    openVipPayment(false, 16)
                }
            } else {
                activity?.runOnUiThread {
                    if (robotName.isNotEmpty()) {

                        (parentFragment as? SoulTalkHomeChatPageFragment)?.setTopInfoName(
                            robotName
                        )
                        chatViewModel.chatInitLiveData.value?.robotNickname = robotName

                        val rename = ChatItem.EditableTextItem(getString(R.string.rename))
                        binding?.chatContentView?.addMessageWithoutAnim(rename)
                        messageListPresenter?.addGreetingMessage(robotName)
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


    /**
     * Refreshes the stage icon from the completed count and the heart from the score, both in the
     * parent page header.
     */
    private fun updateTaskProgress(
        totalTaskCount: Int,
        completedTaskCount: Int,
        taskScore: Int,
        sceneStatus: Int
    ) {
        updateTaskIcon(completedTaskCount, totalTaskCount)
        updateHeartProgress(taskScore)
    }

    /**
     * Fetches the bubble dress-up for the goods behind the try-rights card. On success it copies
     * every talk-bubble field onto the cached init, with null fields becoming "", redraws all
     * rows, sets the card's count to 3 and appends a notice message. On failure it shows a toast.
     * The waiting dialog is dismissed first in both cases.
     */
    private fun applyDressUp(item: ChatItem.TryRightsItem) {
        item.rights?.let {
            soulTalkChatNetViewModel.fetchConversationDressup(
                chatViewModel.sceneId,
                it.goodsID
            ) { rightsSuccess, data ->
                contentPresenter?.dismissWaitingDialog()
                if (rightsSuccess) {
                    chatViewModel.chatInitLiveData.value?.userSceneDressUp?.talkBubble?.userImg =
                        data?.userImg ?: ""
                    chatViewModel.chatInitLiveData.value?.userSceneDressUp?.talkBubble?.robotImg =
                        data?.robotImg ?: ""
                    chatViewModel.chatInitLiveData.value?.userSceneDressUp?.talkBubble?.blackRobotImg =
                        data?.blackRobotImg ?: ""
                    chatViewModel.chatInitLiveData.value?.userSceneDressUp?.talkBubble?.blackUserImg =
                        data?.blackUserImg ?: ""
                    chatViewModel.chatInitLiveData.value?.userSceneDressUp?.talkBubble?.colorRobot =
                        data?.colorRobot ?: ""
                    chatViewModel.chatInitLiveData.value?.userSceneDressUp?.talkBubble?.colorUser =
                        data?.colorUser ?: ""
                    chatViewModel.chatInitLiveData.value?.userSceneDressUp?.talkBubble?.audioUserColor =
                        data?.audioUserColor ?: ""
                    chatViewModel.chatInitLiveData.value?.userSceneDressUp?.talkBubble?.audioRobotColor =
                        data?.audioRobotColor ?: ""
                    binding?.chatContentView?.notifyDataSetChanged()
                    item.count = 3
                    binding?.chatContentView?.updateMessage(item)
                    val editable = ChatItem.EditableTextItem(getString(R.string.try_vip_pre_msg))
                    binding?.chatContentView?.addMessageWithoutAnim(editable)
                    CommonStatistics.HS1_025.send(
                        "rightId",
                        item.id.toString(),
                        "Scenes",
                        chatViewModel.sceneId.toString()
                    )
                } else {
                    showToastRes(R.string.toast_try_vip_failed)
                }
            }
        }
    }

    /**
     * Removes the newest message the user sent and passes its text to onInputReset; when the list
     * holds no such message nothing happens.
     */
    private fun removeLastMeMessage() {
        binding?.chatContentView?.apply {
            findLastMeMessage()?.let {
                removeCheckedMessages(it)
                onInputReset.invoke(it.item.msgListItem.content)
            }
        }
    }

    /**
     * Added to the list in initMessageListView and removed from it in onDestroyView.
     */
    private val changeListener = ChangeListenerImpl(this)


    /**
     * Swaps the activity bitmap into the parent's top unlock animation. A special role uses the
     * special animation and replaces asset image_3; any other role uses the normal one and
     * replaces image_2. The swap happens once the composition has loaded. The flag is set right
     * away, before the launched coroutine runs, so a second bitmap is ignored even while the first
     * swap is still pending.
     */
    private fun replaceLottieImg(resource: Bitmap) {
        logDebugMessage(
            this,
            "replaceLottieImg replaceLottieFinished:" + replaceLottieFinished + " resource:" + resource
        )
        if (replaceLottieFinished) return
        ((parentFragment as? SoulTalkHomeChatPageFragment)?.binding?.topLottieView)?.apply {
            chatViewModel.viewModelScope.launch {
                val type = if (chatViewModel.isActivitySpecialRole) {
                    TaskUnlockDialogFragment.getSpecialCharacterAnim()
                } else {
                    TaskUnlockDialogFragment.getNormalCharacterAnim()
                }
                setAnimation(type.animUrl)
                setImageAssetsFolder(type.imageAssetsFolder)
                if (type == TaskUnlockDialogFragment.getSpecialCharacterAnim()) {
                    logDebugMessage(
                        this,
                        "TASK_SPECIAL_CHARACTER_UNLOCK_ANIM image_3 resource:" + resource
                    )
                    addLottieOnCompositionLoadedListener {
                        logDebugMessage(this, "getComposition():" + getComposition())
                        updateBitmap("image_3", resource)
                    }
                } else {
                    logDebugMessage(
                        this,
                        "TASK_NORMAL_CHARACTER_UNLOCK_ANIM image_2 resource:" + resource
                    )
                    addLottieOnCompositionLoadedListener {
                        logDebugMessage(this, "getComposition():" + getComposition())
                        updateBitmap("image_2", resource)
                    }
                }
                addAnimatorListener(ReplaceLottieListener(this@SoulTalkHomeChatItemFragment))
            }
        }

        replaceLottieFinished = true
    }

    private lateinit var netViewModel: SoulTalkChatNetViewModel

    /**
     * Runs for every chatInitLiveData value. A null init shows the card with the input message and
     * an OK button, and still reports the scene entry. Otherwise it clears any earlier card, stops
     * on a scene status other than 1 or a mod status the presenter rejects, copies the init into
     * chatViewModel, updates the footer and task UI, and loads the message list. setBackground
     * sits outside runOnResume, so it is called even for a null init.
     */
    private fun handleInitInfo(info: SoulTalkChatInit?) {
        runOnResume {
            chatViewModel.updateForeground(true)
            chatViewModel.isPendingFirstShow = true
            onInitInfoUpdate.invoke()

            if (info == null) {
                showTakeDown(getString(R.string.str_input_enter_message).orEmpty(), false)
                HomeChatStatistics.reportSceneEnter(this.chatViewModel)
                return@runOnResume
            }

            forwardRelease()
            // checkSceneStatus has already shown the card for statuses 2 and 3 by the time this
            // returns.
            if (!checkSceneStatus(info.status.toLong())) {
                return@runOnResume
            }

            if (modPresenter?.handleModStatus(info.modStatus) == false) {
                return@runOnResume
            }

            binding?.imageLarge?.visibility = if (info?.supportEmotionScene() == true) View.VISIBLE else View.GONE
            chatViewModel.defaultCharacterPic = info.defaultCharacterPic ?: ""
            chatViewModel.defaultLocationPic = info.defaultLocationPic ?: ""
            chatViewModel.activityInfo = info.activityInfo
            // Both counters start from the same remaining-chat value, which is 0 when the init
            // carries no activity info.
            chatViewModel.initialLeftChat = info.activityInfo?.activityTaskLeftChat ?: 0
            chatViewModel.leftChat = info.activityInfo?.activityTaskLeftChat ?: 0
            chatViewModel.chatBotModel = SoulTalkChatBotModel(info.sceneName, info.sceneAvatarUrl, chatViewModel.sceneId, info.sceneName, 0)
            binding?.chatContentView?.setChatViewModel(chatViewModel)
            chatViewModel.modId = info.modId
            chatViewModel.chatInitLiveData.getValue()?.voiceIconState = info.mediaType
            binding?.chatContentView?.setChatViewModel(chatViewModel)
            chatViewModel.mediaType = info.mediaType
            chatViewModel.needStream = info.needStream
            chatViewModel.needTTSStream = info.needTTSStream
            chatViewModel.needWhisper = info.needWhisper
            chatViewModel.autoPlayEnabled = info.supportAutoPlayVoice()
            // Stores the init's VIP type in the companion field shared by all pages.
            forwardToHost(info.userSelfVipType)
            binding?.chatContentView?.retryMsgLimit = info.retryMsgLimit
            binding?.chatContentView?.editMsgLimit = info.editMsgLimit

            soulTalkChatNetViewModel.clearUnreadMessages(chatViewModel.sceneId)
            ChatViewModel.regenerateMsgFreeNum = info.regenerateMsgFreeNum
            HomeChatStatistics.reportSceneEnter(this.chatViewModel)

            (parentFragment as? SoulTalkHomeChatPageFragment)?.footerInputView?.getBinding()?.lottieView?.visibility = if (info?.supportInspiration() == true) View.VISIBLE else View.GONE
            updateInspirationBar()
            // Uses the task info already in netLiveData. This is null when the init came from the
            // plain chat init or from the parent's cache, so updateTaskUi then applies its
            // defaults.
            updateTaskUi(chatViewModel.netLiveData.getValue()?.activityTaskRestart, info?.activityInfo)
            forwardUpdateView()
            // Loading the list comes last, after the view model holds the new sceneId-related
            // settings that isActivityScene and the cache check read.
            initMessageListData()
        }
        setBackground()
    }

    /**
     * Attaches a LayoutHeightKeeper to the parent of each background image. Each image then keeps
     * the tallest height its parent has had and does not shrink when the parent does.
     */
    private fun setupLayoutListeners() {
        val imageView = binding?.imageSmall
        if (imageView != null) {
            firstLayoutListener = LayoutHeightKeeper(imageView)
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

    /**
     * fromPage carries the card's useAltText. The remove variant drops this scene from the parent
     * pager. The OK variant re-enables input when the scene is active, and otherwise follows
     * isChatEnabled.
     */
    private fun onTakeDownClick(fromPage: Boolean, view: View) {
        if (fromPage) {
            (parentFragment as? SoulTalkHomeChatPageFragment)?.removeScene(chatViewModel.sceneIdStr)
        } else if (chatViewModel.isSceneActive()) {
            refreshInput(true)
        } else {
            refreshInput(chatViewModel.isChatEnabled())
        }
    }

    /**
     * Maps the completed count to a stage drawable: 1 gives stage1, 2 gives stage3, 3 gives
     * stage4, and 0 or any other value gives stage2. The icon is shown only when there is more
     * than one task; with one task it is INVISIBLE and keeps its space.
     */
    private fun updateTaskIcon(taskStage: Int, maxStages: Int) {
        val iconRes = when (taskStage) {
            0 -> R.drawable.stage2
            1 -> R.drawable.stage1
            2 -> R.drawable.stage3
            3 -> R.drawable.stage4
            else -> R.drawable.stage2
        }

        if (parentFragment is SoulTalkHomeChatPageFragment) {
            (parentFragment as SoulTalkHomeChatPageFragment).binding?.rightIcon?.setImageResource(iconRes)
            if (maxStages > 1) {
                (parentFragment as SoulTalkHomeChatPageFragment).binding?.rightIcon?.visibility = View.VISIBLE
            } else {
                (parentFragment as SoulTalkHomeChatPageFragment).binding?.rightIcon?.visibility = View.INVISIBLE
            }
        }
    }

    /**
     * Always shows the heart with the raw score. The crossing test below compares against
     * lastTaskScore before it is overwritten at the end.
     */
    private fun updateHeartProgress(score: Int) {
        logDebugMessage(this, "setTaskScores score:$score process:${score/100f}")

        if (parentFragment is SoulTalkHomeChatPageFragment) {
            (parentFragment as SoulTalkHomeChatPageFragment).binding?.heartView?.visibility = View.VISIBLE
            (parentFragment as SoulTalkHomeChatPageFragment).binding?.heartView?.setHeartProcess(score)

            // lastTaskScore still holds the previous score here, so the animation starts only
            // when the score crosses 100: 90 then 100 shows it, 100 then 120 hides it again.
            if (chatViewModel.lastTaskScore < 100 && score >= 100) {
                (parentFragment as SoulTalkHomeChatPageFragment).binding?.closeIcon?.visibility = View.VISIBLE
                (parentFragment as SoulTalkHomeChatPageFragment).binding?.closeIcon?.let {
                    it.loadApng(R.drawable.desire_cir, 1)
                }
            } else {
                (parentFragment as SoulTalkHomeChatPageFragment).binding?.closeIcon?.visibility = View.GONE
                (parentFragment as SoulTalkHomeChatPageFragment).binding?.closeIcon?.let { it.stopApng() }
            }
        }
        // Must stay after the crossing test; stored earlier, lastTaskScore would equal score and
        // the closing animation would never start.
        chatViewModel.lastTaskScore = score
    }

    /**
     * Used for scenes that are not activity scenes: input and audio are enabled again and the task
     * footer is hidden.
     */
    private fun hideTaskUi() {
        enableInputAndAudio()
        binding?.footerLayout?.visibility = View.GONE
    }

    /**
     * startNewChat shows the reply area on every start, and initMessageListData hides it again for
     * activity scenes.
     */
    private fun setTaskGroupVisible(visible: Boolean) {
        if (visible) {
            binding?.replyBinding?.content?.visibility = View.VISIBLE
        } else {
            binding?.replyBinding?.content?.visibility = View.GONE
        }
    }

    /**
     * True from the start of startNewChat until forwardSetBusy(false) is called.
     */
    private var chatStarting = false

    private var pendingRefresh = false

    private val chatViewModelLazy: Lazy<ChatViewModel> = activityViewModels()

    /**
     * When the activity's task sort equals the total task count, the activity image is loaded as a
     * 922×1452 bitmap and swapped into the unlock animation. Any other activity task only has its
     * image downloaded into Glide's cache, and a null activity info does nothing. The bottom font
     * animation hides itself when it ends and starts the top animation, so the two play one after
     * the other.
     */
    private fun initActivityView() {
        logDebugMessage(this, "initActivityView")
        chatViewModel.activityInfo.let { info ->
            val isActivity = info?.activityTaskSort == chatViewModel.activityTaskTotalNum
            (if (isActivity) {
                Glide.with(this)
                    .asBitmap()
                    .load(chatViewModel.activityInfo?.activityImgUrl)
                    .override(922, 1452)
                    .into(object : CustomTarget<Bitmap>() {
                        override fun onLoadCleared(placeholder: Drawable?) {

                        }

                        override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                            logDebugMessage(this, "loadBitmap finish url:${chatViewModel.activityInfo?.activityImgUrl}")
                            replaceLottieImg(resource)
                        }
                    })

            } else {
                chatViewModel.activityInfo?.let { info ->
                    info.activityImgUrl?.let { url ->
                        logDebugMessage(this, "downloadOnly: $url")
                        // Uses the application context, so the preload is not bound to this
                        // fragment's lifecycle.
                        Glide.with(CustomApplication.application)
                            .downloadOnly()
                            .load(url)
                            .preload()
                    }
                }
            })

        }

        (parentFragment as? SoulTalkHomeChatPageFragment)
            ?.binding
            ?.bottomLottieView
            ?.run {
                setAnimation(TaskUnlockDialogFragment.getCharacterFontAnim().animUrl)
                setImageAssetsFolder(TaskUnlockDialogFragment.getCharacterFontAnim().imageAssetsFolder)
                addAnimatorListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                        super.onAnimationEnd(animation)
                        (parentFragment as? SoulTalkHomeChatPageFragment)?.binding?.bottomLottieView?.visibility = View.GONE
                        (parentFragment as? SoulTalkHomeChatPageFragment)?.binding?.topLottieView?.visibility = View.VISIBLE
                        (parentFragment as? SoulTalkHomeChatPageFragment)?.binding?.topLottieView?.playAnimation()
                    }
                })
            }
    }

    private fun handleTaskEvaluate(evaluate: SoulTalkActivityChatEvaluate) {
        // When the evaluation unlocks the scene, the unlock animation plays. Otherwise the task has ended,
        // and feedback is shown.
        if (chatViewModel.showUnlockScene) {
            logDebugMessage(this, "character unlock")
            hideKeyboard()
            (parentFragment as? SoulTalkHomeChatPageFragment)?.binding?.badgeFrame?.run {
                // The badge frame consumes every touch while it is visible, so the page beneath
                // cannot be used during the unlock animation.
                setOnTouchListener { view, event ->
                    true
                }
                visibility = View.VISIBLE
            }
            (parentFragment as? SoulTalkHomeChatPageFragment)?.binding?.bottomLottieView?.run {
                visibility = View.VISIBLE
                playAnimation()
            }
        } else {
            logDebugMessage(this, "task finished suc or failed")
            // isCancelable false means back presses and outside taps do not close the feedback
            // dialog.
            TaskFeedbackDialogFragment().apply {
                isCancelable = false
                show(this@SoulTalkHomeChatItemFragment.childFragmentManager, "TaskFeedbackDialog")
            }
        }
    }

    /**
     * Builds the list from the messages that the cached init carries. postValue delivers the list
     * to msgListLiveData observers on the main thread at a later point.
     */
    private fun updateChatList() {
        chatViewModel.run {
            msgListLiveData.postValue(
                MessageMapper.buildMessageList(chatInitLiveData.getValue() as SoulTalkChatInit)
            )
        }

    }

    /**
     * Activity scenes always start with an empty list and a hidden reply area. Other scenes read
     * history from the server when ignoreCache is set. Otherwise they use the locally stored scene
     * item, but only if its newest record is the last message the view model knows; in every other
     * case the server is asked.
     */
    private fun initMessageListData() {
        if (chatViewModel.ignoreCache) {
            logDebugMessage(this, "initMessageListData isInActivityMode:${chatViewModel.isActivityScene()}")
            if (chatViewModel.isActivityScene()) {
                chatViewModel.run {
                    msgListLiveData.postValue(Collections.emptyList())
                }
                setTaskGroupVisible(false)
            } else {
                getRemoteRecordData()
            }
        } else {
            if (chatViewModel.isActivityScene()) {
                chatViewModel.run {
                    msgListLiveData.postValue(
                        Collections.emptyList()
                    )
                }
                setTaskGroupVisible(false)
            } else {
                // Example: stored recent records ending at msgId 42 are shown as they are only
                // when isLastMessage(42) holds; an item that is missing or empty, or a different
                // last id, triggers requestRemoteRecords.
                soulTalkChatNetViewModel.findSceneItem(chatViewModel.sceneId) { sceneItem ->
                    if (sceneItem == null
                        || sceneItem.recentMsgRecord.isNullOrEmpty()
                        || !chatViewModel.isLastMessage(sceneItem.recentMsgRecord.last().msgId)
                    ) {
                        requestRemoteRecords()
                    } else {
                        runOnResume {
                            chatViewModel.msgListLiveData.postValue(MessageMapper.convertRecentItems(sceneItem.recentMsgRecord))
                        }
                    }
                }
            }
        }
    }

    /**
     * Shows the dialog at most once per fragment instance: the field is set on the first call and
     * not reset by this class, so later calls do nothing.
     */
    fun showTaskUnlockDialog() {
        if (taskUnlockDialog == null) {
            taskUnlockDialog = TaskUnlockDialogFragment()

            taskUnlockDialog?.run {
                isCancelable = false
                enterTransition = Fade()
                exitTransition = Fade()
                show(this@SoulTalkHomeChatItemFragment.childFragmentManager, "TaskUnlockDialog")
            }
        }
    }

  /**
   * Grows the target view's height up to the observed layout height.
   */
  class KeepHeightLayoutChangeListener(private val targetView: View) : View.OnLayoutChangeListener {

    /**
     * Applies the same grow-only rule as LayoutHeightKeeper: the target takes the new height only
     * when it is taller than its current height.
     */
    override fun onLayoutChange(
      view: View?,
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
        val height = bottom - top
        Log.w("layout", "layout ${layoutParams.height} $height ")
        if (layoutParams.height < height) {
          layoutParams.height = height
          targetView.requestLayout()
        }
      }
    }
  }

  /**
   * Created in initViews; background changes and intro backgrounds both go through it.
   */
  private lateinit var characterBgStrategy: SceneCharacterBgStrategy

  /**
   * Appends one recommend-reply card when replies exist and the list is not in edit mode. The
   * stored list is dropped in every case, so the replies are offered at most once.
   */
  fun commitRecommendReplies() {
    val recommendReplies = recommendReplyList?.list
    if (!recommendReplies.isNullOrEmpty()) {
      val tmp= binding?.chatContentView
      if (tmp != null && !tmp.messageListIsEditable) {
        tmp.addMessage(ChatItem.RecommendItem(recommendReplies))
        CommonStatistics.GRM_038.send()
      }
    }
    recommendReplyList = null
  }

  /**
   * Wires the list. It observes sent text and inspiration messages, handles taps, long presses and
   * checks, closes the keyboard on scroll, and loads more pages. It also sets click handlers on
   * the parent's heart and stage icons. It observes with viewLifecycleOwner, so it must run after
   * the view exists.
   */
  private fun initMessageListView() {
    chatViewModel.sendTextEvent.observe(viewLifecycleOwner) {
      handleSendText(it)
    }

    chatViewModel.chatMessageEvent.observe(viewLifecycleOwner) {
      dispatchChatMessage(it)
    }

    binding?.chatContentView?.addListChangeListener(changeListener)
    // Any scroll closes an open keyboard and resets the shared selected index to 0.
    binding?.chatContentView?.onScrollListener = {
      if (chatViewModel.keyboardLiveData.value == true) {
        hideKeyboard()
      }

      updateSelectedIndex(0)
    }


    // Only question items react, and only when exactly three items are checked; a null position
    // counts as 0.
    binding?.chatContentView?.itemCheckedChangeListener = { item, position, checkedCount, checked ->
      if (item is ChatItem.ChatQuestionItem && checkedCount == 3) {
        binding?.chatContentView?.updateCheckedMessagesTry(position ?: 0, checked == true, MessageDelCountCallback(this))
      }
    }

    binding?.chatContentView?.itemLongClickListener = { item, view, position, itemId ->
      if (item != null && view != null) longClickMenuImpl?.showMenu(item, view, position ?: 0, itemId ?: 0)
    }

    binding?.chatContentView?.setOnClickListener {
      handleDeleteState(this, it)
    }

    binding?.chatContentView?.itemClickListener = { item, position, itemId ->
      if (item != null) itemClickImpl?.onItemClick(item, position ?: 0, itemId ?: 0)
    }

    // With more than two rows on screen, records are fetched from the msgId of the last item in
    // msgListLiveData; an empty msgListLiveData fetches nothing. With two rows or fewer, the
    // network model goes back to page 1 and fetches from msgId 0. For example, 5 rows with a last
    // loaded id of 880 request from 880.
    binding?.chatContentView?.loadMoreListener = {
      val messageSize = binding?.chatContentView?.getMessageSize() ?: 0

      if (messageSize > 2) {
        if ((chatViewModel.msgListLiveData.value?.size ?: 0) > 0) {
          val msgId = chatViewModel.msgListLiveData.value?.let {
            it[it.lastIndex].msgId
          } ?: 0L
          soulTalkChatNetViewModel.fetchMessageRecords(
            chatViewModel.sceneId,
            msgId,
            RefreshSuccessCallback(this),
            LoadMoreErrorCallback(this)
          )
        }
      } else {
        soulTalkChatNetViewModel.page = 1L
        soulTalkChatNetViewModel.fetchMessageRecords(
          chatViewModel.sceneId,
          0L,
          RefreshSuccessCallback(this),
          LoadMoreErrorCallback(this)
        )
      }
    }

    (parentFragment as? SoulTalkHomeChatPageFragment)?.binding?.heartView?.setOnClickListener {

      openScoreRule(this, it)

    }
    (parentFragment as? SoulTalkHomeChatPageFragment)?.binding?.rightIcon?.setOnClickListener {
      onViewClick(it)
    }
  }

  /**
   * Shows nothing for null text or when the fragment is detached from its activity.
   */
  fun showToast(msg: String?) {
    if (activity != null && msg != null) {
      ToastUtil.INSTANCE.showMessage(msg)
    }
  }


  /**
   * Does nothing while a payment page is open. A user who is not a current, non-trial VIP, or any
   * free-trial request, gets the half-screen VIP page with the position added, e.g.
   * "&paymentSource=16". A full VIP gets the first vipTag's SPU page only if the account can buy
   * or renew by SPU; otherwise nothing opens. Position 5 keeps the keyboard open.
   */
  fun openVipPayment(freeTrial: Boolean = false, position:Int) {
    if(position!=5){
      hideKeyboard()
    }
    val userSelfVipType = chatViewModel.chatInitLiveData.value?.userSelfVipType
    if(!payPending){
      if(!(ViewUtils.isVip(userSelfVipType)&&!ViewUtils.isTrialVip(userSelfVipType) && !ViewUtils.isExpiredVip(
          userSelfVipType)
        && !freeTrial)
      ){
        val info = chatViewModel.chatInitLiveData.value
        PayActivitySoulTalk.createIntent(
          requireActivity(),
          "${info?.halfScreenVipJumpUrl}&paymentSource=$position"
        )?.let { startActivityForResult(it, requestCode) }
        payPending = true
      }else if (ViewUtils.canBuyBySpu(userSelfVipType) || ViewUtils.canRenewBySpu(
          userSelfVipType)){
        val info = chatViewModel.chatInitLiveData.value
        info?.vipTag?.getOrNull(0)?.let { vipTag->
          PayActivitySoulTalk.createIntent(
            requireActivity(),
            vipTag.spuId?:"",
            position.toString()
          )?.let { startActivityForResult(it, requestCode) }
          payPending = true
        }
      }
    }
  }

  /**
   * Restarts the chat as a first launch, passing the payment outcome as the restart flag, then
   * closes the parent's chat menu.
   */
  fun onPayResult(isSuccess: Boolean = true, chatEnded: Boolean = false) {
    startNewChat(true, isSuccess, chatEnded)
    (parentFragment as? SoulTalkHomeChatPageFragment)?.closeChatMenuSafe()
  }

  /**
   * Reports a load attempt for the reward ad position from the ads config, using "" when none is
   * configured, then asks the chatting ad scene to show the ad. Both callbacks only log.
   */
  fun clickRewardCard() {
    val rewardAdPositionId = ADSConfigManager.effectiveAdsConfig?.chatAdCnf?.rewardAdPositionId
    val pid = rewardAdPositionId ?: ""
    logDebugMessage("clickRewardCard pid:$pid")
    AdsReporter.reportLoadStatus(pid, chatViewModel.sesid, 1)
    chattingAdScene.showReward(pid, { show, rewardAdService ->
      logDebugMessage("showCallback showReward show:$show")
    }, {
      logDebugMessage("\u6fc0\u52b1\u5e7f\u544a\u5173\u95ed")
    })
  }

  /**
   * The update is posted to the root view, so onEnabledUpdate runs on the UI thread once the
   * current work is done; before the view exists nothing is posted.
   */
  fun disableInputAndAudio(from: String) {
    AudioLogger.INSTANCE.logMessage("disableInputAndAudio: $from")
    binding?.root?.post { onEnabledUpdate.invoke(false, from) }
  }

  fun showToastRes(resId: Int) {
    val activity = activity
    if (activity != null) {
      ToastUtil.INSTANCE.showMessage(activity.getString(resId))
    }
  }

  /**
   * Shows a failed request to the user: the server's error text, else the error's message, else
   * the plain network error text. The error number is only logged.
   */
  fun showMessageWithDefaults(errorNo: Int, errorInfo: String?, message: String?) {
    logDebugMessage("request failed errorNo:$errorNo errorInfo:$errorInfo message:$message")
    when {
      !errorInfo.isNullOrEmpty() -> showToast(errorInfo)
      !message.isNullOrEmpty() -> showToast(message)
      else -> showToastRes(R.string.network_error)
    }
  }

  /**
   * Resolves the location and character ids to pictures through the view model and hands them,
   * with both image views, to the background strategy. The completion callback only logs.
   */
  fun updateLocationAndEmotionBg(locationId: String?, characterId: String?, emotionId: String?, emotionType: String?, preload: Boolean? = null) {
    val locationPic = chatViewModel.getLocationPic(locationId)
    val characterPic = chatViewModel.getCharacterPic(characterId)
    logDebugMessage("updateLocationAndEmotionBg locationPic:$locationPic characterPic:$characterPic")

    characterBgStrategy.characterLocationBgChanged(locationPic, characterPic, binding?.imageSmall, binding?.imageLarge, updateLocationAndEmotionBgCallback(preload, emotionId, emotionType))
  }

    /**
     * Buys the goods behind the card and applies the dress-up on success. Error 1000702 also leads
     * to applying the dress-up. Other errors show a failure toast and close the waiting dialog.
     */
    fun dressBubble(item: ChatItem.TryRightsItem) {
        val goodsItem = item.rights ?: return
        soulTalkChatNetViewModel.buyItem(goodsItem.goodsID) { success, error ->
            if (success) {
                applyDressUp(item)
            } else if (error != null) {
                if (error.errorCode.errorNo == 1000702) {
                    applyDressUp(item)
                } else {
                    showToastRes(R.string.soul_talk_virtual_buy_failure)
                    contentPresenter?.dismissWaitingDialog()
                }
            }
        }
    }

    fun enableInputAndAudio() {
        AudioLogger.INSTANCE.logMessage("enableInputAndAudio")
        binding?.getRoot()?.post {
            onEnabledUpdate.invoke(true, "")
        }
    }

    /**
     * Picks one background source, tested in this order. Emotion scenes keep what the background
     * strategy shows. Next comes a locally saved scene photo, used when the user has background
     * rights or a VIP type. Then the events background, bound over the temporary one. Then the
     * conversation background, shown from its cached file and from the network. If none applies,
     * the images are hidden and the drawable cleared.
     */
    fun setBackground() {
        val activity = activity ?: return
        if (binding?.imageSmall == null) return
        // Once the page is resumed, emotion scenes and forced mini mode allow show-type changes
        // and are forced to show type 1.
        runOnResume {
            binding?.chatContentView?.isShowTypeEnable = chatViewModel.supportEmotionScene() || chatViewModel.isMiniModeForced()
            if (chatViewModel.supportEmotionScene() || chatViewModel.isMiniModeForced()) {
                applyShowType(1, true)
            }
        }
        val scenePath = getScenePath(chatViewModel.sceneId)
        // Background rights hold an expiry in seconds since the epoch, so an expiry 100 s later
        // than the current time counts as active and one equal to it does not.
        val userSelfVip = UserSession.getBackgroundRights() > System.currentTimeMillis() / 1000
        if (chatViewModel.supportEmotionScene()) {
            logDebugMessage("setBackground support emotion scene")
        } else if (!scenePath.isNullOrBlank() &&
            (userSelfVip || ViewUtils.isVip(chatViewModel.chatInitLiveData.value?.userSelfVipType ?: 0))
        ) {
            binding?.roundImage?.setVisibility(View.GONE)
            binding?.imageSmall?.setVisibility(View.VISIBLE)
            Glide.with(activity).load(File(scenePath))
                .listener(object : RequestListener<Drawable> {
                    override fun onLoadFailed(
                        e: GlideException?,
                        model: Any?,
                        target: Target<Drawable>?,
                        isFirstResource: Boolean
                    ): Boolean {
                        return false
                    }

                    override fun onResourceReady(
                        resource: Drawable,
                        model: Any,
                        target: Target<Drawable>?,
                        dataSource: DataSource,
                        isFirstResource: Boolean
                    ): Boolean {
                        forwardBackgroundDrawable(resource)
                        return false
                    }

                }).into(binding?.imageSmall!!)
            // The pending action runs once and is then replaced with a no-op, so a later
            // setBackground does not run it again.
            chatViewModel.setBackgroundResultAction.invoke()
            chatViewModel.setBackgroundResultAction = {
            }
        } else {
            val config = chatViewModel.chatInitLiveData.value
            if (!TextUtils.isEmpty(config?.eventsBackgroundImg)) {
                binding?.roundImage?.setVisibility(View.INVISIBLE)
                binding?.imageSmall?.setVisibility(View.VISIBLE)
                loadDrawable(
                    activity,
                    chatViewModel.chatInitLiveData.value?.temporaryBackgroundImg,
                    getTemporaryScenePath(chatViewModel.sceneId)
                ) {
                    binding?.imageSmall?.run {
                        val config = chatViewModel.chatInitLiveData.value
                        bindImage(
                            config?.eventsBackgroundImg,
                            it,
                            SetBackgroundBindCallback(this@SoulTalkHomeChatItemFragment, activity)
                        )
                    }
                }
            } else if (!TextUtils.isEmpty(chatViewModel.chatInitLiveData.value?.conversationBackgroundImg)) {
                binding?.imageSmall?.setVisibility(View.VISIBLE)
                binding?.roundImage?.run {
                    val config = chatViewModel.chatInitLiveData.value
                    loadBackgroundImage(
                        this,
                        config?.conversationBackgroundImg ?: "",
                        function = {})
                }
                binding?.imageSmall?.run {
                    val config = chatViewModel.chatInitLiveData.value
                    bind(config?.conversationBackgroundImg, 0, 0, null, object : RecyclingImageView.BindCallback {
                        override fun onSuccess(drawable: Drawable?, view: RecyclingImageView?) {
                            // Forwarding stores the drawable in the view model and recomputes the
                            // average color for the bottom area.
                            forwardBackgroundDrawable(drawable)
                        }

                        override fun onError(imageView: RecyclingImageView?) {
                            //异常
                        }
                    })
                }
            } else {
                // With no background, the placeholder resource is set but the view is hidden, the
                // stored drawable is cleared and the color listeners are told to refresh.
                binding?.imageSmall?.setImageResource(R.drawable.soul_talk_sub_item_bg)
                binding?.imageSmall?.setVisibility(View.GONE)
                binding?.roundImage?.visibility = View.GONE
                chatViewModel.updateBackgroundDrawable(null)
                invokeBackgroundColorChange()
            }
        }
    }

    /**
     * Shows only a copy already stored on the device and downloads nothing. A missing or empty
     * file is deleted and the view hidden. A null view or an empty URL does nothing.
     */
    fun loadBackgroundImage(
        imgV: RoundRecyclingImageView?,
        imageUrl: String,
        function: (() -> Unit)?
    ) {
        if (imgV != null && !StringUtil.isEmpty(imageUrl)) {
            val bgImgFile = getChatBgFile(getFileNameFromUrl(imageUrl))
            if (!bgImgFile.exists() || bgImgFile.length() <= 0) {
                FileUtils.delete(bgImgFile)
                imgV.setVisibility(View.GONE)
            } else {
                imgV.setVisibility(View.VISIBLE)
                Glide.with(imgV)
                    .load(bgImgFile)
                    .listener(DrawableLoadListener(function))
                    .into(imgV)
            }
        }
    }

    /**
     * Returns null when the list holds no chat message. Otherwise it returns the scene, that
     * message's msgId (0 when unset) and whether the message is the introduction.
     */
    fun buildInspirationModel(): InspirationRequestInfo? {
        val chatItem =
            binding?.chatContentView?.getLastMessageByType(ChatItem.ChatMessageItem::class.java)
                ?: return null
        return InspirationRequestInfo(
            chatViewModel.sceneId,
            chatItem?.item?.msgListItem?.msgId ?: 0L,
            isIntroduction = binding?.chatContentView?.getMessageIsIntroduction(chatItem) ?: false
        )
    }

    /**
     * Turns a background URL into the file name that loadBackgroundImage passes to getChatBgFile.
     */
    fun getFileNameFromUrl(url: String?): String {
        if (StringUtil.isEmpty(url)) {
            return ""
        }
        var chatPhotoName = ""
        val index = url!!.lastIndexOf("/")
        // An empty or null url returns "", as does one with no "/" or with "/" as its last
        // character. For "a/b.png": index 1, substring(2, 6) is "b.pn", and cutting at the last "."
        // gives "b" before toFileName.
        if (index != -1 && index < url.length - 1) {
            chatPhotoName = url.substring(index + 1, url.length - 1)
            chatPhotoName = StringUtil.toFileName(chatPhotoName.substringBeforeLast("."))!!
        }
        return chatPhotoName
    }

    /**
     * Updates the active and foreground states first, since updateInspirationBar reads active.
     * Leaving a page exits the parent's edit mode and closes the video. Entering a page registers
     * the login refresh observer again. The inspiration bar is refreshed in both cases.
     */
    fun setChatActive(activeVal: Boolean, foreground: Boolean) {
        chatViewModel.updateActive(activeVal)
        chatViewModel.updateForeground(foreground)
        if (!activeVal) {
            //exit edit mode timely
            val fragment =
                parentFragment?.run { if (this is SoulTalkHomeChatPageFragment) this else null }
            fragment?.exitEditMode()
            videoImpl?.closeVideo()
        }
        updateInspirationBar()
        if (activeVal) {
            registerChatRecovery()
        }
    }

    /**
     * Without force, the type is left alone for emotion scenes, forced mini mode, or when no init
     * has arrived yet. setBackground passes force so that type 1 is set in exactly those scenes.
     */
    fun applyShowType(type: Int, force: Boolean) {
        if (!force) {
            val config = chatViewModel.chatInitLiveData.value
            if (config == null || config.supportEmotionScene() || chatViewModel.isMiniModeForced()) {
                return
            }
        }
        this.binding?.chatContentView?.run {
            setShowType(type)
        }
    }

    /**
     * Goes through each message picked for deletion. A message never saved on the server (msgId 0)
     * is removed locally at once, with edit mode exited and the list scrolled to the end. A saved
     * message is deleted on the server, and MessageDeleteConfirmCallback updates the list.
     */
    fun handleMessageDeleteConfirm() {
        this.binding?.chatContentView?.run {
            findDeleteMessages {
                val msgId = it.item.msgListItem.msgId
                if (msgId == 0L) {
                    //No need to call delete msg Id
                    parentFragment.run {
                        if (this is SoulTalkHomeChatPageFragment) this else null
                    }?.exitEditMode()
                    removeCheckedMessages(it)
                    showMessageMore()
                    scrollToEnd()
                } else {
                    val netViewModel = soulTalkChatNetViewModel
                    netViewModel.deleteChatMessage(
                        msgId,
                        chatViewModel.sceneId,
                        MessageDeleteConfirmCallback(
                            fragment = this@SoulTalkHomeChatItemFragment,
                            contentView = this@run,
                            item = it
                        )
                    )
                }
            }
        }
    }

    private lateinit var chatAudioImpl: SoulTalkHomeChatAudioImpl

    private val REQUEST_PAY: Int = requestCode

    override fun createContentView(inflater: LayoutInflater, container: ViewGroup?): View? {
        binding = SoulTalkChatItemBinding.inflate(inflater)
        return binding?.root
    }

    /**
     * Dispatches by request code: 1004 is the background image picker, 1001 the star rating for
     * the selected reply variant, 100 the chat mode choice, the payment code the pay page, and 101
     * the task list. A 1004 cancel resets the pending login state to false.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == 1004 && resultCode == Activity.RESULT_OK) {
            val filePath = data?.getStringExtra("RESULT_DATA_FILE_PATH")
            // The upload callback can arrive after the activity has closed, so both the finishing
            // and the destroyed states end it early.
            activity.uploadImage(filePath, chatViewModel.sceneId) { file, _ ->
                if (activity?.isFinishing == true) {
                    return@uploadImage
                }
                if (activity?.isDestroyed == true) {
                    return@uploadImage
                }
                val chatInit: SoulTalkChatInit? = chatViewModel.chatInitLiveData?.value
                // With an events background, the choice is saved as a task event and setBackground
                // runs in its callback. Otherwise the file path is saved for the scene and applied
                // right away.
                if (chatInit?.eventsBackgroundImg.orEmpty().isNotEmpty()) {
                    soulTalkChatNetViewModel.savePictaskEvent(
                        chatViewModel.sceneId,
                        0,
                        backgroundSetResultCallback()
                    )
                } else {
                    saveSceneData(chatViewModel.sceneId, file?.absolutePath)
                    setBackground()
                    LoginLiveData.pendingState.value = true
                }
            }
        } else if (requestCode == 1004 && resultCode == Activity.RESULT_CANCELED) {
            LoginLiveData.pendingState.value = false
        } else if (requestCode == 1001 && resultCode == Activity.RESULT_OK) {
            val msg = binding?.chatContentView?.getLastMessageByType(ChatItem.ChatMessageItem::class.java)
            msg?.let { it ->
                val count = it.item.moreMessage.size
                // The rating goes to the reply variant currently selected. An index outside
                // moreMessage, such as -1 or 3 of 3, is ignored, and a missing extra gives 0
                // stars.
                if (it.item.moreSelectIndex >= 0 && it.item.moreSelectIndex < count) {
                    val temp = it.item.moreMessage[it.item.moreSelectIndex]
                    val rate = data?.getIntExtra("stars", 0)
                    rate?.let { temp.item.star = it }
                    binding?.chatContentView?.updateMessage(it)
                    CommonStatistics.GRM_029.send("Scenes", "${chatViewModel.sceneId}", "refer1", chatViewModel.refer)
                }
            }

        } else if (requestCode == 100 && resultCode == Activity.RESULT_OK) {
            // 更新对话模式
            val modeId = data?.getLongExtra("modeId", 0)
            // Writes only a mode id that differs from the current one; a missing extra reads as 0.
            if (modeId != null && modeId != chatViewModel.selectedModIdLiveData.value) {
                (chatViewModel.selectedModIdLiveData as MutableLiveData<Long>).value = modeId
            }
        } else if (requestCode == this.REQUEST_PAY) {
            Log.w("chat", "onActivityResult REQUEST_PAY $payPending")
            // Any result for the payment request, whether success or cancel, lets openVipPayment
            // open a page again.
            payPending = false
        } else if (requestCode == 101 && resultCode == Activity.RESULT_OK) {
            logDebugMessage(this, "click from task list page")
            activity?.finish()
        }
    }

    /**
     * Registers with EventBus before the view is built. The isRegistered check stops a recreated
     * view from registering twice, which EventBus rejects with an exception.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    /**
     * Unregisters only when the fragment itself is destroyed, so bus events can still arrive while
     * the view is gone. refreshBubbles and refreshChatBg check isAdded first.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    /**
     * Detaches the list listener, the layout listeners and the audio impl, then cancels jobs added
     * with addJob such as the FlowBus listener. chatAudioImpl is lateinit, so this needs
     * handleArguments to have created it.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        binding?.chatContentView?.removeListChangeListener(changeListener)
        firstLayoutListener?.let { binding?.imageSmall?.removeOnLayoutChangeListener(it) }
        bottomHeightSync?.let { binding?.imageLarge?.removeOnLayoutChangeListener(it) }
        chatAudioImpl.release()
        cancelJobs()
    }

    override fun onPause() {
        super.onPause()
        videoImpl?.pauseVideo()
    }

    /**
     * Lets the pay launcher start a payment left pending while the page was not resumed.
     */
    override fun onResume() {
        super.onResume()
        logDebugMessage(this, "recIndex = ${chatViewModel.indexId}")
        payLauncher?.launchPayIfPending()
    }

    /**
     * Builds everything that needs the arguments and the host activity. Without an activity none
     * of the presenters or impls are made and the lateinit ones stay unset. The ad scene calls
     * need initViews to have run first, and observeFlowEvents needs the view lifecycle.
     */
    override fun handleArguments(arguments: Bundle?) {
        observeFlowEvents()
        activity?.let { activity ->
            // 初始化参数使用
            chatViewModel.initArguments(arguments)
            // 初始化实现类使用
            soulTalkChatNetViewModel = SoulTalkChatNetViewModel(activity)
            modPresenter = SoulTalkHomeChatModPresenter(this, soulTalkChatNetViewModel, chatViewModel)
            messageListPresenter = SoulTalkHomeChatMessageListPresenter(
                this,
                soulTalkChatNetViewModel,
                chatViewModel,
            )
            longClickMenuImpl = SoulTalkHomeChatLongClickMenuImpl(this, soulTalkChatNetViewModel, chatViewModel)
            itemClickImpl = SoulTalkHomeChatItemClickImpl(this, soulTalkChatNetViewModel, chatViewModel)
            chatAudioImpl = SoulTalkHomeChatAudioImpl(this, soulTalkChatNetViewModel, chatViewModel)
            videoImpl = SoulTalkHomeChatVideoImpl(this, soulTalkChatNetViewModel, chatViewModel)
            payLauncher = SoulTalkPayLauncher(this, soulTalkChatNetViewModel, chatViewModel)
            // 初始化其他
            recommendReplyList = SoulTalkChatFragment.parseRecommendReplyList(arguments)
            // Asks for this scene's exit ad flag and requests a reward ad from the chatting ad
            // scene.
            exitChatAdScene.fetchExitAdFlag(chatViewModel.sceneId)
            chattingAdScene.requestReward()
        }
    }

    /**
     * Disables input and shows the card with the given text. With useAltText the button reads as
     * the remove action and a click drops the scene; without it the button reads OK and a click
     * re-enables input as the scene allows.
     */
    fun showTakeDown(defaultText: String, useAltText: Boolean) {
        disableInputAndAudio("setTakeDown")
        binding?.let {
            it.cardBinding.root.visibility = View.VISIBLE
            it.cardBinding.textInfo.text = defaultText
            it.cardBinding.containerBtn.setText(if (useAltText) R.string.chat_take_down_remove else R.string.chat_take_down_ok)
            it.cardBinding.containerBtn.setOnClickListener { view -> onTakeDownClick(useAltText, view) }
        }
    }

    /**
     * Whatever the code, the failure is reported and input is re-enabled after the matching
     * branch. Unlisted codes show defaultMessageRes as a string resource.
     */
    fun handleResultErrorCode(code: Int, msg: String?, err: String?, defaultMessageRes: Int = R.string.network_error) {
        // Example: code 200028 opens the VIP page at position 16, and code 999 shows
        // defaultMessageRes; in both cases the report and the re-enabled input follow.
        when (code) {
            200200 -> {
                NewCustomStatistics.I94_001.send("characterId", chatViewModel.sceneId.toString())

                // Age confirmation dialog: confirming logs I94_002 and adds an empty item to the
                // list, and both buttons request a fresh layout of the root.
                CommonDialogUtil.showCommonDialog(
                    activity, getStringRes(R.string.chat_dialog_age18_continue),
                    getStringRes(R.string.chat_dialog_age18_confirm),
                    getStringRes(R.string.chat_dialog_age18_cancel), getStringRes(R.string.dialog_title_cancel), {
                        NewCustomStatistics.I94_002.send(
                            "characterId",
                            chatViewModel.sceneId.toString()
                        )
                        binding?.root?.requestLayout()
                        binding?.chatContentView?.addMessage(ChatItem.EmptyItem())
                    },
                    {
                        binding?.root?.requestLayout()
                    }, R.drawable.bg_add_age18_dialog
                )

            }

            200020 -> {
                SoulTalkChatLimitDialogUtil.showLimitModel(activity) { view ->
                    openVipPaymentForLimit()
                }
            }

            200036 -> {
                showToastRes(R.string.tip_talk_has)
            }

            200006 -> {
                showToastRes(R.string.tip_luo_buzu)
            }

            200015 -> showTakeDown(getString(R.string.chat_feng_message), true)

            200016 -> showToastRes(R.string.chat_greeting_has_sent)

            200035 -> {
                if (activity != null)
                    showToastRes(R.string.sound_tip)
            }
            200044 -> {
                // Opens the single-pay page with the fixed "10000" suffix on its URL; nothing
                // opens when no intent can be built.
                val intent = PayActivitySoulTalk.createIntent(
                    requireActivity(),
                    PageUrls.instance.getSinglePayUrl() + "10000"
                )
                if (intent != null) startActivity(intent)
            }

            200028 -> openVipPaymentForLimit()

            200002 -> {
                activity?.also {
                    // The limit dialog's button finishes the host activity.
                    SoulTalkChatLimitDialogUtil.showButtonModel(it, View.OnClickListener { view ->
                        it.finish()
                    })
                }
            }
            else -> {
                showToastRes(defaultMessageRes)
            }
        }
        HomeChatStatistics.reportConversationFailed(code, msg, err)
        enableInputAndAudio()
    }

    /**
     * Not enough credits or a paid-only feature: the VIP payment page opens.
     */
    fun openVipPaymentForLimit() {
        openVipPayment(false, 16)
    }

    /**
     * Four flags open the same single-purchase page with sceneId and the flag in the query: the
     * two IAP flags with an interstitial ad and the two with a reward ad. The reward flag shows
     * the reward card, and the interstitial flag shows the chatting ad. The
     * interstitial-with-reward flag shows the ad; its first callback always shows the reward card
     * and its second does so only when given false. Any other flag does nothing.
     */
    fun showAds(adFlag: Int) {
        logDebugMessage(this, "chatPage adFlag:$adFlag")
        if (adFlag == AdFlag.FLAG_SHOW_IAP_INTER_AD.value) { //单次购买页带插屏广告
            IapPageOpener.openIapPage(
                activity,
                3,
                "&sceneId=${chatViewModel.sceneId}&adType=$adFlag"
            )
        } else if (adFlag == AdFlag.FLAG_SHOW_REWARD_AD.value) { // 展示激励广告
            showRewardCard(adFlag)
        } else if (adFlag == AdFlag.FLAG_SHOW_INTER_AD.value) {
            chattingAdScene.show(chatViewModel.sceneId)
        } else if (adFlag == AdFlag.FLAG_SHOW_IAP.value) {// 单次购买页
            IapPageOpener.openIapPage(
                activity,
                3,
                "&sceneId=${chatViewModel.sceneId}&adType=$adFlag"
            )
        } else if (adFlag == AdFlag.FLAG_SHOW_INTER_AD_REWARD_AD.value) { // 广告带激励
            chattingAdScene.show(chatViewModel.sceneId, { showRewardCard(adFlag) }, {
                if (!it) {
                    showRewardCard(adFlag)
                }
            })
        } else if (adFlag == AdFlag.FLAG_SHOW_IAP_INTER_AD_REWARD_AD.value) { //单次购买页带激励广告
            IapPageOpener.openIapPage(
                activity,
                3,
                "&sceneId=${chatViewModel.sceneId}&adType=$adFlag"
            )
        } else if (adFlag == AdFlag.FLAG_SHOW_IAP_REWARD_AD.value) {
            IapPageOpener.openIapPage(
                activity,
                3,
                "&sceneId=${chatViewModel.sceneId}&adType=$adFlag"
            )
        }
    }

    /**
     * Ignores events for other scenes and events arriving after the fragment is detached. Type 2
     * updates the avatar frame images, and type 1 updates the bubble images and colors. With
     * isUseDefault the fields just written are blanked to "". Every row is redrawn so the change
     * shows at once, and other types are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refreshBubbles(event: RefreshBubbles?) {
        if (!isAdded || this.isDestroyed()) {
            return;
        }
        event?.apply {
            if (event.sceneId != chatViewModel.sceneId) {
                return
            }
            when(type) {
                2 ->{
                    chatViewModel.chatInitLiveData.value?.userSceneDressUp?.avatarFrame?.userImg = event.userImg
                    chatViewModel.chatInitLiveData.value?.userSceneDressUp?.avatarFrame?.robotImg = event.robotImg
                    chatViewModel.chatInitLiveData.value?.userSceneDressUp?.avatarFrame?.blackUserImg = event.blackUserImg
                    chatViewModel.chatInitLiveData.value?.userSceneDressUp?.avatarFrame?.blackRobotImg = event.blackRobotImg
                    if (event.isUseDefault) {
                        chatViewModel.chatInitLiveData.value?.userSceneDressUp?.avatarFrame?.userImg = ""
                        chatViewModel.chatInitLiveData.value?.userSceneDressUp?.avatarFrame?.robotImg = ""
                        chatViewModel.chatInitLiveData.value?.userSceneDressUp?.avatarFrame?.blackUserImg = ""
                        chatViewModel.chatInitLiveData.value?.userSceneDressUp?.avatarFrame?.blackRobotImg = ""
                    }
                    binding?.chatContentView?.notifyDataSetChanged()
                }
                1 ->{
                    chatViewModel.chatInitLiveData.value?.userSceneDressUp?.talkBubble?.userImg = event.userImg
                    chatViewModel.chatInitLiveData.value?.userSceneDressUp?.talkBubble?.robotImg = event.robotImg
                    chatViewModel.chatInitLiveData.value?.userSceneDressUp?.talkBubble?.blackUserImg = event.blackUserImg
                    chatViewModel.chatInitLiveData.value?.userSceneDressUp?.talkBubble?.blackRobotImg = event.blackRobotImg

                    chatViewModel.chatInitLiveData.value?.userSceneDressUp?.talkBubble?.colorRobot = event.colorRobot;
                    chatViewModel.chatInitLiveData.value?.userSceneDressUp?.talkBubble?.colorUser = event.colorUser;

                    chatViewModel.chatInitLiveData.value?.userSceneDressUp?.talkBubble?.audioUserColor = event.audioUserColor;
                    chatViewModel.chatInitLiveData.value?.userSceneDressUp?.talkBubble?.audioRobotColor = event.audioRobotColor;

                    if(event.isUseDefault){
                        chatViewModel.chatInitLiveData.value?.userSceneDressUp?.talkBubble?.userImg = ""
                        chatViewModel.chatInitLiveData.value?.userSceneDressUp?.talkBubble?.robotImg = ""
                        chatViewModel.chatInitLiveData.value?.userSceneDressUp?.talkBubble?.blackUserImg = ""
                        chatViewModel.chatInitLiveData.value?.userSceneDressUp?.talkBubble?.blackRobotImg = ""
                        chatViewModel.chatInitLiveData.value?.userSceneDressUp?.talkBubble?.colorRobot = "";
                        chatViewModel.chatInitLiveData.value?.userSceneDressUp?.talkBubble?.colorUser = "";

                        chatViewModel.chatInitLiveData.value?.userSceneDressUp?.talkBubble?.audioUserColor = "";
                        chatViewModel.chatInitLiveData.value?.userSceneDressUp?.talkBubble?.audioRobotColor = "";

                    }
                    binding?.chatContentView?.notifyDataSetChanged()
                }
            }
        }
    }


    /**
     * An UpdateLocalChat event for this scene restarts the chat as a first launch, which clears
     * the list and requests a new init.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refreshDeleteItem(updateLocalChat: UpdateLocalChat) {
        logDebugMessage(this, "refreshDeleteItem  " + updateLocalChat.sceneId)
        if (chatViewModel.sceneId == updateLocalChat.sceneId) {
            startNewChat(true)
        }
    }


    /**
     * Skips messages already in the user's mother language and messages already translated. The
     * item is marked translated and shows a placeholder before the request is sent, so a second
     * call during the request sends nothing. The result then replaces the placeholder.
     */
    fun handleTranslation(item: ChatItem.ChatMessageItem, language: Int, index: Int, from: String) {
        val targetLanguage = UserSession.getMotherLanguage() // 母语种类
        if (language == targetLanguage) {
            // 语言类型一致，不需要翻译
            return
        }
        if (item.item.isTranslated) {
            // 已经翻译过，跳过
            return
        }
        item.item.isTranslated = true
        item.item.translate = getString(R.string.chat_translating)
        item.item.msgListItem.language = language

        binding?.chatContentView?.updateMessage(item)

        soulTalkChatNetViewModel.translateText(
            language,
            targetLanguage,
            item.item.msgListItem.content
        ) { translated ->
            item.item.translate = translated
            binding?.chatContentView?.updateMessage(item)
        }
    }

    /**
     * Closes the parent's input at once and updates the parent's icons for the flag 500 ms later.
     */
    fun showRewardCard(adFlag: Int) {
        logDebugMessage(this, "showRewardCard adFlag:" + adFlag)
        val parentFragment = parentFragment
        if (parentFragment is SoulTalkHomeChatPageFragment) {
            parentFragment.closeInput()
        }
        binding?.root?.postDelayed({ (parentFragment as? SoulTalkHomeChatPageFragment)?.updateVisibilityOfIcons(adFlag) }, 500)
    }

    /**
     * Closes input and resets the footer's function panel; under any other parent it only logs.
     */
    fun hideKeyboard() {
        Log.w("chat","hideKeyboard parentFragment:$parentFragment")
        val parentFragment = parentFragment
        if (parentFragment is SoulTalkHomeChatPageFragment) {
            parentFragment.closeInput()
            parentFragment.footerInputView?.resetFunctionState();
        }

    }

    private var dialogHelper: DialogHelper? = null

    private var loading = false

    /**
     * Creates the background strategy and the ad scenes first, because later steps and
     * handleArguments use them. The first chat start is launched on IO and switched back to Main,
     * so it runs only after initViews has returned.
     */
    override fun initViews(view: View) {
        characterBgStrategy = SceneCharacterBgStrategy()
        chattingAdScene = ChattingAdScene()
        exitChatAdScene = ExitChatAdScene()
        initCallView()
        initMessageListView()
        chatViewModel.viewModelScope.launch(Dispatchers.IO) { initViewRoutine() }
        setupLayoutListeners()
        chatViewModel.unlockLiveData.observe(viewLifecycleOwner) { isFinish ->
            logDebugMessage(this, "introduction finished and load emotion pic")
            val info = chatViewModel.chatInitLiveData.value
            // Runs once for a newly unlocked character with a default picture: the unlock flag is
            // cleared, then the intro backgrounds replace the intro screen and the large image is
            // shown.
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

    /**
     * Pre-fills the stored nickname, or the scene name when the nickname is empty. The pattern
     * allows 1 to 25 letters, digits, spaces, underscores or hyphens, so "Ann_2" passes and a
     * 26-character name fails. Saving calls updateHeaderTitle with the card.
     */
    fun showSetNickNameDialog(item: ChatItem.TryRightsItem) {
        val init = chatViewModel.chatInitLiveData.value
        SoulTalkChatMemoryNameEditDialogFragment.newInstance(init?.robotNickname.takeUnless { it.isNullOrEmpty() } ?: init?.sceneName, "^[\\p{L}\\d\\s_-][\\p{L}\\d\\s_-]{0,24}\$",
            getString(R.string.chat_memory_dialog_title),
            getString(R.string.chat_memory_dialog_content_hint),
            getString(R.string.chat_memory_dialog_cancel_text),
            getString(R.string.chat_memory_dialog_title_text), "3").apply {
            setCancelable(false)
            setOnSaveListener { editedContent ->
                updateHeaderTitle(editedContent, item)
            }
            show(this@SoulTalkHomeChatItemFragment.childFragmentManager, tag)
            dialogHelper?.dismiss()
        }
    }

    /**
     * Clears the list and starts the chat. A first launch, or a scene the parent has no cached
     * init for, sends a request: a task init for activity scenes, which fills netLiveData and
     * chatInitLiveData, or a plain chat init, which fills only chatInitLiveData. Both results are
     * cached on the parent page. Any other start applies the cached init through applyChatInit.
     */
    fun startNewChat(firstLaunch: Boolean = false, restart: Boolean = false, showLoading: Boolean = true) {
        // This guard makes repeated calls no-ops while chatStarting stays true.
        if (chatStarting) return
        chatStarting = true
        HomeChatStatistics.setLoadStartTime(System.currentTimeMillis())
        chatViewModel.setFirstLaunch(firstLaunch)
        chatViewModel.setRestart(restart)
        setTaskGroupVisible(true)
        binding?.apply {
            chatContentView?.clearAllData()
        }
        chatViewModel.setLastSceneId(0)
        val fragment = parentFragment as? SoulTalkHomeChatPageFragment
        val initInfo = fragment?.getInitInfo(chatViewModel.sceneId)
        if (firstLaunch || initInfo == null) {
            // The intro screen is shown only on a first launch of a character that has just been
            // unlocked.
            if (shouldShowIntroBackground(firstLaunch)) {
                binding?.imageLarge?.setImageResource(R.drawable.intro_screen)
                binding?.imageSmall?.bindDistinctUntilChanged(chatViewModel.getCharacterUrl())
            }
            if (chatViewModel.isActivityScene()) {
                val taskInfo = chatViewModel.activityId
                logDebugMessage(this, "request task initInfo chatViewModel.activityId:$taskInfo")
                val requestTaskInfo =
                    SoulTalkChatNetViewModel.RequestTaskInfo(
                        chatViewModel.sceneId,
                        chatViewModel.modId,
                        chatViewModel.homepageType,
                        lifeCycleFirstCall,
                        if (showLoading) 1 else 0,
                        chatViewModel.activityId,
                        chatViewModel.taskId,
                        if (chatViewModel.canShowTryRights()) 1 else 0)
                soulTalkChatNetViewModel.requestTaskInit(requestTaskInfo, { result ->
                    chatViewModel.netLiveData.value = result
                    chatViewModel.chatInitLiveData.value = result?.chatInit
                    (parentFragment as? SoulTalkHomeChatPageFragment)?.setSceneInitInfo(chatViewModel.sceneId, result?.chatInit)
                    forwardUpdateHeader()
                }, { error ->
                    error?.let {
                        HomeChatStatistics.reportConversationLoadFail("init", chatViewModel, it)
                    }
                    // A failed task init still publishes null, so the task observer applies
                    // updateTaskUi's defaults; chatInitLiveData keeps its previous value.
                    chatViewModel.netLiveData.value = null
                })
            } else {
                soulTalkChatNetViewModel.initChat(chatViewModel.sceneId, chatViewModel.modId, chatViewModel.homepageType, lifeCycleFirstCall, if (showLoading) 1 else 0, {
                    chatViewModel.chatInitLiveData.value = it
                    (parentFragment as? SoulTalkHomeChatPageFragment)?.setSceneInitInfo(chatViewModel.sceneId, it)
                    forwardUpdateHeader()
                }, { error ->
                    HomeChatStatistics.reportConversationLoadFail("init", chatViewModel, error)
                    // A failed plain init publishes null, which makes handleInitInfo show the
                    // message card with an OK button.
                    chatViewModel.chatInitLiveData.value = null
                })
            }
        } else {
            // The cached init is posted to the root view, so it is applied after the list was
            // cleared above.
            binding?.root?.post {
                applyChatInit(this, initInfo)
            }
        }
        // Only the first init request after launch is sent with 1
        lifeCycleFirstCall = 0
    }

    private fun shouldShowIntroBackground(firstLaunch: Boolean): Boolean {
        return chatViewModel.isCharacterUnlocked() && firstLaunch
    }

    /**
     * Removes earlier observers first, so repeated activation leaves only one. On each refresh, a
     * recoverable chat clears its recovery scene, restarts through onPayResult and leaves the
     * recovering state; any exception thrown in there is caught.
     */
    private fun registerChatRecovery() {
        LoginLiveData.refreshState.removeObservers(viewLifecycleOwner)
        LoginLiveData.refreshState.observe(viewLifecycleOwner) {
            Log.w("chat", "registerChatRecovery ${chatViewModel.isRecoverable()}")
            try {
                if (chatViewModel.isRecoverable()) {
                    chatViewModel.setRecoverySceneId(0)
                    onPayResult(true)
                    chatViewModel.setRecovering(false)
                }
            } catch (e: Exception) {
            }
        }
    }

    /**
     * Every login result restarts the chat through onPayResult except one whose second value is
     * "singlepay"; a null result also restarts it.
     */
    private fun registerVipChange() {
        LoginLiveData.loginResult.observe(viewLifecycleOwner) { result ->
            val key = result?.second
            Log.w("chat", "registerVipChange changeRestartNewChat ${loading}")
            if (key != "singlepay") {
                onPayResult()
                loading = false
            }
        }
    }

    /**
     * Computes the drawable's average color pair through getHSBColor and stores it in the view
     * model before telling the listeners.
     */
    private fun setBottomBackground(drawable: Drawable) {
        getHSBColor(drawable, 40) { avgColorPair ->
            chatViewModel.avgColor = avgColorPair
            invokeBackgroundColorChange()
        }
    }

    private fun invokeBackgroundColorChange() {
        onBackgroundColorChange.invoke()
    }

    lateinit var exitChatStrategy: ExitChatAdScene

    private lateinit var chatModPresenter: SoulTalkHomeChatModPresenter

    val callClickLiveData
        get() = chatViewModel.callClickLiveData

    val chatEventLiveData
        get() = chatViewModel.chatMessageEvent

    val toastLiveData
        get() = chatViewModel.toastLiveData

    /**
     * Loads the newest history starting at msgId 0. A record is handled by
     * RemoteRecordDataCallback through runOnResume, while a null record clears the busy flag
     * directly. Errors are only logged.
     */
    private fun getRemoteRecordData() {
        soulTalkChatNetViewModel.fetchMessageRecords(
            chatViewModel.sceneId,
            0L,
            { record: SoulTalkMessageRecordList? ->
                if (record != null) runOnResume(RemoteRecordDataCallback(record, this)) else forwardSetBusy(false)
            }
        ) { error: NetError ->
            runOnResume { logDebugMessage("getRemoteRecordData error: $error") }
        }
    }

    /**
     * A call that ends with hang-up info adds a hang-up message to the list; null info is ignored.
     */
    private fun dispatchHybridAction(hangUpInfo: HangUpInfo?) {
        if (hangUpInfo == null) return
        messageListPresenter?.addHangUpMessage(hangUpInfo)
    }

    private fun dispatchChatMessage(message: InspirationMessage) {
        messageListPresenter?.handleSendText(message.msgText, false, message.msgId)
    }

    /**
     * Each call click stops chat audio before the call starts, reports the preview, and listens
     * for the call's hang-up info to add it to the list.
     */
    private fun initCallView() {
        chatViewModel.callClickLiveData.observe(viewLifecycleOwner) {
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
        messageListPresenter?.addEditedMessage(id, content)
    }

    fun onItemShown() {}

    override fun loadData() {
        startNewChat()
    }

    /**
     * Callers may be on any thread, so the update moves to the UI thread; without an activity it
     * is dropped.
     */
    fun postAudioStatus(audioStatus: Int) {
        activity?.runOnUiThread { updateAudioStatus(this, audioStatus) }
    }

    fun notifyParentPage() {
        (parentFragment as? SoulTalkHomeChatPageFragment)?.markSceneNeedRefresh()
    }

    /**
     * Posted to the content layout, so it applies on the next frame; before the view exists
     * nothing happens.
     */
    fun postBottomHeight(visible: Boolean, height: Int) {
        binding?.contentLayout?.post { applyBottomHeight(this, height, visible) }
    }

    fun onItemHidden() {}

    /**
     * Posted like postBottomHeight; the keyboard state therefore changes a frame after the caller
     * reports it.
     */
    fun postKeyboardHeight(height: Int, bottomHeight: Int) {
        binding?.contentLayout?.post { onKeyboardHeightChanged(this, height, bottomHeight) }
    }

    fun playAudioUrl(url: String) {
        chatAudioImpl.playAudioUrl(url)
    }

    fun showRegenerateIcon(isShowRegenerateIconAnimation: Boolean) {
        activity?.runOnUiThread { updateRegenerateIcon(this, isShowRegenerateIconAnimation) }
    }

    fun getChatBgFile(fileName: String): File {
        return PhotoFileUtils.getPhotoFile(PhotoId.CHAT_BG_IMAGE, fileName)
    }

    fun playItemAudio(item: ChatItem.ChatModelItem, autoPlay: Boolean) {
        chatAudioImpl.playAudio(item, autoPlay)
    }

    fun onPositionChanged(position: Int) {}

    /**
     * Sends through the presenter. An evaluation reply updates the score, scene status, unlock
     * flag and success flag in the view model. A task that is still running then refreshes the
     * task progress, and a task that has succeeded or failed goes to handleTaskEvaluate. A reply
     * with no evaluation changes nothing here.
     */
    fun handleSendText(text: String?, isResend: Boolean = false, messageId: Long = -1L) {
        messageListPresenter?.handleSendText(text, isResend, messageId) { evaluate: SoulTalkActivityChatEvaluate? ->
            if (evaluate != null) {
                chatViewModel.evaluate = evaluate
                chatViewModel.updateTaskScore(evaluate.taskScore)
                chatViewModel.updateSceneStatus(evaluate.sceneStatus)
                chatViewModel.updateShowUnlockScene(evaluate.showUnLockScene)
                chatViewModel.updateTaskSuccess(evaluate.isTaskSuccess())
                logDebugMessage("currentChatEvaluate:" + chatViewModel.evaluate?.taskScore)
                // A task that has neither succeeded nor failed is still running
                if (!evaluate.isTaskSuccess() && !evaluate.isTaskFailed()) {
                    logDebugMessage("chatEvaluate is in tasking")
                    updateTaskProgress(
                        chatViewModel.activityTaskTotalNum,
                        chatViewModel.completedTaskCount,
                        chatViewModel.taskScore,
                        chatViewModel.sceneStatus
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
            setBackground()
        }
    }

    /** Told true while the opening video covers the chat and false once it is closed. */
    var onVisibilityChange: ((Boolean) -> Unit)? = null

    fun setOnLoadStateChange(listener: ((Boolean) -> Unit)?) {
        onVisibilityChange = listener
    }

    /**
     * The opening video has started or was skipped: the cover shown meanwhile goes away.
     */
    fun onResumeHook() {
        binding?.secondStatusView?.visibility = View.GONE
    }

    /**
     * A valid init arrived: a take-down shown before is cleared and input works again.
     */
    private fun forwardRelease() {
        binding?.cardBinding?.root?.visibility = View.GONE
        enableInputAndAudio()
    }

    private fun forwardUpdateView() {
        if (chatViewModel.isActivityScene()) initActivityView() else hideTaskUi()
    }

    private fun refreshInput(enabled: Boolean) {
        if (enabled) enableInputAndAudio() else disableInputAndAudio("refreshInput")
    }

    /**
     * Same request as getRemoteRecordData, except that errors go to RemoteRecordErrorCallback
     * through runOnResume instead of only being logged.
     */
    private fun requestRemoteRecords() {
        soulTalkChatNetViewModel.fetchMessageRecords(chatViewModel.sceneId, 0L, { record ->
            if (record != null) runOnResume(RemoteRecordDataCallback(record, this)) else forwardSetBusy(false)
        }) { error ->
            runOnResume(RemoteRecordErrorCallback(this, error))
        }
    }

    /**
     * A null drawable clears the stored background but keeps the last average color, since
     * setBottomBackground runs only for a real drawable.
     */
    fun forwardBackgroundDrawable(drawable: Drawable?) {
        chatViewModel.updateBackgroundDrawable(drawable)
        drawable?.let { setBottomBackground(it) }
    }

    /**
     * The events background was saved on the server: it is shown and the pending action runs.
     */
    private fun backgroundSetResultCallback(): (Boolean, Int) -> Unit = { success, _ ->
        if (success) {
            setBackground()
            chatViewModel.setBackgroundResultAction.invoke()
            LoginLiveData.pendingState.value = true
        }
    }

    private fun forwardUpdateHeader() {
        (parentFragment as? SoulTalkHomeChatPageFragment)?.setTopInfoName(
            SoulTalkChatInitFormatter.getDisplayName(chatViewModel.chatInitLiveData.value)
        )
    }

    /**
     * The task stage icon opens the activity's task list.
     */
    private fun onViewClick(view: View) {
        val url = PageUrls.instance.taskListUrl + "&sceneId=" + chatViewModel.sceneId + "&activityId=" + chatViewModel.activityId
        DeepLinkUtil.createIntent(view.context, url)?.let { view.context.startActivity(it) }
    }

    /**
     * Started off the main thread from initViews; the chat itself starts on the main thread.
     */
    private suspend fun initViewRoutine() {
        withContext(Dispatchers.Main) {
            startNewChat(true)
        }
    }

    /** Text the page sends into this chat (typed or picked from the inspiration panel). */
    val sendMessageLiveData
        get() = chatViewModel.sendTextEvent

    /** A drag to another scene pauses the opening video of this one. */
    fun onPageScrollStateChanged(state: Int) {
        if (state == ViewPager2.SCROLL_STATE_DRAGGING) videoImpl?.pauseVideo()
    }

    fun scrollToPosition(position: Int) {
        binding?.chatContentView?.recyclerView?.scrollToPosition(position)
    }

    /** The screen may be cleared only while no reply is being received. */
    fun canClearScreen(): Boolean = binding?.chatContentView?.lastMessageIsLoading == false

    fun forwardGetChatViewModel(): ChatViewModel = chatViewModel

    fun forwardGetBinding(): SoulTalkChatItemBinding? = binding

    fun forwardGetCharacterBgStrategy(): SceneCharacterBgStrategy = characterBgStrategy

    /**
     * Marks a chat (re)start as running; startNewChat does nothing while it is set, and the
     * message list callbacks clear it once the list is in.
     */
    fun forwardSetBusy(busy: Boolean) {
        chatStarting = busy
    }

    /**
     * No remote history: the list falls back to the messages the init info carries.
     */
    fun forwardUpdateState() {
        updateChatList()
    }

    /**
     * Passes false for firstLaunch, so a scene whose init the parent already cached is refreshed
     * without a new init request.
     */
    fun refreshChat(restart: Boolean = false, showLoading: Boolean = true) {
        startNewChat(false, restart, showLoading)
    }

    /**
     * Emotion change from the list: background and character are replaced by the message's own.
     */
    fun updateChatInfo(locationPic: String?, characterPic: String?, emotion: String?, location: String?, preload: Boolean = false) {
        logDebugMessage(this, "updateChatInfo emotion:$emotion location:$location")
        characterBgStrategy.characterLocationBgChanged(locationPic, characterPic, binding?.imageSmall, binding?.imageLarge, updateLocationAndEmotionBgCallback(preload, emotion, location))
    }

    private fun updateLocationAndEmotionBgCallback(preload: Boolean?, emotionId: String?, emotionType: String?): () -> Unit = {
        logDebugMessage(this, "background changed preload:$preload emotion:$emotionId type:$emotionType")
    }

    /**
     * True for VISIBLE and INVISIBLE alike, and also true before the view exists, because a null
     * binding never compares equal to GONE.
     */
    fun isCoverImageShown(): Boolean {
        return binding?.secondStatusView?.visibility != View.GONE
    }

    /**
     * Keeps the target view at least as tall as the view whose layout changed.
     */
    class MinHeightLayoutChangeListener(private val targetView: View) : View.OnLayoutChangeListener {
        /**
         * Applies the same grow-only rule as LayoutHeightKeeper: a target at 300 px whose source
         * lays out at 500 px becomes 500 px, while a 200 px layout leaves it at 300.
         */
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

}
