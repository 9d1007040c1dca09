package cc.prinoza.starcrowd.ui.chat

/**
 * The mod of this scene changed and the user takes the new one: event 3, then the chat is loaded
 * again.
 */
internal class ChangeModelConfirmAction(
    private val fragment: SoulTalkChatFragment
) : () -> Unit {
    override fun invoke() {
        fragment.updateChatStatus(3, fragment.modId) { fragment.changeRestartNewChatDefault() }
    }
}
