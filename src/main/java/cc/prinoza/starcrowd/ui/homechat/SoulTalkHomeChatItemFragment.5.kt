package cc.prinoza.starcrowd.ui.homechat

import android.util.Log
import android.view.View
import androidx.fragment.app.activityViewModels
import app.ui.binding.SoulTalkChatItemBinding
import cc.prinoza.starcrowd.ads.manager.ADSConfigManager
import cc.prinoza.starcrowd.base.BaseFragment
import cc.prinoza.starcrowd.common.network.common.ChatRecommendReplyList
import cc.prinoza.starcrowd.ext.logDebugMessage
import cc.prinoza.starcrowd.pay.PayActivitySoulTalk
import cc.prinoza.starcrowd.statistics.CommonStatistics
import cc.prinoza.starcrowd.ui.chat.SoulTalkChatNetViewModel
import cc.prinoza.starcrowd.ui.chat.audio.AudioLogger
import cc.prinoza.starcrowd.ui.chat.content.ChatItem
import cc.prinoza.starcrowd.ui.homechat.impl.SoulTalkHomeChatAudioImpl
import cc.prinoza.starcrowd.ui.homechat.impl.SoulTalkHomeChatImpl
import cc.prinoza.starcrowd.ui.homechat.impl.SoulTalkHomeChatVideoImpl
import cc.prinoza.starcrowd.ui.homechat.presenter.SoulTalkHomeChatModPresenter
import cc.prinoza.starcrowd.utils.SceneCharacterBgStrategy
import cc.prinoza.starcrowd.utils.ToastUtil
import app.ads.report.AdsReporter
import vip.ViewUtils


class SoulTalkHomeChatItemFragment: BaseFragment() {

  companion object

