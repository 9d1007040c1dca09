/*
 * Callback that runs removeSceneData for the current scene number on an IO thread, then reloads
 * the background and closes the scene options dialog on the main thread.
 */
package cc.prinoza.starcrowd.ui.chat

import androidx.lifecycle.viewModelScope
import cc.prinoza.starcrowd.ui.chat.util.removeSceneData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

internal class SoulTalkChatFragmentBackgroundDialogLoad(private val `this$0`: SoulTalkChatFragment) : Function0<Unit> {
    override fun invoke() {
        val vm: ChatViewModel? = `this$0`.chatViewModel
        // With a null view model nothing runs and the dialog stays open.
        if (vm != null) {
            vm.viewModelScope.launch(Dispatchers.IO) {
                removeSceneData(`this$0`.sceneNo)
                // Switching back keeps the UI calls on the main thread and after the removal
                // finishes.
                withContext(Dispatchers.Main) {
                    `this$0`.initBackground()
                    `this$0`.sceneOptions.dismiss()
                }
            }
        }
    }
}
