package cc.prinoza.starcrowd.ui.chat

/**
 * The mod of this scene changed and the user keeps the old one: event 4, then the chat is loaded
 * again.
 */
internal class ChangeModelCancelAction(
    private val fragment: SoulTalkChatFragment
) : () -> Unit {
    override fun invoke() {
        fragment.updateChatStatus(4, fragment.modId) { fragment.changeRestartNewChatDefault() }
    }
}
