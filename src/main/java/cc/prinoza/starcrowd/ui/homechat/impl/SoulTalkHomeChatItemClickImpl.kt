/*
 * Turns taps on chat list items into actions: onItemClick is the only public dispatcher, branching
 * first on the item's subtype and then on the integer actionType. Regenerate taps go
 * onRegenerateClick, then startRegenerate, then requestRegenerate. requestRegenerate appends a
 * loading placeholder and fills it from a streamed response. Trial-right taps go through
 * onRightsItemClick, which uses a stored expiry time or fetches a trial before applying the right.
 * State shared across calls includes the class-level free-regenerate counter on ChatViewModel, the
 * free count on the chat init object, each item's isLoading flag and chatViewModel.playingBubble.
 */
package cc.prinoza.starcrowd.ui.homechat.impl

import android.text.TextUtils
import app.auth.LoginLiveData
import app.auth.UserSession
import cc.prinoza.starcrowd.R
import cc.prinoza.starcrowd.common.CommonPreference
import cc.prinoza.starcrowd.common.PageUrls
import cc.prinoza.starcrowd.common.network.SoulTalkChatInit
import cc.prinoza.starcrowd.common.network.SoulTalkRegenerateResult
import cc.prinoza.starcrowd.common.network.common.ChatItemModel
import cc.prinoza.starcrowd.common.network.common.NetStream
import cc.prinoza.starcrowd.common.utils.DeepLinkUtil
import cc.prinoza.starcrowd.statistics.CommonStatistics
import cc.prinoza.starcrowd.statistics.NewCustomStatistics
import cc.prinoza.starcrowd.ui.chat.ChatViewModel
import cc.prinoza.starcrowd.ui.chat.SoulTalkChatNetViewModel
import cc.prinoza.starcrowd.ui.chat.content.ChatItem
import cc.prinoza.starcrowd.ui.chat.widgtes.RegenConfirmDialog
import cc.prinoza.starcrowd.ui.homechat.SoulTalkHomeChatItemFragment
import cc.prinoza.starcrowd.utils.ApmLogger
import com.baidu.homework.common.net.Net
import com.baidu.homework.common.net.NetError
import preference.PreferenceStore

/**
 * Holds the hosting fragment and both view models and does nothing until onItemClick is called.
 * Every UI change goes through fragment.binding with null-safe calls, so a missing binding makes
 * those steps no-ops.
 */
