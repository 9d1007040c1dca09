/*
 * Toggles the home chat page between the inspiration reply panel and the text input. If the panel
 * is open, it is hidden. Otherwise the keyboard flag is set and, when a chat fragment exists,
 * input is closed or a wait toast appears while the last message is still loading. Either way, one
 * IH7_002 event records which way the toggle went.
 */
package cc.prinoza.starcrowd.ui.homechat

import cc.prinoza.starcrowd.ext.logDebugMessage
import cc.prinoza.starcrowd.statistics.CommonStatistics
import cc.prinoza.starcrowd.utils.ToastUtil

internal class InitInfoUpdateAction(private val page: SoulTalkHomeChatPageFragment): Function0<Unit> {
    override fun invoke() {
        // Read before anything is hidden, so the statistic below reflects the panel's state before
        // this call.
        val show: Boolean = (page.binding?.inspirationReplyView?.isInShow() == true)
        if (show) {
            page.hideInspirationView()
            page.setVisibilityOf(
                false
            )
        } else {
            page.chatPageViewModel.isKeyBoardShow =true
            page.logDebugMessage(
                "soulTalkChatPageViewModel.isKeyBoardShow:" +
                        page.chatPageViewModel.isKeyBoardShow
            )
            if (page.chatPageViewModel.isKeyBoardShow) {
                if (page.currentFragment != null) {
                    val lastMessageIsLoading =
                        page.currentFragment?.binding?.chatContentView?.lastMessageIsLoading
                    page.logDebugMessage(
                        "lastMessage is loading:"
                            .plus(
                                lastMessageIsLoading
                            )
                    )
                    //如果对方正在回复；则弹出提示；请等待游戏人物回复
                    if (lastMessageIsLoading == true) {
                        ToastUtil.INSTANCE.showMessage("Waiting the character to reply")
                    } else {
                        //关闭键盘
                        page.closeInput()
                    }
                }
            } else page.showInspirationReply()
        }
        // is_unfold is "0" when an open panel was just collapsed, and "1" otherwise.
        CommonStatistics.IH7_002.send("is_unfold", if (show) "0" else "1")
    }
}
