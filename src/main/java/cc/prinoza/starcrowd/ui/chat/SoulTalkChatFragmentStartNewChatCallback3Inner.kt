/*
 * Completion that Callback3 passes to forwardChoice for choice 3; ignores the Int and calls
 * changeRestartNewChatDefault.
 */
package cc.prinoza.starcrowd.ui.chat

internal class SoulTalkChatFragmentStartNewChatCallback3Inner(private val fragment: SoulTalkChatFragment): (Int) -> Unit {
    override fun invoke(result: Int) {
        fragment.changeRestartNewChatDefault()
    }
}
