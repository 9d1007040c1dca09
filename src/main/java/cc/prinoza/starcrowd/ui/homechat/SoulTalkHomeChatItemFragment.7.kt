package cc.prinoza.starcrowd.ui.homechat

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.MutableLiveData
import app.auth.LoginLiveData
import app.ui.binding.SoulTalkChatItemBinding
import cc.prinoza.starcrowd.R
import cc.prinoza.starcrowd.base.BaseFragment
import cc.prinoza.starcrowd.common.PageUrls
import cc.prinoza.starcrowd.common.network.SoulTalkChatInit
import cc.prinoza.starcrowd.common.network.common.ChatRecommendReplyList
import cc.prinoza.starcrowd.enums.AdFlag
import cc.prinoza.starcrowd.ext.cancelJobs
import cc.prinoza.starcrowd.ext.getStringRes
import cc.prinoza.starcrowd.ext.logDebugMessage
import cc.prinoza.starcrowd.pay.IapPageOpener
import cc.prinoza.starcrowd.pay.PayActivitySoulTalk
import cc.prinoza.starcrowd.statistics.CommonStatistics
import cc.prinoza.starcrowd.statistics.NewCustomStatistics
import cc.prinoza.starcrowd.ui.chat.ChatViewModel
import cc.prinoza.starcrowd.ui.chat.SoulTalkChatFragment
import cc.prinoza.starcrowd.ui.chat.SoulTalkChatNetViewModel
import cc.prinoza.starcrowd.ui.chat.content.ChatItem
import cc.prinoza.starcrowd.ui.chat.util.SoulTalkChatLimitDialogUtil
import cc.prinoza.starcrowd.ui.chat.util.saveSceneData
import cc.prinoza.starcrowd.ui.chat.util.uploadImage
import cc.prinoza.starcrowd.ui.homechat.impl.SoulTalkHomeChatAudioImpl
import cc.prinoza.starcrowd.ui.homechat.impl.SoulTalkHomeChatItemClickImpl
import cc.prinoza.starcrowd.ui.homechat.impl.SoulTalkHomeChatLongClickMenuImpl
import cc.prinoza.starcrowd.ui.homechat.impl.SoulTalkHomeChatVideoImpl
import cc.prinoza.starcrowd.ui.homechat.impl.SoulTalkPayLauncher
import cc.prinoza.starcrowd.ui.homechat.presenter.SoulTalkHomeChatMessageListPresenter
import cc.prinoza.starcrowd.ui.homechat.presenter.SoulTalkHomeChatModPresenter
import cc.prinoza.starcrowd.utils.CommonDialogUtil
import org.greenrobot.eventbus.EventBus

