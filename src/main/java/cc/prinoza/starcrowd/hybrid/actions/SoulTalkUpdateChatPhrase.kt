package cc.prinoza.starcrowd.hybrid.actions

import android.app.Activity
import androidx.fragment.app.FragmentActivity
import cc.prinoza.starcrowd.base.ActivityTracker
import cc.prinoza.starcrowd.ui.homechat.SoulTalkHomeChatPageActivity
import cc.prinoza.starcrowd.ui.homechat.SoulTalkHomeChatPageFragment
import com.baidu.homework.activity.web.actions.WebAction
import com.baidu.homework.common.ui.widget.HybridWebView
import com.dradenor.annotation.FeAction
import org.json.JSONObject

/**
 * The page changed the quick replies: the open chat page asks for its quick (inspiration) replies
 * again while their panel shows. No reply is sent.
 */
@FeAction(name = "updateQuickReply")
class SoulTalkUpdateChatPhrase : WebAction() {
    override fun onAction(activity: Activity?, params: JSONObject?, returnCallback: HybridWebView.ReturnCallback?) {
        val chat = ActivityTracker.findActivity(SoulTalkHomeChatPageActivity::class.java) as? FragmentActivity ?: return
        val page = chat.supportFragmentManager.fragments.firstOrNull { it is SoulTalkHomeChatPageFragment }
                as? SoulTalkHomeChatPageFragment ?: return
        val panel = page.binding?.inspirationReplyView
        if (panel?.isInShow() == true) {
            panel.chatInspiration = null // the cached replies are the old ones
            page.showInspirationReply()
        }
    }
}
