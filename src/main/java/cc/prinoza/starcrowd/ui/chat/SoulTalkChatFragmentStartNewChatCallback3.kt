package cc.prinoza.starcrowd.ui.chat

internal class SoulTalkChatFragmentStartNewChatCallback3(private val fragment: SoulTalkChatFragment):
    (() -> Unit) {
    private fun sendChoice() {
        // Sends choice 3, reading modId at call time rather than at construction.
        fragment.forwardChoice(3, fragment.modId, SoulTalkChatFragmentStartNewChatCallback3Inner(fragment))
    }

    override fun invoke() {
        sendChoice()
    }
}
