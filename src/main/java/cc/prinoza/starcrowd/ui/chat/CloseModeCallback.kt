package cc.prinoza.starcrowd.ui.chat

/**
 * After the close event (5) for a mod that was taken off: the chat of this scene is loaded again.
 */
internal class CloseModeCallback(
    private val fragment: SoulTalkChatFragment
) : (Int) -> Unit {
    override fun invoke(result: Int) {
        fragment.changeRestartNewChatDefault()
    }
}
