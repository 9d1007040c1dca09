/*
 * Callback that dismisses the fragment's scene options dialog when invoked.
 */
package cc.prinoza.starcrowd.ui.chat

internal class SoulTalkChatFragmentBackgroundDialogClose2(private val `this$0`: SoulTalkChatFragment) : Function0<Unit> {
    override fun invoke() {
        `this$0`.sceneOptions.dismiss()
    }
}
