package cc.prinoza.starcrowd.ui.homechat.view

import app.ui.binding.EmptyStateBinding
import cc.prinoza.starcrowd.ui.chat.ChatViewModel

/**
 * Bottom info strip of the home chat page. Like the top info, it stays hidden until a chat init
 * has been bound.
 */
class SoulTalkHomeChatBottomInfoView(val binding: EmptyStateBinding) : VisibilityView(binding.root) {

    private var hasChatInit = false

    override fun setVisible(isShow: Boolean) {
        super.setVisible(isShow && hasChatInit)
    }

    fun bindViewModel(viewModel: ChatViewModel?) {
        hasChatInit = viewModel?.chatInitLiveData?.value != null
    }
}
