/*
 * Passes the selected count on to the delete view's confirm-button styling; a null binding or view
 * skips it.
 */
package cc.prinoza.starcrowd.ui.chat

internal class MessageDelStyleUpdater1(private val fragment: SoulTalkChatFragment) : (Int) -> Unit {
  override fun invoke(count: Int) {
        fragment.binding?.messageDelView?.updateConfirmButtonStyle(count)
    }
}
