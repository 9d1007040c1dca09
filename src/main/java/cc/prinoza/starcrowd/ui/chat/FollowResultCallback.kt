/*
 * Handles the outcome of a follow request. A failure only resets the dialog's follow button.
 * Success sends a statistic with the scene number, stores the new follower count on the chat init
 * data and refreshes the counts shown in the view.
 */
package cc.prinoza.starcrowd.ui.chat

import cc.prinoza.starcrowd.common.network.SoulTalkChatInit
import cc.prinoza.starcrowd.statistics.CommonStatistics
import cc.prinoza.starcrowd.ui.chat.widgtes.SoulTalkChatMessageDialogView

internal class FollowResultCallback(
    private val dialog: SoulTalkChatMessageDialogView,
    private val fragment: SoulTalkChatFragment,
    private val view: SoulTalkChatMessageDialogView
) : (Boolean, Long) -> Unit {
    override fun invoke(success: Boolean, followedCnt: Long) {
        if (!success) {
            dialog.resetFollowBtn()
            return
        }
        CommonStatistics.H5N_003.send("Scenes", fragment.getSceneNo().toString())
        ((fragment.getChatViewModel().chatInitLiveData.value) as? SoulTalkChatInit)?.let {
            it.followedCnt = followedCnt
        }
        // The view receives the follow status as it was before it is set to 1 below; missing
        // values show as 0.
        view.setFollowersAndChats((fragment.getChatViewModel().chatInitLiveData.value)?.followedCnt ?: 0L, (fragment.getChatViewModel().chatInitLiveData.value)?.totalChatCnt ?: 0L, (fragment.getChatViewModel().chatInitLiveData.value)?.followStatus ?: 0)
        ((fragment.getChatViewModel().chatInitLiveData.value) as? SoulTalkChatInit)?.let {
            it.followStatus = 1
        }
    }
}
