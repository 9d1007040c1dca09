package cc.prinoza.starcrowd.ui.chat

/**
 * After the retry event (2) for a limited mod: the chat of this scene is loaded again.
 */
internal class RetryModeCallback(
    private val fragment: SoulTalkChatFragment
) : (Int) -> Unit {
    override fun invoke(result: Int) {
        fragment.changeRestartNewChatDefault()
    }
}
