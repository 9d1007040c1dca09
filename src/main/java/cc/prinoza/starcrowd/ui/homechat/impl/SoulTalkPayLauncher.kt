package cc.prinoza.starcrowd.ui.homechat.impl

import cc.prinoza.starcrowd.common.PageUrls
import cc.prinoza.starcrowd.pay.PayActivitySoulTalk
import cc.prinoza.starcrowd.ui.chat.ChatViewModel
import cc.prinoza.starcrowd.ui.chat.SoulTalkChatNetViewModel
import cc.prinoza.starcrowd.ui.homechat.SoulTalkHomeChatItemFragment
import cc.prinoza.starcrowd.ui.homechat.SoulTalkHomeChatPageFragment

class SoulTalkPayLauncher(
    private val fragment: SoulTalkHomeChatItemFragment,
    private val netViewModel: SoulTalkChatNetViewModel,
    private val chatViewModel: ChatViewModel,
) {
    private var payPending: Boolean = false

    /**
     * The flag is cleared before the activity check, so a request made while the fragment is
     * detached is dropped, not retried.
     */
    fun launchPayIfPending() {
        if (!payPending) return
        payPending = false

        val ctx = fragment.activity ?: return
        val it = PayActivitySoulTalk.createIntent(
            ctx,
            PageUrls.instance.adsPayUrl + fragment.chatViewModel.sceneIdStr,
        )
        it?.let {
            ctx.startActivity(it)
        }
    }

    private fun canPay(): Boolean {
        return checkChatState()
    }

    /**
     * True only while the page is active, its init asks for an ad not yet shown, and the parent
     * page is not scrolled past this item. A parent that is not a SoulTalkHomeChatPageFragment
     * counts as not scrolled.
     */
    private fun checkChatState(): Boolean {
        val init = chatViewModel.chatInitLiveData.value
        if (chatViewModel.active && init?.showAd == 1 && !init.hasShowed) {
            val parent = fragment.parentFragment
            val homeChatPage = parent as? SoulTalkHomeChatPageFragment
            if (homeChatPage?.isScrolledPastCurrent() != true) return true
        }
        return false
    }

    fun isPayEligible(): Boolean = canPay()
}
