package cc.prinoza.starcrowd.ui.chat

internal class SoulTalkChatFragmentStartNewChatCallback4(private val fragment: SoulTalkChatFragment):
    (() -> Unit) {
    private fun sendChoice() {
        // Sends choice 4, reading modId at call time rather than at construction.
        fragment.forwardChoice(4, fragment.modId, SoulTalkChatFragmentStartNewChatCallback4Inner(fragment))
    }

    override fun invoke() {
        sendChoice()
    }
}
