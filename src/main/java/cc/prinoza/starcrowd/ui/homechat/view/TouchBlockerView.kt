/*
 * A full-size overlay whose root consumes every touch, so views beneath it get no events. Its
 * setVisible override hides the root whatever is asked. bindViewModel records whether chat-init
 * data exists.
 */
package cc.prinoza.starcrowd.ui.homechat.view

import cc.prinoza.starcrowd.ui.chat.ChatViewModel
import app.ui.binding.EmptyStateBinding

class TouchBlockerView(val binding: EmptyStateBinding) : VisibilityView(binding.root) {

    private var hasChatInit = false

    init {
        // Returning true marks each touch event as handled.
        binding.root.setOnTouchListener { _, _ ->
            true
        }
    }

    override fun setVisible(isShow: Boolean) {
        super.setVisible(false)
    }

    fun bindViewModel(viewModel: ChatViewModel?) {
        val chatInit = viewModel?.chatInitLiveData?.value
        hasChatInit = chatInit != null
    }
}
