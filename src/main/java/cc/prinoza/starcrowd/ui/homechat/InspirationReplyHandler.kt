/*
 * Handles a tap on an inspiration reply. It logs and reports the tap, applies the VIP gate, then
 * posts the chosen text into the current chat. A non-VIP user who picks a VIP reply is either sent
 * to the purchase page, which ends the handling, or spends one trial. Afterwards the panel is
 * hidden and focus returns to the input field.
 */
package cc.prinoza.starcrowd.ui.homechat

import app.auth.UserSession
import cc.prinoza.starcrowd.common.ChatPreference
import cc.prinoza.starcrowd.common.network.SoulTalkConversationInspiration
import cc.prinoza.starcrowd.enums.AdFlag
import cc.prinoza.starcrowd.ext.logDebugMessage
import cc.prinoza.starcrowd.pay.IapPageOpener
import cc.prinoza.starcrowd.statistics.CommonStatistics
import cc.prinoza.starcrowd.ui.chat.InspirationMessage
import cc.prinoza.starcrowd.widget.inspiration.InspirationReplyView

internal class InspirationReplyHandler(
    private val replyView: InspirationReplyView,
    private val fragment: SoulTalkHomeChatPageFragment
)  :
    Function1<SoulTalkConversationInspiration.InspirationMsgListItem, Unit> {
    override fun invoke(replyMsg: SoulTalkConversationInspiration.InspirationMsgListItem) {
        val tryLeftTimes: Int? =
            ChatPreference.INSPIRATION_TRY_LEFT_TIMES.get() as Int?
        val isVip: Boolean = UserSession.isVip()
        replyView.logDebugMessage(
            "isVipReply:" + replyMsg.isVipReply.toString() + " isVip:" + isVip + " tryLeftTimes:" + tryLeftTimes
        )

        CommonStatistics.IH7_003.send(
            "is_member_or_not",
            if (isVip) "1" else "0",
            "Inspire_type",
            if (replyMsg.isVipReply) "1" else "0",
            "Inspire_id",
            replyMsg.inspirationId.toString()
        )

        // VIP users and non-VIP replies skip this gate. With limited display, the purchase page
        // opens and no message is sent. Otherwise the view gets one trial fewer, so a stored 3 is
        // passed on as 2; the stored count must be present, since !! throws on null.
        if (!isVip && replyMsg.isVipReply) {
            //是vip reply
            if (replyMsg.isLimitDisplay) {
                IapPageOpener.openIapPage(
                    fragment.activity,
                    6,
                    "&sceneId=" + fragment.currentFragment?.chatViewModel?.sceneId + "&adType=" + AdFlag.FLAG_INSPIRATION_REPLY.value
                )
                return
            } else {
                fragment.binding?.inspirationReplyView?.reduceTryTimes(tryLeftTimes!! - 1)
            }
        }
        // LiveData.setValue must run on the main thread. The message carries the inspiration id
        // along with its text.
        fragment.currentFragment?.chatEventLiveData?.setValue(
            InspirationMessage(
                replyMsg.msg.orEmpty(),
                replyMsg.inspirationId
            )
        )
        fragment.hideInspirationView()
        fragment.setVisibilityOf(false, false)
        fragment.focusInput()
    }

}