class SoulTalkHomeChatItemClickImpl(
    val fragment: SoulTalkHomeChatItemFragment,
    private val netViewModel: SoulTalkChatNetViewModel,
    val chatViewModel: ChatViewModel
) {

    /**
     * Chooses one of three routes: audit status 1 regenerates at once; logged-in users spend the
     * class-level free count and then fall back to a credit check; logged-out users spend the chat
     * init's own count or get the payment page. Example for a logged-in user with a count of 2:
     * two taps regenerate for free (2 to 1, then 1 to 0), and the third tap goes to
     * requestCreditBalance.
     */
    private fun onRegenerateClick(item: ChatItem.ChatMessageItem) {
        NewCustomStatistics.I8O_008.send(
            "characterId",
            item.item.msgListItem.msgId.toString()
        )
        // A missing preference gives null, which is treated like any value other than 1, so the
        // checks still run.
        val audit = PreferenceStore.getLong(CommonPreference.AUDIT_STATUS)
        // Audit status 1 regenerates without any credit or free-count check
        if (audit == null || audit != 1L) {
            if (UserSession.isLoggedIn()) {
                // The icon is switched on before branching and switched off on both paths: at once
                // on the free path, and only inside the balance callback on the credit path.
                fragment.showRegenerateIcon(true)
                // ChatViewModel.regenerateMsgFreeNum is read through the class, so the count is shared by every
                // chat screen. While it is above zero, a regenerate is free and skips the credit
                // check. The counter only drops on this path.
                if (chatViewModel.chatInitLiveData?.value is SoulTalkChatInit && ChatViewModel.regenerateMsgFreeNum > 0) {
                    fragment.showRegenerateIcon(false)
                    startRegenerate(item)
                    ChatViewModel.regenerateMsgFreeNum--
                } else {
                    // The callback reports success and the current credits. On success the message
                    // is regenerated, directly or after confirmation. On failure the VIP payment
                    // page opens instead.
                    netViewModel.requestCreditBalance(1) { success, credits ->
                        fragment.showRegenerateIcon(false)
                        if (success) {
                            // When the stored no-reminder flag is true, the confirmation dialog is
                            // skipped entirely.
                            if (PreferenceStore.getBoolean(CommonPreference.CHAT_MESSAGE_REGEN_NO_REMINDER)) {
                                startRegenerate(item)
                            } else {
                                // The dialog receives "10" and the current credits as strings.
                                // Only a positive confirm regenerates, and cancelling leaves the
                                // message unchanged.
                                RegenConfirmDialog.showDialog(
                                    fragment.activity,
                                    "10", credits.toString()
                                ) { confirm ->
                                    if (confirm) {
                                        startRegenerate(item)
                                    }
                                }
                            }
                        } else {
                            fragment.openVipPaymentForLimit()
                        }
                    }
                }
            } else {
                // Logged-out users are counted against the count on the SoulTalkChatInit object,
                // not the class-level counter, and no credit request is made. A null or different
                // init type goes straight to payment.
                val chatInit =
                    chatViewModel.chatInitLiveData?.value as? SoulTalkChatInit
                if (chatInit != null) {
                    if (chatInit.regenerateMsgFreeNum > 0) {
                        startRegenerate(item)
                        // The count is changed in place on the object the LiveData holds, so no
                        // new value is posted and observers are not notified.
                        chatInit.regenerateMsgFreeNum--
                    } else {
                        fragment.openVipPaymentForLimit()
                    }
                } else {
                    fragment.openVipPaymentForLimit()
                }
            }
        } else {
            startRegenerate(item)
        }
    }

    /**
     * Statistics are always sent. After that, count 2 opens a payment page, count 1 applies the
     * right, and any other count does nothing more. tryUseBackground later sets count to 3, so a
     * used background item stops reacting.
     */
    private fun onRightsItemClick(item: ChatItem.TryRightsItem) {
        CommonStatistics.HS1_024.send(
            "rightId", item.id.toString(),
            "paymentType", item.count.toString(),
            "Scenes", chatViewModel.sceneId.toString()
        )
        when (item.count) {
            2 -> {
                when (item.id) {
                    // Ids other than 11, 2 and 9 open no page, but the content presenter is still
                    // dismissed.
                    11L -> fragment.openVipPayment(true, 25)
                    2L -> fragment.openVipPayment(true, 24)
                    9L -> fragment.openVipPayment(true, 23)
                }
                fragment.contentPresenter?.dismiss()
            }

            1 -> {
                // The action is wrapped in a lambda so the same code runs either at once, when the
                // right is still valid, or after a successful trial fetch.
                val action: () -> Unit = {
                    when (item.id) {
                        11L -> {
                            fragment.dressBubble(item)
                        }

                        2L -> {
                            tryUseBackground(item)
                        }

                        9L -> {
                            fragment.showSetNickNameDialog(item)
                        }
                    }
                }
                // Expiry times are stored in seconds
                val nowTime = System.currentTimeMillis() / 1000
                // Any other id yields 0, which is never later than now, so it always takes the
                // fetch path.
                val time = when (item.id) {
                    11L -> UserSession.getBubbleRights()
                    2L -> UserSession.getBackgroundRights()
                    9L -> UserSession.getNicknameRights()
                    else -> 0L
                }
                // For example, an expiry of 1000100 against a now of 1000000 applies the action
                // directly with no network call.
                if (time > nowTime) {
                    // Only the bubble right shows a waiting dialog on this path, and this method
                    // does not dismiss it afterwards.
                    if (item.id == 11L) {
                        fragment.activity?.apply {
                            fragment.contentPresenter?.showWaitingDialog(
                                this,
                                "",
                                false
                            )
                        }
                    }
                    action()
                } else {
                    fragment.activity?.apply {
                        fragment.contentPresenter?.showWaitingDialog(
                            this,
                            "",
                            false
                        )
                    }
                    // On success the action runs first and then the returned expiry is stored. A
                    // null result stores 0, so the next tap fetches again. On failure the dialog
                    // is closed and a network-error toast is shown.
                    netViewModel.fetchTryRights(
                        item.id,
                        item.rights,
                        fragment.chatViewModel.sceneId,
                        { res ->
                            action()
                            when (item.id) {
                                11L -> {
                                    // Unlike ids 2 and 9, the bubble branch leaves the waiting
                                    // dialog open here.
                                    UserSession.setBubbleRights(res?.expireTime ?: 0L)
                                }

                                2L -> {
                                    fragment.contentPresenter?.dismissWaitingDialog()
                                    UserSession.setBackgroundRights(res?.expireTime ?: 0L)
                                }

                                9L -> {
                                    fragment.contentPresenter?.dismissWaitingDialog()
                                    UserSession.setNicknameRights(res?.expireTime ?: 0L)
                                }
                            }
                        },
                        {
                            fragment.contentPresenter?.dismissWaitingDialog()
                            fragment.showToastRes(R.string.network_error)
                        })
                }
            }
        }
    }

    /**
     * The id is the msgId of the message being regenerated. A blank placeholder is appended at
     * once, then the stream either fills it or removes it. Input is re-enabled in onFinish and in
     * the error listener.
     */
    private fun requestRegenerate(id: Long) {
        // messageType 3, edited 0 and isLoading true mark the placeholder as an in-progress reply.
        // updateMessageMore later fills it, and removeLastMoreMessage drops it on failure.
        val item = ChatItem.ChatMessageItem(ChatItemModel()).apply {
            this.item.messageType = 3
            this.item.msgListItem.edited = 0
            this.item.isLoading = true
        }
        fragment.binding?.chatContentView?.addMessageMore(item)
        netViewModel.regenerateResult(chatViewModel.sceneId, id, object :
            NetStream.StreamListener<SoulTalkRegenerateResult>() {
            override fun onStart() {
                super.onStart()
            }

            override fun onStream(result: SoulTalkRegenerateResult) {
                // The null check guards a value arriving from a Java callback. A nonzero errNo is
                // treated as failure, and a missing errNo is reported as 0.
                if (result == null || result.errNo != 0) {
                    fragment.binding?.chatContentView?.removeLastMoreMessage()
                    fragment.handleResultErrorCode(
                        result?.errNo ?: 0,
                        result?.errstr,
                        ""
                    )
                    // The scroll is posted 500 ms after the placeholder is removed, instead of
                    // running in the same pass as the removal.
                    fragment.binding?.chatContentView?.postDelayed({
                        fragment.binding?.chatContentView?.smoothScrollToEnd()
                    }, 500)
                } else {
                    // Each streamed chunk is passed to updateMessageMore and followed by a jump to
                    // the end, so the list follows the growing reply.
                    fragment.binding?.chatContentView?.updateMessageMore(result)
                    fragment.binding?.chatContentView?.scrollToEnd()
                }
            }

            // This re-enables the input that startRegenerate disabled under the tag "MORE_GET".
            override fun onFinish(status: Int) {
                super.onFinish(status)
                fragment.enableInputAndAudio()
            }
        }, IgnoreResponseListener(), object : Net.ErrorListener() {
            // A transport error does its own cleanup: it removes the placeholder, scrolls after
            // 100 ms, re-enables input and reports the error code and message.
            override fun onErrorResponse(error: NetError?) {
                fragment.binding?.chatContentView?.removeLastMoreMessage()
                fragment.binding?.chatContentView?.postDelayed({
                    fragment.binding?.chatContentView?.scrollToEnd()
                }, 100)
                fragment.enableInputAndAudio()
                fragment.handleResultErrorCode(
                    error?.errorCode?.errorNo ?: 0,
                    error?.errorCode?.errorInfo,
                    error?.message
                )
            }
        })

        // The log entry is written when the request is issued, not when it completes.
        ApmLogger.logService("rd_conversation_text_generate")
    }

    /**
     * This success listener ignores the plain response body, because results are read only through
     * the StreamListener.
     */
    class IgnoreResponseListener : Net.SuccessListener<String>() {
        override fun onResponse(response: String?) {
        }
    }

    /**
     * The isLoading check stops a second regenerate on the same message while one is already
     * running. The flag is set before the request is sent.
     */
    private fun startRegenerate(item: ChatItem.ChatMessageItem) {
        if (!item.item.isLoading) {
            item.item.isLoading = true
            fragment.disableInputAndAudio("MORE_GET")
            requestRegenerate(item.item.msgListItem.msgId)
            CommonStatistics.GRM_024.send(
                "Scenes", chatViewModel.sceneIdStr,
                "refer1", chatViewModel.refer
            )
        }
    }

    /**
     * If the RecyclerView is in the middle of a layout pass, the change is posted to run
     * afterwards instead of being applied during that pass. A null view is ignored.
     */
    fun setRecyclerSuppressLayout(sup: Boolean) {
        val rv = fragment.binding?.chatContentView?.recyclerView
        if (rv != null) {
            if (rv.isComputingLayout) {
                rv.post {
                    rv.suppressLayout(sup)
                }
            } else {
                rv.suppressLayout(sup)
            }
        }
    }


    /**
     * Dispatches on the item subtype and then on actionType. The numeric codes come from the
     * caller. Notice items do nothing, and unknown item types only hide the keyboard.
     */
    fun onItemClick(item: ChatItem, position: Int, actionType: Int) {
        if (item is ChatItem.ChatMessageItem) {
            when (actionType) {
                0 -> {
                    // The display type is changed 100 ms later by a posted task, not during the
                    // click itself.
                    fragment.binding?.chatContentView?.postDelayed({
                        fragment.binding?.chatContentView?.changeShowType()
                    }, 100)
                }

                1 -> {
                    val lang = item.item.msgListItem.language
                    fragment.handleTranslation(item, lang, position, "0")
                }

                // Action 2 on a message does nothing, and unlike the else branch it does not hide
                // the keyboard.
                2 -> {

                }

                4 -> {
                    fragment.binding?.chatContentView?.postDelayed({
                        fragment.binding?.chatContentView?.scrollToEnd()
                    }, 10)
                }

                5 -> {
                    onRegenerateClick(item)
                }

                6 -> {
                    // The list position is sent as a Long. The result callback is empty, so the
                    // statistic below is sent whatever the outcome.
                    netViewModel.submitMessageFeedback(
                        item.item.msgListItem.msgId,
                        item.item.msgListItem.selectId,
                        position.toLong(),
                        "",
                        1,
                        ""
                    ) {

                    }
                    CommonStatistics.GRM_026.send(
                        "Scenes",
                        chatViewModel.sceneId.toString(),
                        "refer1",
                        chatViewModel.refer
                    )
                }

                10 -> {
                    // Tapping the bubble that is playing stops it. Any other bubble starts playing
                    // only if it is not still loading, so a tap on a loading bubble does nothing.
                    if (chatViewModel.playingBubble != item) {
                        if (!item.item.isLoading) {
                            fragment.playItemAudio(item, false)
                            CommonStatistics.GRM_053.send("type", "play")
                        }
                    } else {
                        fragment.stopChatAudio()
                        CommonStatistics.GRM_053.send("type", "pause")
                    }
                }

                -1 -> {
                    // Unlike action 0, action -1 also hides the keyboard before changing the
                    // display type.
                    fragment.hideKeyboard()
                    fragment.binding?.chatContentView?.postDelayed({
                        fragment.binding?.chatContentView?.changeShowType()
                    }, 100)
                }

                else -> fragment.hideKeyboard()
            }
        } else if (item is ChatItem.ChatQuestionItem) {
            when (actionType) {
                -1 -> {
                    fragment.hideKeyboard()
                    fragment.binding?.chatContentView?.postDelayed({
                        fragment.binding?.chatContentView?.changeShowType()
                    }, 100)
                }

                0 -> {
                    fragment.binding?.chatContentView?.postDelayed({
                        fragment.binding?.chatContentView?.changeShowType()
                    }, 100)
                }

                1 -> {

                }

                2 -> {
                    // A failed question that is not already last is moved to the end of the list
                    // before the retry.
                    if (fragment.binding?.chatContentView?.lastMessage != item) {
                        fragment.binding?.chatContentView?.removeMessage(item)
                        fragment.binding?.chatContentView?.addMessage(item)
                    }
                    // The text is resent only when the question has no audio URL. errorReason 3
                    // and pendingQuestion are set first, so the resend targets this item.
                    if (TextUtils.isEmpty(item.item.msgListItem.audioUrl)) {
                        fragment.disableInputAndAudio("RETRY")
                        item.item.errorReason = 3
                        chatViewModel.pendingQuestion = item
                        fragment.handleSendText(
                            item.item.msgListItem.content,
                            true,
                            item.item.inspirationId
                        )
                    }
                }

                10 -> {
                    // Unlike the message path, this branch sets playingBubble itself and stops any
                    // other audio first. Status 0 is posted when there is no URL and status 1 when
                    // there is one.
                    if (chatViewModel.playingBubble != item) {
                        if (chatViewModel.playingBubble != null) {
                            fragment.stopChatAudio()
                        }
                        chatViewModel.playingBubble = item
                        val audioUrl = item.item.msgListItem.audioUrl
                        if (audioUrl.isNullOrEmpty()) {
                            fragment.postAudioStatus(0)
                        } else {
                            fragment.postAudioStatus(1)
                            fragment.playAudioUrl(audioUrl)
                        }
                    } else {
                        fragment.stopChatAudio()
                    }
                }

                else -> fragment.hideKeyboard()
            }
        } else if (item is ChatItem.RecommendItem) {
            if (actionType == -1) {
                fragment.binding?.chatContentView?.removeRecommendReply()
            } else {
                // Any action other than -1 sends the first reply in the list. first() throws if
                // replies is empty.
                val reply = item.replies.first()
                fragment.handleSendText(reply.reply)
                fragment.binding?.chatContentView?.removeRecommendReply()
                CommonStatistics.GRM_039.send("replyId", reply.id)
            }
        } else if (item is ChatItem.TextItem) {
            val activity = fragment.activity
            val chatInit =
                chatViewModel.chatInitLiveData?.value as? SoulTalkChatInit
            // The URL is null when the chat init is missing or of another type, and it is passed
            // on unchanged.
            val url = chatInit?.modJumpPersonPageUrl
            DeepLinkUtil.openUrl(activity, url)
            LoginLiveData.postFrom("chat")
        } else if (item is ChatItem.PromptItem) {
            if (actionType == 8) {
                handleVideoItem(item)
            } else {
                // Action 0 suppresses layout, and any other value except 8 releases it.
                val sup = actionType == 0
                setRecyclerSuppressLayout(sup)
            }
        } else if (item is ChatItem.NoticeItem) {

        } else if (item is ChatItem.TryRightsItem) {
            onRightsItemClick(item)
        } else if (item is ChatItem.EmptyItem) {
            fragment.activity?.apply {
                // The "&from=1" suffix is added with an ampersand, so settingUrl is expected to
                // already hold a query string.
                val url = PageUrls.instance.settingUrl + "&from=1"
                DeepLinkUtil.openUrl(this, url)
            }
        } else {
            fragment.hideKeyboard()
        }
    }

    /**
     * Nothing is applied here. The callback is stored on the view model and runs when the
     * background result comes back. It then marks the item with count 3, refreshes it, adds an
     * editable text bubble and sends statistics.
     */
    private fun tryUseBackground(item: ChatItem.TryRightsItem) {
        fragment.chatViewModel.setBackgroundResultAction = {
            item.count = 3
            fragment.binding?.chatContentView?.updateMessage(item)
            val text = fragment.getString(R.string.set_background_new)
            val bubbleItem = ChatItem.EditableTextItem(text)
            fragment.binding?.chatContentView?.addMessageWithoutAnim(bubbleItem)
            CommonStatistics.HS1_025.send(
                "rightId",
                item.id.toString(),
                "Scenes",
                chatViewModel.sceneId.toString(),
            )
        }
    }

    /**
     * When videoImpl is null, the tap is ignored.
     */
    fun handleVideoItem(item: ChatItem.PromptItem) {
        fragment.videoImpl?.onVideoItemClicked(item)
    }
}
