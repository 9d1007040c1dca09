package cc.prinoza.starcrowd.ui.homechat

import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.view.View
import cc.prinoza.starcrowd.R
import cc.prinoza.starcrowd.base.BaseFragment
import cc.prinoza.starcrowd.ext.bindImage
import cc.prinoza.starcrowd.ext.logDebugMessage
import cc.prinoza.starcrowd.ui.chat.SoulTalkChatNetViewModel
import cc.prinoza.starcrowd.ui.chat.audio.AudioLogger
import cc.prinoza.starcrowd.ui.chat.content.ChatItem
import cc.prinoza.starcrowd.ui.chat.util.getScenePath
import cc.prinoza.starcrowd.ui.chat.util.getTemporaryScenePath
import cc.prinoza.starcrowd.ui.homechat.impl.SoulTalkHomeChatAudioImpl
import cc.prinoza.starcrowd.ui.homechat.impl.SoulTalkHomeChatVideoImpl
import cc.prinoza.starcrowd.ui.homechat.impl.SoulTalkPayLauncher
import cc.prinoza.starcrowd.ui.homechat.presenter.SoulTalkHomeChatMessageListPresenter
import cc.prinoza.starcrowd.utils.ImageLoadHelper
import cc.prinoza.starcrowd.widget.inspiration.InspirationRequestInfo
import com.baidu.homework.common.net.RecyclingImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.syronix.design.widget.RoundRecyclingImageView
import app.ui.binding.SoulTalkChatItemBinding
import app.auth.UserSession
import util.FileUtils
import util.StringUtil
import vip.VipHelper
import java.io.File

class SoulTalkHomeChatItemFragment : BaseFragment() {

    var binding: SoulTalkChatItemBinding? = null
        private set

    private var messageListPresenter: SoulTalkHomeChatMessageListPresenter? = null

    private var chatImpl: SoulTalkPayLauncher? = null

    private var videoImpl: SoulTalkHomeChatVideoImpl? = null

    private lateinit var soulTalkChatNetViewModel: SoulTalkChatNetViewModel

    private var audioImpl: SoulTalkHomeChatAudioImpl? = null

    private var autoPlayCallback: ((Boolean) -> Unit)? = null

    private var firstLayoutListener: LayoutHeightKeeper? = null

    private var active: Boolean = false

    private var onBackgroundColorChange: () -> Unit = {

    }

    private var onEnabledUpdate: ((Boolean, String) -> Unit)? = { enabled, reason -> }
    private var onInputReset: (String) -> Unit = {}

    fun dressBubble(item: ChatItem.TryRightsItem) {
        val goodsItem = item.rights ?: return
        soulTalkChatNetViewModel.buyItem(goodsItem.goodsID) { success, error ->
            if (success) {
                handleItemClick(this, item)
            } else if (error != null) {
                // This error code is handled the same as a successful purchase and opens the item.
                // Any other error shows the failure toast and hides the loading state.
                if (error.errorCode.errorNo == 1000702) {
                    handleItemClick(this, item)
                } else {
                    showToastRes(R.string.soul_talk_virtual_buy_failure)
                    contentPresenter?.hideLoading()
                }
            }
        }
    }

    fun enableInputAndAudio() {
        AudioLogger.logMessage("enableInputAndAudio")
        // The notify is posted to the root view's queue, so it runs after the current frame's
        // work. Nothing is posted if the binding is null.
        binding?.getRoot()?.post {
            notifyChatEnabled(this)
        }
    }

