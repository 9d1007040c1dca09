/*
 * A header that shows the chat's display name and scene avatar, taken from the view model's
 * chat-init value. Tapping either the name or the avatar runs one shared callback. Until
 * bindViewModel has seen a non-null chat-init value, setVisible keeps the header hidden, so
 * bindViewModel must run before showing it.
 */
package cc.prinoza.starcrowd.ui.homechat.view

import cc.prinoza.starcrowd.R
import cc.prinoza.starcrowd.ui.chat.ChatViewModel
import cc.prinoza.starcrowd.ui.homechat.SoulTalkChatInitFormatter
import app.ui.binding.ImageTextBinding

class SoulTalkHomeChatTopInfoView(private val binding: ImageTextBinding) :
    VisibilityView(binding.root) {

    private var hasChatInit = false
    var onNameClickListener: () -> Unit = {}

    init {
        binding.imageView.setOnClickListener {
            onNameClickListener.invoke()
        }
        binding.textView.setOnClickListener {
            onNameClickListener.invoke()
        }
    }

    /**
     * If there is no chat-init data, any request to show is turned into a hide.
     */
    override fun setVisible(isShow: Boolean) {
        if (hasChatInit) {
            super.setVisible(isShow)
        } else {
            super.setVisible(false)
        }
    }

    fun bindViewModel(viewModel: ChatViewModel?) {
        val chatInit = viewModel?.chatInitLiveData?.value
        if (chatInit != null) {
            val displayName = SoulTalkChatInitFormatter.getDisplayName(chatInit)
            binding.textView.text = displayName

            binding.imageView.bind(
                chatInit.sceneAvatarUrl,
                R.drawable.default_conversation_icon,
                R.drawable.default_conversation_icon
            )
        }
        // The value is read again after binding, so a null view model or null value leaves the old
        // text and image but turns visibility gating on.
        hasChatInit = viewModel?.chatInitLiveData?.value != null
    }

    fun setName(name: String) {
        binding.textView.text = name
    }

}
