package cc.prinoza.starcrowd.ui.homechat

import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.util.Log
import android.view.View
import androidx.lifecycle.viewModelScope
import cc.prinoza.starcrowd.R
import cc.prinoza.starcrowd.base.BaseFragment
import cc.prinoza.starcrowd.ext.logDebugMessage
import cc.prinoza.starcrowd.statistics.CommonStatistics
import cc.prinoza.starcrowd.ui.chat.ChatViewModel
import cc.prinoza.starcrowd.ui.chat.SoulTalkChatNetViewModel
import cc.prinoza.starcrowd.ui.chat.content.ChatItem
import cc.prinoza.starcrowd.ui.chat.widgtes.TaskUnlockDialogFragment
import cc.prinoza.starcrowd.ui.homechat.impl.SoulTalkHomeChatAudioImpl
import cc.prinoza.starcrowd.ui.homechat.impl.SoulTalkHomeChatVideoImpl
import cc.prinoza.starcrowd.ui.homechat.impl.SoulTalkPayLauncher
import cc.prinoza.starcrowd.ui.homechat.presenter.SoulTalkHomeChatMessageListPresenter
import app.ui.binding.SoulTalkChatItemBinding
import kotlinx.coroutines.launch

class SoulTalkHomeChatItemFragment : BaseFragment() {


