/*
 * Receives url, status and type and shows a share dialog for that url over the chat fragment's
 * activity. An empty url is ignored; the dialog's back button runs the no-op ShareBackAction and
 * its share button runs ShareClickAction, which copies the url. Any exception while building or
 * showing the dialog is caught and printed.
 */
package cc.prinoza.starcrowd.ui.chat.menu

import cc.prinoza.starcrowd.statistics.CommonStatistics
import cc.prinoza.starcrowd.ui.chat.widgtes.SoulTalkChatDialogShareView
import cc.prinoza.starcrowd.ui.homechat.SoulTalkHomeChatItemFragment

class ShareDialogListener(private val chatFragment:SoulTalkHomeChatItemFragment,private val menuFragment:SoulTalkChatMenuFragment):(String, String, String) -> Unit {
    override fun invoke(url: String, status: String, type: String) {
        if(url.isEmpty()) return
        try {
            chatFragment.activity?.let {
                val view = SoulTalkChatDialogShareView(it)
                view.setUrl(url)
                view.onBackClick = ShareBackAction
                view.onShareClick = ShareClickAction(chatFragment,menuFragment,url,status,type)
                chatFragment.contentPresenter?.
                createViewDialog(it)?.setPadding(0, 0, 0, 0)?.
                setMargin(0, 0, 0, 0)?.
                setView(view)?.show()
                CommonStatistics.H5O_001.send()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
