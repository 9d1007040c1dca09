package cc.prinoza.starcrowd.ui.homechat

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.transition.Fade
import android.util.Log
import android.view.View
import androidx.fragment.app.activityViewModels
import cc.prinoza.starcrowd.base.BaseFragment
import cc.prinoza.starcrowd.base.CustomApplication
import cc.prinoza.starcrowd.common.network.SoulTalkActivityChatEvaluate
import cc.prinoza.starcrowd.common.network.SoulTalkChatInit
import cc.prinoza.starcrowd.common.network.common.ChatRecommendReplyList
import cc.prinoza.starcrowd.ext.logDebugMessage
import cc.prinoza.starcrowd.newads.scenes.ChattingAdScene
import cc.prinoza.starcrowd.newads.scenes.ExitChatAdScene
import cc.prinoza.starcrowd.ui.chat.ChatViewModel
import cc.prinoza.starcrowd.ui.chat.MessageMapper
import cc.prinoza.starcrowd.ui.chat.SoulTalkChatNetViewModel
import cc.prinoza.starcrowd.ui.chat.widgtes.TaskFeedbackDialogFragment
import cc.prinoza.starcrowd.ui.chat.widgtes.TaskUnlockDialogFragment
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import app.ui.binding.SoulTalkChatItemBinding
import java.util.Collections
import kotlin.collections.last

class SoulTalkHomeChatItemFragment : BaseFragment() {

    private var binding: SoulTalkChatItemBinding? = null
    private var recommendReplyList: ChatRecommendReplyList? = null
    private lateinit var soulTalkChatNetViewModel: SoulTalkChatNetViewModel

    private var taskUnlockDialog: TaskUnlockDialogFragment? = null
    private var characterUnlocked = false
    private var pendingRefresh = false

    private var onEnabledUpdate: (Boolean, String) -> Unit = { _, _ -> }

    private var onInputReset: (String) -> Unit = { }

    private val chatViewModelLazy: Lazy<ChatViewModel> = activityViewModels()

    lateinit var chattingAdScene: ChattingAdScene
    lateinit var exitChatAdScene: ExitChatAdScene

    // Grows the target view's height to the observed layout height; never shrinks it.
    class LayoutHeightKeeper(private val targetView: View) : View.OnLayoutChangeListener {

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
            // A view without layout params is left alone. The observed height is bottom - top,
            // e.g. 1452 - 300 = 1152.
            targetView.layoutParams?.let { lp ->
                val height = bottom - top
                Log.w("layout", "layout ${lp.height} $height ")
                // Grow only, and call requestLayout only when the height actually changes, so the
                // layout pass this triggers does not start another pass.
                if (lp.height < height) {
                    lp.height = height
                    targetView.requestLayout()
                }
            }
        }
    }

    private fun initActivityView() {
        logDebugMessage(this, "initActivityView")
        chatViewModel.activityInfo.let { info ->
            val isActivity = info?.activityTaskSort == chatViewModel.activityTaskTotal
            (if (isActivity) {
                // Glide.with(this) ties the request to this fragment's lifecycle, and the bitmap
                // is decoded at 922x1452 before it is forwarded as the chat background.
                Glide.with(this)
                    .asBitmap()
                    .load(chatViewModel.activityInfo?.activityImgUrl)
                    .override(922, 1452)
                    .into(object : CustomTarget<Bitmap>() {
                        override fun onLoadCleared(placeholder: Drawable?) {

                        }

                        override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                            logDebugMessage(this, "loadBitmap finish url:${chatViewModel.activityInfo?.activityImgUrl}")
                            forwardChatBackground(this@SoulTalkHomeChatItemFragment, resource)
                        }
                    })

            } else {
                chatViewModel.activityInfo?.let { info ->
                    info.activityImgUrl?.let { url ->
                        logDebugMessage(this, "downloadOnly: $url")
                        // The application context keeps this preload from being cancelled when the
                        // fragment goes away, so the image is already cached later.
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
                setAnimation(TaskUnlockDialogFragment.animConfigs.animUrl)
                setImageAssetsFolder(TaskUnlockDialogFragment.animConfigs.imageAssetsFolder)
                // When the bottom animation ends, the top one takes over. The parent is looked up
                // again at that moment, so a detached fragment simply does nothing.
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
        // While a response is awaited, the unlock animation plays. Otherwise the task has ended,
        // and feedback is shown.
        if (chatViewModel.isAwaitingResponse) {
            logDebugMessage(this, "character unlock")
            hideKeyboard()
            (parentFragment as? SoulTalkHomeChatPageFragment)?.binding?.badgeFrame?.run {
                // The badge frame is shown over the page, and its touches go through consumeTouch
                // while the unlock animation plays.
                setOnTouchListener { view, event ->
                    consumeTouch(view, event)
                }
                visibility = View.VISIBLE
            }
            (parentFragment as? SoulTalkHomeChatPageFragment)?.binding?.bottomLottieView?.run {
                visibility = View.VISIBLE
                playAnimation()
            }
        } else {
            logDebugMessage(this, "task finished suc or failed")
            TaskFeedbackDialogFragment().apply {
                // The user cannot dismiss this with back or an outside tap.
                isCancelable = false
                show(this@SoulTalkHomeChatItemFragment.childFragmentManager, "TaskFeedbackDialog")
            }
        }
    }

    private fun updateChatList() {
        chatViewModel.run {
            // The hard cast throws if chatInitLiveData holds a null or any other type, so call
            // this only after a SoulTalkChatInit has been posted.
            msgListLiveData.postValue(
                MessageMapper.buildMessageList(chatInitLiveData.getValue() as SoulTalkChatInit)
            )
        }

    }

    /**
     * With an activity task the list is always emptied and the task group hidden, whether or not
     * the cache is ignored.
     */
    private fun initMessageListData() {
        if (chatViewModel.isIgnoreCache) {
            logDebugMessage(this, "initMessageListData isInActivityMode:${chatViewModel.hasActivityTask()}")
            if (chatViewModel.hasActivityTask()) {
                chatViewModel.run {
                    msgListLiveData.postValue(Collections.emptyList())
                }
                setTaskGroupVisible(false)
            } else {
                getRemoteRecordData()
            }
        } else {
            if (chatViewModel.hasActivityTask()) {
                chatViewModel.run {
                    msgListLiveData.postValue(
                        Collections.emptyList()
                    )
                }
                setTaskGroupVisible(false)
            } else {
                // The cached scene record is used only if it exists, is non-empty and its r_2.X
                // message id passes isLastMessage. Otherwise the records are fetched remotely.
                soulTalkChatNetViewModel.findSceneItem(chatViewModel.sceneId) { sceneItem ->
                    if (sceneItem == null
                        || sceneItem.recentMsgRecord.isNullOrEmpty()
                        || !chatViewModel.isLastMessage(sceneItem.recentMsgRecord.last().msgId)
                    ) {
                        requestRemoteRecords(this@SoulTalkHomeChatItemFragment)
                    } else {
                        // Posting is deferred until the fragment is resumed, because the lookup
                        // answers through a callback.
                        runOnResume {
                            chatViewModel.msgListLiveData.postValue(sceneItem.recentMsgRecord)
                        }
                    }
                }
            }
        }
    }

    private fun showTaskUnlockDialog() {
        // While the field is set, no second unlock dialog is created.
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
}