    // Grows the target view's height to the laid-out height, never shrinks it.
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
            val lp = targetView.layoutParams
            if (lp != null) {
                val current = lp.height
                val newHeight = bottom - top
                Log.w("layout", "layout $current $newHeight ")
                // LayoutParams.MATCH_PARENT and WRAP_CONTENT are negative, so the first pass
                // always replaces them with a fixed pixel height. For example, a height of 0 laid
                // out at 640 becomes 640, and a later 500 leaves it at 640.
                if (lp.height < newHeight) {
                    lp.height = newHeight
                    // Changing layoutParams alone does not re-measure the view, so a new pass is
                    // requested.
                    targetView.requestLayout()
                }
            }
        }
    }
    private var binding: SoulTalkChatItemBinding? = null

    private var messageListPresenter: SoulTalkHomeChatMessageListPresenter? = null
    private var chatImpl: SoulTalkPayLauncher? = null
    private var videoImpl: SoulTalkHomeChatVideoImpl? = null
    private lateinit var soulTalkChatNetViewModel: SoulTalkChatNetViewModel
    private var audioImpl: SoulTalkHomeChatAudioImpl? = null

    private var active = false

    private var onInputReset: (String) -> Unit = {}

    /**
     * The owner is the grandparent fragment. requireParentFragment throws if this fragment is not
     * nested two levels deep when first accessed.
     */
    val chatViewModel: ChatViewModel by lazyViewModel({ requireParentFragment().requireParentFragment() }) {
        ChatViewModel.FactoryProvider.getFactory { requireContext() }
    }

    private fun updateInputLayout(
        freeCount: Int,
        valueLoveCount: Int,
        allQuestionsAnswered: Int,
        paywayEnable: Int
    ) {
        updateTaskIcon(valueLoveCount, freeCount)
        updateHeartProgress(allQuestionsAnswered)
    }

    companion object {

        fun forwardToHost(index: Int) {
            setSharedIndex(index)
        }
        private fun applyBottomHeight(
            fragment: SoulTalkHomeChatItemFragment,
            bottomHeight: Int,
            isShown: Boolean
        ) {

            // Setting the height has no effect until the requestLayout below, so the logged height
            // is still the old one.
            fragment.binding?.avatarOverlay?.layoutParams?.height = bottomHeight

            Log.e(
                "HomeChatItemFragment",
                "onBottomViewChange : isShow: ${isShown},  ${fragment.binding?.avatarOverlay?.height} from (bottomHeight: ${bottomHeight})"
            )

            fragment.binding?.avatarOverlay?.requestLayout()
        }

        private fun onKeyboardHeightChanged(
            fragment: SoulTalkHomeChatItemFragment,
            keyBoardHeight: Int,
            bottomHeight: Int
        ) {
            // Negative keyboard heights are passed on as 0. The expanded state is true only for a
            // positive height.
            fragment.chatViewModel.setMessageCount(maxOf(keyBoardHeight, 0))
            fragment.chatViewModel.setSceneLoaded(keyBoardHeight > 0)
            val isExpand = keyBoardHeight > 0
            Log.e(
                "HomeChatItemFragment",
                "onKeyboardHeightChanged : keyBoardHeight:$keyBoardHeight , bottomHeight: $bottomHeight)"
            )
            // Without a context, such as when detached, the background is left unchanged.
            fragment.context?.let {
                fragment.binding?.avatarOverlay?.background =
                    if (isExpand) ColorDrawable(it.resources.getColor(R.color.color_FFF5EDFB)) else ColorDrawable(Color.TRANSPARENT)
            }
        }

        private fun updateRegenerateIcon(
            fragment: SoulTalkHomeChatItemFragment,
            showRetryAnimation: Boolean
        ) {
            fragment.binding?.chatContentView?.getLastMessageByType(ChatItem.ChatMessageItem::class.java)
                ?.let {
                    // The message is redrawn only when the flag actually changes.
                    if (showRetryAnimation != it.item.isShowRegenerateIconAnimation) {
                        it.item.isShowRegenerateIconAnimation = showRetryAnimation
                        fragment.binding?.chatContentView?.updateMessage(it)
                    }
                }
        }
    }

    private fun applyDressUp(item: ChatItem.TryRightsItem) {
        // Without rights, no request is made and nothing changes.
        item.rights?.let {
            soulTalkChatNetViewModel.fetchConversationDressup(
                chatViewModel.getSceneId(),
                it.goodsID
            ) { rightsSuccess, data ->
                contentPresenter?.dismissWaitingDialog()
                // Each missing field in the response is stored as an empty string, not left at its
                // previous value.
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
                    // Bubbles already on screen are rebound so they pick up the new dress-up
                    // images and colours.
                    getBinding()?.chatContentView?.notifyDataSetChanged()
                    item.count = 3
                    getBinding()?.chatContentView?.updateMessage(item)
                    val editable = ChatItem.EditableTextItem(getString(R.string.try_vip_pre_msg))
                    getBinding()?.chatContentView?.addMessageWithoutAnim(editable)
                    CommonStatistics.HS1_025.send(
                        "rightId",
                        item.id.toString(),
                        "Scenes",
                        chatViewModel.getSceneId().toString()
                    )
                } else {
                    // On failure, the config and the item are left untouched.
                    showToastRes(R.string.toast_try_vip_failed)
                }
            }
        }
    }

    private fun removeLastMeMessage() {
        binding?.chatContentView?.apply {
            findLastMeMessage()?.let {
                removeCheckedMessages(it)
                // The removed message's text is handed to the input so the user can edit and
                // resend it.
                onInputReset.invoke(it.item.msgListItem.content)
            }
        }
    }

    private val changeListener = object : SoulTalkHomeChatPageFragment.ChangeListener {
        override fun onModeChange(newChatMode: SoulTalkHomeChatPageFragment.ChatMode) {

        }
    }


    private fun replaceLottieImg(resource: Bitmap) {
        logDebugMessage(
            this,
            "replaceLottieImg replaceLottieFinished:" + active + " resource:" + resource
        )
        // The flag lets this run at most once per fragment. Later bitmaps are ignored even if the
        // first call found no host page.
        if (active) return
        ((parentFragment as? SoulTalkHomeChatPageFragment)?.binding?.topLottieView)?.apply {
            chatViewModel.viewModelScope.launch {
                val type = if (chatViewModel.isActivitySpecialRole()) {
                    TaskUnlockDialogFragment.TASK_SPECIAL_CHARACTER_UNLOCK_ANIM
                } else {
                    TaskUnlockDialogFragment.TASK_NORMAL_CHARACTER_UNLOCK_ANIM
                }
                setAnimation(type.animUrl)
                setImageAssetsFolder(type.imageAssetsFolder)
                if (type == TaskUnlockDialogFragment.TASK_SPECIAL_CHARACTER_UNLOCK_ANIM) {
                    logDebugMessage(
                        this,
                        "TASK_SPECIAL_CHARACTER_UNLOCK_ANIM image_3 resource:" + resource
                    )
                    // The bitmap can only be swapped once the composition has loaded, so the
                    // replacement waits for this callback instead of running right after
                    // setAnimation.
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

        // This is set synchronously, before the launched block has run.
        active = true
    }
}
