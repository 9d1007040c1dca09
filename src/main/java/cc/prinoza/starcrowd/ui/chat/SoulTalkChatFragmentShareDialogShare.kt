/*
 * Callback that closes the scene options dialog, shares the chat scene with the captured system
 * role, then sends a statistics event.
 */
package cc.prinoza.starcrowd.ui.chat

import cc.prinoza.starcrowd.statistics.CommonStatistics

internal class SoulTalkChatFragmentShareDialogShare(private val `this$0`: SoulTalkChatFragment,
                                                    private val `$systemrole`: String,
                                                    private val `$status`: String,
                                                    private val `$type`: String) : Function0<Unit> {
    override fun invoke() {
        `this$0`.sceneOptions.dismiss()
        `this$0`.shareChatScene("AIFriend", `$systemrole`)
        // The scene number goes as a string, beside the captured status and type.
        CommonStatistics.H5O_002.send("opStatus", `$status`, "sceneType", `$type`, "sceneId1", `this$0`.sceneNo.toString())
    }
}
