/*
 * A share-click callback: when invoked it dismisses the chat fragment's view dialog, copies the
 * given url to the clipboard through the menu fragment's copyToClipboard, and sends a statistics
 * event carrying status, type and the chat's sceneId.
 */
package cc.prinoza.starcrowd.ui.chat.menu

import cc.prinoza.starcrowd.statistics.CommonStatistics
import cc.prinoza.starcrowd.ui.homechat.SoulTalkHomeChatItemFragment

class ShareClickAction(private val chatFragment:SoulTalkHomeChatItemFragment,private val menuFragment:SoulTalkChatMenuFragment,private val url:String,private val status:String,private val type:String
):()->Unit {
    override fun invoke() {
        chatFragment.contentPresenter?.dismissViewDialog()
        menuFragment.copyToClipboard("AIFriend", url)
        CommonStatistics.H5O_002.send("opStatus",status,"sceneType",type,"sceneId1",chatFragment.chatViewModel.sceneId.toString())

    }
}