    fun setBackground() {
        val activity = activity ?: return
        // Nothing is loaded when the binding or its image view is absent.
        if (binding?.imageSmall == null) return
        runOnResume {
            // The show-type switch is enabled only for emotion scenes or forced mini mode. In
            // those cases type 1 is then applied with force, bypassing the checks in
            // applyShowType.
            binding?.chatContentView?.setShowTypeEnable(chatViewModel.isEmotionScene() || chatViewModel.isMiniModeForced())
            if (chatViewModel.isEmotionScene() || chatViewModel.isMiniModeForced()) {
                applyShowType(1, true)
            }
        }
        val scenePath = getScenePath(chatViewModel.sceneId)
        // The expiry is compared in epoch seconds, so the current millisecond time is divided by
        // 1000. An expiry 100 s after now counts as VIP. An expiry equal to now or earlier does
        // not.
        val userSelfVip = UserSession.getBackgroundRights() > System.currentTimeMillis() / 1000
        if (chatViewModel.isEmotionScene()) {
            logDebugMessage("setBackground support emotion scene")
        } else if (!scenePath.isNullOrBlank() &&
            (userSelfVip || VipHelper.isVip(chatViewModel.chatInit.value?.userSelfVipType ?: 0))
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
                        // Returning false lets Glide go on with its own handling of the failure on
                        // the target.
                        return false
                    }

                    override fun onResourceReady(
                        resource: Drawable,
                        model: Any,
                        target: Target<Drawable>?,
                        dataSource: DataSource,
                        isFirstResource: Boolean
                    ): Boolean {
                        forwardBackgroundDrawable(this@SoulTalkHomeChatItemFragment, resource)
                        // Returning false lets Glide still set the drawable on the view after it
                        // has been forwarded.
                        return false
                    }

                }).into(binding?.imageSmall!!)
            // The pending callback fires once here and is then replaced with a no-op, so a later
            // call on the VIP path cannot fire it a second time.
            chatViewModel.backgroundLoadedCallback.invoke()
            chatViewModel.backgroundLoadedCallback = {
            }
        } else {
            val config = chatViewModel.chatInit.value
            if (!TextUtils.isEmpty(config?.eventsBackgroundImg)) {
                binding?.roundImage?.setVisibility(View.INVISIBLE)
                binding?.imageSmall?.setVisibility(View.VISIBLE)
                // The events image is bound only inside the temporary-background callback, which
                // passes its loaded result along.
                ImageLoadHelper.loadDrawable(
                    activity,
                    chatViewModel.chatInit.value?.temporaryBackgroundImg,
                    getTemporaryScenePath(chatViewModel.sceneId)
                ) {
                    binding?.imageSmall?.run {
                        val config = chatViewModel.chatInit.value
                        bindImage(
                            this, config?.eventsBackgroundImg,
                            it,
                            SetBackgroundBindCallback(this@SoulTalkHomeChatItemFragment, activity)
                        )
                    }
                }
            } else if (!TextUtils.isEmpty(chatViewModel.chatInit.value?.conversationBackgroundImg)) {
                binding?.imageSmall?.setVisibility(View.VISIBLE)
                binding?.roundImage?.run {
                    val config = chatViewModel.chatInit.value
                    loadBackgroundImage(
                        this,
                        config?.conversationBackgroundImg ?: "",
                        function = {})
                }
                binding?.imageSmall?.run {
                    val config = chatViewModel.chatInit.value
                    bind(config?.conversationBackgroundImg, 0, 0, null, object : RecyclingImageView.BindCallback {
                        override fun onSuccess(drawable: Drawable?, view: RecyclingImageView?) {
                            forwardBackgroundDrawable(this@SoulTalkHomeChatItemFragment, drawable)
                        }

                        override fun onError(imageView: RecyclingImageView?) {
                            //异常
                        }
                    })
                }
            } else {
                // With no background configured, the default resource is set and both views
                // hidden. The stored drawable is cleared and listeners are told the color changed.
                binding?.imageSmall?.setImageResource(R.drawable.soul_talk_sub_item_bg)
                binding?.imageSmall?.setVisibility(View.GONE)
                binding?.roundImage?.visibility = View.GONE
                chatViewModel.updateBackgroundDrawable(null)
                invokeBackgroundColorChange()
            }
        }
    }

    fun loadBackgroundImage(
        imgV: RoundRecyclingImageView?,
        imageUrl: String,
        function: (() -> Unit)?
    ) {
        if (imgV != null && !StringUtil.isEmpty(imageUrl)) {
            val bgImgFile = getChatBgPhotoFile(getFileNameFromUrl(imageUrl))
            // Only a local cached file is shown here. A missing or zero-length file is deleted and
            // the view hidden, so an empty file is never handed to Glide.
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

    fun buildInspirationModel(): InspirationRequestInfo? {
        // Returns null when no chat message exists. A missing msgId becomes 0.
        val chatItem =
            binding?.chatContentView?.getLastMessageByType(ChatItem.ChatMessageItem::class.java)
                ?: return null
        return InspirationRequestInfo(
            chatViewModel.sceneId,
            chatItem?.item?.msgListItem?.msgId ?: 0L,
            isIntro = binding?.chatContentView?.getMessageIsIntroduction(chatItem) ?: false
        )
    }

    fun getFileNameFromUrl(url: String?): String {
        if (StringUtil.isEmpty(url)) {
            return ""
        }
        var chatPhotoName = ""
        val index = url!!.indexOf("/")
        // An empty or null url returns "", as does one with no "/" or with "/" as its last
        // character. For "a/b.png": index 1, substring(2, 6) is "b.pn", and splitting on "." gives
        // "b" before toFileName.
        if (index != -1 && index < url.length - 1) {
            chatPhotoName = url.substring(index + 1, url.length - 1)
            chatPhotoName = StringUtil.toFileName(chatPhotoName.split(".")[0])!!
        }
        return chatPhotoName
    }

    private val requestCode: Int

    fun setChatActive(activeVal: Boolean, foreground: Boolean) {
        chatViewModel.updateActive(activeVal)
        chatViewModel.updateForeground(foreground)
        // On becoming inactive, the parent page leaves edit mode and any open video is closed.
        if (!activeVal) {
            //exit edit mode timely
            val fragment =
                parentFragment?.run { if (this is SoulTalkHomeChatPageFragment) this else null }
            fragment?.exitEditMode()
            videoImpl?.closeVideo()
        }
        updateInspirationBar()
        // Chat recovery is registered only when the chat becomes active.
        if (activeVal) {
            registerChatRecovery()
        }
    }

    fun applyShowType(type: Int, force: Boolean) {
        // Without force, nothing changes while the init config is null, when the scene supports
        // emotion, or when mini mode is forced.
        if (!force) {
            val config = chatViewModel.chatInit.value
            if (config == null || config.supportEmotionScene() || chatViewModel.isMiniModeForced()) {
                return
            }
        }
        this.binding?.chatContentView?.run {
            setShowType(type)
        }
    }

    private val changeListener = SoulTalkHomeChatItemChangeListener(this)

    fun handleMessageDeleteConfirm() {
        this.binding?.chatContentView?.run {
            findDeleteMessages {
                val msgId = it.item.msgListItem.msgId
                // A zero id is removed locally with no network delete call, as the note below
                // says. Edit mode is exited first, then the list is refreshed and scrolled to the
                // end.
                if (msgId == 0L) {
                    //No need to call delete msg Id
                    parentFragment.run {
                        if (this is SoulTalkHomeChatPageFragment) this else null
                    }?.exitEditMode()
                    removeCheckedMessages(it)
                    showMessageMore()
                    scrollToEnd()
                } else {
                    val netViewModel = getNetViewModel(this@SoulTalkHomeChatItemFragment)
                    netViewModel.deleteChatMessage(
                        msgId,
                        chatViewModel.sceneId,
                        HandleMessageDeleteResult(
                            fragment = this@SoulTalkHomeChatItemFragment,
                            contentView = this@run,
                            deletionItem = it
                        )
                    )
                }
            }
        }
    }

    companion object {

        fun forwardToHost(index: Int) {
            setSharedIndex(index)
        }

    }
}