  /**
   * Grows the target view's height up to the observed layout height.
   */
  class KeepHeightLayoutChangeListener(private val targetView: View) : View.OnLayoutChangeListener {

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
        // Only ever grows the height, never shrinks it. With params height 300 and a layout of 420
        // it becomes 420; a later layout of 380 leaves it at 420. MATCH_PARENT and WRAP_CONTENT
        // are negative, so the first layout replaces them with a fixed pixel height.
        if (layoutParams.height < height) {
          layoutParams.height = height
          targetView.requestLayout()
        }
      }
    }
  }

  var binding: SoulTalkChatItemBinding? = null
    private set
  private lateinit var chatImpl: SoulTalkHomeChatImpl
  private lateinit var videoImpl: SoulTalkHomeChatVideoImpl
  private var recommendReplyList: ChatRecommendReplyList? = null
  private lateinit var soulTalkChatNetViewModel: SoulTalkChatNetViewModel
  private lateinit var modPresenter: SoulTalkHomeChatModPresenter
  private lateinit var audioImpl: SoulTalkHomeChatAudioImpl
  private lateinit var characterBgStrategy: SceneCharacterBgStrategy
  private var payPending = false
  private var active = false
  private var onInitInfoUpdate: () -> Unit = {}
  private var onEnabledUpdate: (enabled: Boolean, from: String) -> Unit = { _, _ -> }
  private var onInputReset: (content: String) -> Unit = {}
  val chatViewModel: ChatViewModel by activityViewModels()

  private val requestCode = 0x10

  private val changeListener = ChangeListener()


  fun commitRecommendReplies() {
    val recommendReplies = recommendReplyList?.list
    if (!recommendReplies.isNullOrEmpty()) {
      val tmp= binding?.chatContentView
      // Replies are not added while the message list is in edit mode.
      if (tmp != null && !tmp.messageListIsEditable) {
        tmp.addMessage(ChatItem.RecommendItem(recommendReplies))
        CommonStatistics.GRM_038.send()
      }
    }
    // Cleared even when nothing was added, so a reply list is offered at most once.
    recommendReplyList = null
  }

  private fun initMessageListView() {
    // Bound to viewLifecycleOwner, so these observers stop when the view is destroyed.
    chatViewModel.sendTextEvent.observe(viewLifecycleOwner) {
      sendText(it)
    }

    chatViewModel.chatMessageEvent.observe(viewLifecycleOwner) {
      forwardChatMessage(it)
    }

    binding?.chatContentView?.addListChangeListener(changeListener)
    binding?.chatContentView?.setOnScrollListener {
      if (chatViewModel.isKeyboardShown) {
        hideKeyboard()
      }

      // Any scroll resets the index to 0.
      setIndex(0)
    }


    binding?.chatContentView?.setItemCheckedChangeListener { item, position, checkedCount, checked ->
      if (item is ChatItem.ChatQuestionItem && checkedCount == 3) {
        binding?.chatContentView?.updateCheckedMessagesTry(position, checked, checkedCallback())
      }
    }

    binding?.chatContentView?.setItemLongClickListener { item, view, position, itemId ->
      chatLongClickMenuImpl.showMenu(item, view, position, itemId)
    }

    binding?.chatContentView?.setOnClickListener {
      handleDeleteState(it)
    }

    binding?.chatContentView?.setItemClickListener { item, position, itemId ->
      chatItemClickImpl.onItemClick(item, position, itemId)
    }

    binding?.chatContentView?.setLoadMoreListener {
      val messageSize = binding?.chatContentView?.getMessageSize() ?: 0

      // More than two loaded messages means paging older history from the last msgId in the list.
      // Otherwise paging resets to page 1 and reloads from id 0.
      if (messageSize > 2) {
        if ((chatViewModel.messageList.value?.size ?: 0) > 0) {
          val msgId = chatViewModel.messageList.value?.let {
            // The last element's msgId is the paging cursor; a null list falls back to 0.
            it[it.lastIndex].msgId
          } ?: 0L
          soulTalkChatNetViewModel.loadMessageRecords(
            chatViewModel.characterId,
            msgId,
            refreshSuccess(),
            refreshFailure()
          )
        }
      } else {
        soulTalkChatNetViewModel.setPage(1L)
        soulTalkChatNetViewModel.loadMessageRecords(
          chatViewModel.characterId,
          0L,
          refreshSuccess(),
          refreshFailure()
        )
      }
    }

    (parentFragment as? SoulTalkHomeChatPageFragment)?.binding?.heartView?.setOnClickListener {

      openScoreRule(it)

    }
    (parentFragment as? SoulTalkHomeChatPageFragment)?.binding?.rightIcon?.setOnClickListener {
      onViewClick(it)
    }
  }

  fun showToast(msg: String?) {
    if (activity != null && msg != null) {
      ToastUtil.showMessage(msg)
    }
  }


  fun openVipPayment(freeTrial: Boolean = false, position:Int) {
    // Position 5 leaves the keyboard as it is; every other source hides it first.
    if(position!=5){
      hideKeyboard()
    }
    val userSelfVipType = chatViewModel.chatInit.value?.userSelfVipType
    // payPending stops a second payment page from opening while one is already out.
    if(!payPending){
      // The half-screen page opens unless the user is a current VIP (not trial, not expired) and
      // no free trial is requested. Such a VIP gets the SPU page only when buying or renewing by
      // SPU is allowed.
      if(!(ViewUtils.isVip(userSelfVipType)&&!ViewUtils.isTrialVip(userSelfVipType) && !ViewUtils.isExpiredVip(
          userSelfVipType)
        && !freeTrial)
      ){
        val info = chatViewModel.chatInit.value
        PayActivitySoulTalk.createIntent(
          requireActivity(),
          "${info?.halfScreenVipJumpUrl}&paymentSource=$position"
        )?.let { startActivityForResult(it, requestCode) }
        payPending = true
      }else if (ViewUtils.canBuyBySpu(userSelfVipType) || ViewUtils.canRenewBySpu(
          userSelfVipType)){
        val info = chatViewModel.chatInit.value
        // Only the first vipTag is used; with no tags nothing opens and payPending stays false.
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

  fun onPayResult(isSuccess: Boolean, chatEnded: Boolean) {
    startNewChat(true, isSuccess, chatEnded)
    (parentFragment as? SoulTalkHomeChatPageFragment)?.handleBackPressed()
  }

  fun clickRewardCard() {
    val rewardAdPositionId = ADSConfigManager.getNewAdsConf()?.chatAdCnf?.rewardAdPositionId
    // A missing ad config still reports and requests with an empty pid.
    val pid = rewardAdPositionId ?: ""
    logDebugMessage("clickRewardCard pid:$pid")
    AdsReporter.reportRewardAd(pid, chatViewModel.chatSessionId, 1)
    chattingAdScene.showRewardAd(pid, { show, rewardAdService ->
      logDebugMessage("showCallback showReward show:$show")
    }, {
      logDebugMessage("\u6fc0\u52b1\u5e7f\u544a\u5173\u95ed")
    })
  }

  fun disableInputAndAudio(from: String) {
    AudioLogger.logMessage("disableInputAndAudio: $from")
    // Posted to the root view, so the update runs on a later pass of the main thread. With no
    // binding, nothing is posted.
    binding?.root?.post { notifyEnabledUpdate(from) }
  }

  fun showToastRes(resId: Int) {
    val activity = activity
    if (activity != null) {
      ToastUtil.showMessage(activity.getString(resId))
    }
  }

  fun updateLocationAndEmotionBg(locationId: String?, characterId: String?, emotionId: String?, emotionType: String?, preload: Boolean? = null) {
    val locationPic = chatViewModel.getLocationPic(locationId)
    val characterPic = chatViewModel.getCharacterPic(characterId)
    logDebugMessage("updateLocationAndEmotionBg locationPic:$locationPic characterPic:$characterPic")

    characterBgStrategy.showBackground(locationPic, characterPic, binding?.imageSmall, binding?.imageLarge, updateLocationAndEmotionBgCallback(preload, emotionId, emotionType))
  }
}