class SoulTalkHomeChatItemFragment : BaseFragment() {
    var binding: SoulTalkChatItemBinding? = null
        private set
    private lateinit var messageListPresenter: SoulTalkHomeChatMessageListPresenter
    private var chatImpl: SoulTalkPayLauncher? = null
    private var videoImpl: SoulTalkHomeChatVideoImpl? = null
    private var recommendReplyList: ChatRecommendReplyList? = null
    private lateinit var soulTalkChatNetViewModel: SoulTalkChatNetViewModel
    private lateinit var modPresenter: SoulTalkHomeChatModPresenter
    private lateinit var longClickMenuImpl: SoulTalkHomeChatLongClickMenuImpl
    private lateinit var itemClickImpl: SoulTalkHomeChatItemClickImpl
    private lateinit var chatAudioImpl: SoulTalkHomeChatAudioImpl
    val chatViewModel: ChatViewModel by viewModels()
    private var payPending = false
    private var firstLayoutListener: LayoutHeightKeeper? = null
    private var bottomHeightSync: LayoutHeightKeeper? = null
    private var active: Boolean = false
    private var onBackgroundColorChange: () -> Unit = {}
    private var onInitInfoUpdate: () -> Unit = {}
    private var onEnabledUpdate: (Boolean, String) -> Unit = { _, _ -> }
    private var onInputReset: (String) -> Unit = {}
    private val REQUEST_PAY: Int
    override fun createContentView(inflater: LayoutInflater, container: ViewGroup?): View? {
        binding = SoulTalkChatItemBinding.inflate(inflater)
        return binding?.root
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == 1004 && resultCode == Activity.RESULT_OK) {
            val filePath = data?.getStringExtra("RESULT_DATA_FILE_PATH")
            uploadImage(activity, filePath, chatViewModel.sceneId) { file, _ ->
                if (activity?.isFinishing == true) {
                    return@uploadImage
                }
                if (activity?.isDestroyed == true) {
                    return@uploadImage
                }
                val chatInit: SoulTalkChatInit? = chatViewModel.chatInitLiveData?.value
                // A null chatInit or an empty events background image takes the local branch: the
                // image path is saved and the background applied here.
                if (chatInit?.eventsBackgroundImg.orEmpty().isNotEmpty()) {
                    soulTalkChatNetViewModel.savePictaskEvent(
                        chatViewModel.sceneId,
                        0,
                        avatarUploadCallback(this, file)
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
            // Only the most recent chat message item is rated; without one nothing changes.
            val msg = binding?.chatContentView?.getLastMessageByType(ChatItem.ChatMessageItem::class.java)
            msg?.let { it ->
                val count = it.item.moreMessage.size
                // The selected index must lie in 0 until the list size; -1 or an empty list leaves
                // the message untouched.
                if (it.item.moreSelectIndex >= 0 && it.item.moreSelectIndex < count) {
                    val temp = it.item.moreMessage[it.item.moreSelectIndex]
                    // Without a "stars" extra the rating becomes 0; only a null data intent leaves
                    // the star unchanged.
                    val rate = data?.getIntExtra("stars", 0)
                    rate?.let { temp.item.star = it }
                    binding?.chatContentView?.updateMessage(it)
                    CommonStatistics.GRM_029.send("Scenes", "${chatViewModel.sceneId}", "refer1", chatViewModel.refer)
                }
            }

        } else if (requestCode == 100 && resultCode == Activity.RESULT_OK) {
            // 更新对话模式
            val modeId = data?.getLongExtra("modeId", 0)
            // A missing "modeId" extra reads as 0. The value is written only when it differs, so
            // observers are not notified for an unchanged mode. The cast requires the exposed
            // LiveData to be mutable.
            if (modeId != null && modeId != chatViewModel.timestampLiveData.value) {
                (chatViewModel.timestampLiveData as MutableLiveData<Long>).value = modeId
            }
        } else if (requestCode == this.REQUEST_PAY) {
            Log.w("chat", "onActivityResult REQUEST_PAY $payPending")
            // Cleared whatever the result code, so a cancelled payment does not stay pending.
            payPending = false
        } else if (requestCode == 101 && resultCode == Activity.RESULT_OK) {
            logDebugMessage(this, "click from task list page")
            activity?.finish()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // onCreateView can run more than once for the same fragment, and the subscription is kept
        // until onDestroy, so registering twice must be avoided.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onDestroy() {
        super.onDestroy()
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Listeners are removed here because they are tied to the view, which can be destroyed
        // while the fragment lives on.
        binding?.chatContentView?.removeListChangeListener(changeListener)
        firstLayoutListener?.let { binding?.imageSmall?.removeOnLayoutChangeListener(it) }
        bottomHeightSync?.let { binding?.imageLarge?.removeOnLayoutChangeListener(it) }
        // chatAudioImpl is lateinit and set only in handleArguments, so this requires that method
        // to have run with an attached activity.
        chatAudioImpl.release()
        cancelJobs(this)
    }

    override fun onPause() {
        super.onPause()
        videoImpl?.pauseVideo()
    }

    override fun onResume() {
        super.onResume()
        logDebugMessage(this, "recIndex = ${chatViewModel.indexId}")
        // Starts a payment that was deferred while the page was not resumed.
        chatImpl?.launchPayIfPending()
    }

    override fun handleArguments(arguments: Bundle?) {
        // This runs even when no activity is attached; everything below does not.
        observeFlowEvents()
        activity?.let { activity ->
            // 初始化参数使用
            chatViewModel.loadArguments(arguments)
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
            chatImpl = SoulTalkPayLauncher(this, soulTalkChatNetViewModel, chatViewModel)
            // 初始化其他
            recommendReplyList = SoulTalkChatFragment.parseRecommendReplyList(arguments)
            exitChatAdScene.setSceneId(chatViewModel.sceneId)
            chattingAdScene.preloadRewardAd()
        }
    }

    /**
     * Input is disabled even when the binding is already gone; the take-down views are shown only
     * while it exists.
     */
    fun showTakeDown(defaultText: String, useAltText: Boolean) {
        disableInputAndAudio("setTakeDown")
        binding?.let {
            it.takeDownLayout.visibility = View.VISIBLE
            it.takeDownText.text = defaultText
            it.takeDownButton.setText(if (useAltText) 2132018254 else 2132017417)
            it.takeDownButton.setOnClickListener { view -> onInputClick(useAltText, this, view) }
        }
    }

    /**
     * Whatever the code, the failure is reported and input is re-enabled after the matching
     * branch. Unlisted codes show playSource as a string resource.
     */
    fun handleResultErrorCode(code: Int, msg: String?, reqName: String?, playSource: Int) {
        when (code) {
            200200 -> {
                NewCustomStatistics.I94_001.send("characterId", chatViewModel.sceneId.toString())

                CommonDialogUtil.showCommonDialog(
                    activity, getStringRes(R.string.chat_dialog_age18_continue),
                    getStringRes(R.string.chat_dialog_age18_confirm),
                    getStringRes(R.string.chat_dialog_age18_cancel), getStringRes(R.string.dialog_title_cancel), {
                        NewCustomStatistics.I94_002.send(
                            "characterId",
                            chatViewModel.sceneId.toString()
                        )
                        forwardRefreshLayout(this)
                        binding?.chatContentView?.addMessage(ChatItem.EmptyItem())
                    },
                    {
                        forwardRefreshLayout(this)
                    }, R.drawable.bg_add_age18_dialog
                )

            }

            200020 -> {
                SoulTalkChatLimitDialogUtil.showLimitModel(activity) { view ->
                    onLimitDialogClick(this, view)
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
                // The toast is shown only while the fragment is attached.
                if (activity != null)
                    showToastRes(R.string.sound_tip)
            }
            200044 -> {
                val intent = PayActivitySoulTalk.createIntent(
                    requireActivity(),
                    PageUrls.instance.getSinglePayUrl() + "10000"
                )
                // The pay page may yield no intent, in which case nothing is started.
                if (intent != null) startActivity(intent)
            }

            200028 -> reservedPlaceholder()

            200002 -> {
                activity?.also {
                    SoulTalkChatLimitDialogUtil.showButtonModel(it, View.OnClickListener { view ->
                        onActivityActionClick(it, view)
                    })
                }
            }
            else -> {
                showToastRes(playSource)
            }
        }
        // This runs after every branch, including those that open dialogs or pay pages.
        HomeChatTracker.reportConversationFailed(code, msg, reqName)
        enableInputAndAudio()
    }

    fun showAds(adFlag: Int) {
        logDebugMessage(this, "chatPage adFlag:$adFlag")
        // Several flags open the same purchase page; only adType in the query differs. Unmatched
        // flags do nothing.
        if (adFlag == AdFlag.FLAG_SHOW_IAP_INTER_AD.value) { //单次购买页带插屏广告
            IapPageOpener.openIapPage(
                activity,
                3,
                "&sceneId=${chatViewModel.sceneId}&adType=$adFlag"
            )
        } else if (adFlag == AdFlag.FLAG_SHOW_REWARD_AD.value) { // 展示激励广告
            showRewardCard(adFlag)
        } else if (adFlag == AdFlag.FLAG_SHOW_INTER_AD.value) {
            chattingAdScene.showInterstitial(chatViewModel.sceneId)
        } else if (adFlag == AdFlag.FLAG_SHOW_IAP.value) {// 单次购买页
            IapPageOpener.openIapPage(
                activity,
                3,
                "&sceneId=${chatViewModel.sceneId}&adType=$adFlag"
            )
        } else if (adFlag == AdFlag.FLAG_SHOW_INTER_AD_REWARD_AD.value) { // 广告带激励
            // The reward card is shown from the first callback, and from the second only when it
            // reports false.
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
     * Copies the laid-out height of the view it listens to onto targetView, and only ever grows
     * it. Example: target height 400, source lays out with top 100 and bottom 700, so the target
     * becomes 600; a later layout of 500 leaves it at 600.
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
            // Nothing happens while targetView has no layout params.
            targetView.layoutParams?.let {
                val temp = it.height
                val newValue = bottom - top
                Log.w("layout", "layout $temp $newValue ")
                // Layout is requested only when the height actually grows, so each later layout
                // pass that brings no growth ends here without requesting another.
                if (it.height < newValue) {
                    it.height = newValue
                    targetView.requestLayout()
                }
            }
        }
    }
    private val changeListener = ChangeListener()

}
