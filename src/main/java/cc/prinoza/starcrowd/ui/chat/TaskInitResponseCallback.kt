/*
 * Combines the task-restart response captured at construction with the chat-init response received
 * later into one ResponseTaskInfo for the callback.
 */
package cc.prinoza.starcrowd.ui.chat

import cc.prinoza.starcrowd.common.network.SoulTalkActivityTaskRestart
import cc.prinoza.starcrowd.common.network.SoulTalkChatInit

internal class TaskInitResponseCallback(private val viewModel: SoulTalkChatNetViewModel,
                               private val function: (SoulTalkChatNetViewModel.ResponseTaskInfo?) -> Unit,
                               private val response: SoulTalkActivityTaskRestart?)
    : (SoulTalkChatInit?) -> Unit {
    override fun invoke(it: SoulTalkChatInit?) {
        // Sets the view model's page back to 1 before the callback runs, so the callback already
        // sees the reset value.
        viewModel.page = 1
        function(SoulTalkChatNetViewModel.ResponseTaskInfo(response, it))
    }
}
