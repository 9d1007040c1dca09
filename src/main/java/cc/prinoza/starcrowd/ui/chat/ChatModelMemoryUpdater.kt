/*
 * Applies edited memory fields to the current chat init data and refreshes the change-model
 * button's memory marker.
 */
package cc.prinoza.starcrowd.ui.chat

internal class ChatModelMemoryUpdater(
    private val fragment: SoulTalkChatFragment,
) : (Int, String, String) -> Unit {
    override fun invoke(
        memoryGender: Int,
        name: String,
        desc: String,
    ) {
        fragment.chatViewModel.chatInitLiveData.value?.memory?.memoryGender = memoryGender
        fragment.chatViewModel.chatInitLiveData.value?.memory?.memoryName = name
        fragment.chatViewModel.chatInitLiveData.value?.memory?.memoryRelationDesc = desc
        // The button shows memory only when resolveStatus returns "1". With no init value or
        // memory, the fields stay untouched but the button is still updated.
        fragment.binding?.changeModelButton?.setHasMemory(
            SoulTalkChatMemoryFragment.resolveStatus(name, desc, memoryGender) == "1",
        )
    }
}
