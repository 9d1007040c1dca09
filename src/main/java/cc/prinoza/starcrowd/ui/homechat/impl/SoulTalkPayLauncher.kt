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
     * True only while loading is enabled and the parent page is not scrolled past this item. A
     * parent that is not a SoulTalkHomeChatPageFragment counts as not scrolled.
     */
    private fun checkChatState(): Boolean {
        if (chatViewModel.loadingEnabled) {
            val parent = fragment.parentFragment
            val homeChatPage = parent as? SoulTalkHomeChatPageFragment
            if (homeChatPage?.isScrolledPastCurrent() != true) return true
        }
        return false
    }

    fun isPayEligible(): Boolean = canPay()
}
