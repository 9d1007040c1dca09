/*
 * Forwards the edited message text to the fragment, which sends it.
 */
package cc.prinoza.starcrowd.ui.chat

internal class EditMessageCallback(
    private val fragment: SoulTalkChatFragment
) : (String) -> Unit {
    override fun invoke(editedContent: String) {
        fragment.sendEditedMessage(editedContent)
    }
}
