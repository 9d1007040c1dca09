/*
 * Ignores the error code and resets the fragment's restart-new-chat default.
 */
package cc.prinoza.starcrowd.ui.chat

internal class ResultErrorCodeCallback(
    private val fragment: SoulTalkChatFragment
) : (Int) -> Unit {
    override fun invoke(code: Int) {
        fragment.changeRestartNewChatDefault()
    }
}
