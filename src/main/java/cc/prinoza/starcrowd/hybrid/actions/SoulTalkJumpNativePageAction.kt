/*
 * Opens a native login, chat or search screen named by a web page's jumpNativePage request, then
 * acknowledges through the callback. onAction maps pageName to an intent. For chatDetail it first
 * asks handleIsNeedReturn whether an existing chat screen makes a new one unnecessary; if so, it
 * returns without starting anything or answering. Any other page name leaves the intent null, so
 * nothing starts but the callback is still sent.
 */
package cc.prinoza.starcrowd.hybrid.actions

import android.app.Activity
import android.content.Intent
import android.util.Log
import app.auth.UserSession
import cc.prinoza.starcrowd.base.ActivityTracker
import cc.prinoza.starcrowd.common.network.common.ChatRecommendReply
import cc.prinoza.starcrowd.common.network.common.ChatRecommendReplyList
import cc.prinoza.starcrowd.ext.toJsonString
import cc.prinoza.starcrowd.hybrid.WebActionCallback
import cc.prinoza.starcrowd.ui.chat.SoulTalkChatActivity
import cc.prinoza.starcrowd.ui.chat.SoulTalkChatPageActivity
import cc.prinoza.starcrowd.ui.homechat.SoulTalkHomeChatPageActivity
import cc.prinoza.starcrowd.ui.search.SoulTalkSearchActivity
import cc.prinoza.starcrowd.ui.user.SoulTalkUserLoginActivity
import cc.prinoza.starcrowd.utils.closeActivitiesByFlow
import cc.prinoza.starcrowd.utils.getEventProcessName
import com.baidu.homework.activity.web.actions.WebAction
import com.baidu.homework.common.ui.widget.HybridWebView
import com.dradenor.annotation.FeAction
import org.json.JSONException
import org.json.JSONObject

/**
 * 跳转原生页面
 */
@FeAction(name = "jumpNativePage")
class SoulTalkJumpNativePageAction : WebAction() {

    /**
     * @return ture 需要return
     */
    private fun handleIsNeedReturn(params: JSONObject, sceneId: String): Boolean {
        // A needClear of 1 triggers closeActivitiesByFlow before the chat checks, even when the
        // method then returns true.
        params.optInt("needClear").takeIf { it == 1 }?.also {
            closeActivitiesByFlow(getEventProcessName())
        }
        // With the custom homepage, any tracked SoulTalkChatPageActivity returns true whatever the
        // sceneId. Otherwise only a tracked SoulTalkChatActivity whose sceneId equals the
        // requested one does.
        if (UserSession.isHomepageCustom()) {
            (ActivityTracker.findActivity(SoulTalkChatPageActivity::class.java) as? SoulTalkChatPageActivity)?.let {
                return true
            }
        } else {
            (ActivityTracker.findActivity(SoulTalkChatActivity::class.java) as? SoulTalkChatActivity)?.let {
                if (it.sceneId == sceneId) {
                    return true
                }
            }
        }
        return false
    }

    @Throws(JSONException::class)
    override fun onAction(activity: Activity, params: JSONObject, callback: HybridWebView.ReturnCallback?) {
        Log.w("nativePage", "params $params")

        var intent: Intent? = null
        var ignoreAnimation = false
        // get throws JSONException when pageName is absent, and the @Throws annotation passes it
        // on to the caller.
        when (params.get("pageName")) {
            "loginPage" -> {
                // from defaults to "-3" when missing, and the second argument to createIntent is
                // always "0".
                val from = params.optString("from", "-3")
                intent = SoulTalkUserLoginActivity.createIntent(activity, "0", from)
            }

            "chatDetail" -> {
                val sceneId = params.optString("sceneId")
                val from = params.optString("from")
                val modId = params.optLong("modId")
                if (handleIsNeedReturn(params, sceneId)) return
                // presetInfo                 [{"replyId":"id","reply":"内容"},]
                val presetReplyListJsonArray = params.optJSONArray("presetInfo")
                // Each presetInfo element becomes a ChatRecommendReply built from its replyId and
                // reply fields. Without the array, replys stays null.
                val replys = presetReplyListJsonArray?.let {
                    Array(it.length()) { index ->
                        val jsonObject = presetReplyListJsonArray.optJSONObject(index)
                        val replyId = jsonObject.optString("replyId")
                        val reply = jsonObject.optString("reply")
                        ChatRecommendReply(replyId, reply)
                    }
                }
                ChatRecommendReplyList(replys?.asList())

                Log.w("nativePage", "presetInfo ${replys.toJsonString()}")
                // A blank sceneId leaves intent null, so for this page name only the callback is
                // sent.
                if (sceneId.isNotBlank()) {
                    intent = SoulTalkHomeChatPageActivity.FACTORY.createChatIntent(
                        context = activity, sceneId = sceneId, modId = modId,
                        from = from
                    )
                }
            }

            "searchPage" -> {
                val from = params.optString("from")
                // A missing or non-numeric from maps to 1; for example "abc" gives 1 and "3" gives
                // 3.
                val fromKey = from.toIntOrNull() ?: 1
                val animation = params.optString("animation").toIntOrNull() ?: 0
                // The transition is skipped unless animation parses to a non-zero number: "1"
                // keeps it, while "0" or a missing value skips it.
                ignoreAnimation = animation == 0
                intent = SoulTalkSearchActivity.createIntent(activity, fromKey)
            }
        }
        intent?.let {
            if (ignoreAnimation) {
                activity.overridePendingTransition(0, 0)
            }
            activity.startActivity(it)
        }
        callback?.let {
            // The acknowledgement carries no fields set here. It follows every path that did not
            // return early.
            WebActionCallback().createBuilder(it).send()
        }
    }

}
