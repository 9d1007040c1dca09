/*
 * Routes a web page's jumpChatDetail request to the home chat page and decides which native
 * screens end up beneath it. onAction reads the JSON parameters, builds one of two chat intents
 * from the home chat page factory, and hands it to the companion jump, which other code can also
 * call directly. jump checks ActivityTracker. If a home chat page is already tracked, it simply
 * starts the chat intent. Otherwise it stacks the main activity under the chat, merges the chat
 * extras into the main activity's intent, or starts the chat alone.
 */
package cc.prinoza.starcrowd.hybrid.actions

import android.app.Activity
import android.content.Context
import android.content.Intent
import cc.prinoza.starcrowd.base.ActivityTracker
import cc.prinoza.starcrowd.ext.logDebugMessage
import cc.prinoza.starcrowd.ui.SoulTalkMainActivity
import cc.prinoza.starcrowd.ui.homechat.SoulTalkHomeChatPageActivity
import com.baidu.homework.activity.web.actions.WebAction
import com.baidu.homework.common.ui.widget.HybridWebView
import com.dradenor.annotation.FeAction
import org.json.JSONObject

/**
 * 跳转会话详情
 */
@FeAction(name = "jumpChatDetail")
class SoulTalkJumpChatDetailAction : WebAction() {

    companion object {
        private const val TAG = "SoulTalkJumpChatDetail"
        /**
         * A null context does nothing. The main activity intent is built only when no home chat
         * page is tracked. The branches below either start it before the chat, fold the chat
         * extras into it, or ignore it.
         */
        fun jump(context: Context?, chatIntent: Intent, from: String) {
            logDebugMessage(this, "jump context:$context")
            context?.also {
                logDebugMessage(this,
                    "jumpChatDetail " + ActivityTracker.hasActivity(
                        SoulTalkHomeChatPageActivity::class.java)
                )
                if (ActivityTracker.hasActivity(SoulTalkHomeChatPageActivity::class.java)) {
                    context.startActivity(chatIntent)
                } else {
                    val intent = SoulTalkMainActivity.createNewTaskIntent(context)
                    val topActivity = ActivityTracker.getTopActivity()
                    val secondTopActivity = ActivityTracker.getPreviousActivity()
                    // Home counts as top when the main activity is on top, when there is no
                    // previous activity, or when the previous activity is the main activity.
                    val isHomeTopActivity =
                        topActivity is SoulTalkMainActivity || secondTopActivity == null || secondTopActivity is SoulTalkMainActivity
                    val isHomeTab = ActivityTracker.findActivity(SoulTalkMainActivity::class.java
                    ) as? SoulTalkMainActivity
                    logDebugMessage(this,
                        "topActivity $topActivity isHomeTop:$isHomeTopActivity secondActivity $secondTopActivity isHomeTab:$isHomeTab from:$from")
                    logDebugMessage(this,
                        "jump has activityId: " + chatIntent.hasExtra("activityId")
                    )
                    // For these sources both intents are started in order, so the main activity
                    // lies directly under the chat page.
                    if (from == "rolepage" || from == "4") {
                        context.startActivity(intent)
                        context.startActivity(chatIntent)
                    } else {
                        // Intents that carry activityId or showRewardCard skip the home checks and
                        // open the chat page directly.
                        if (chatIntent.hasExtra("activityId")) {
                            context.startActivity(chatIntent)
                        } else {
                            if (chatIntent.hasExtra("showRewardCard")) {
                                context.startActivity(chatIntent)
                            } else {
                                if (isHomeTopActivity) {
                                    // The let lambda ends in an if without else, so it yields Unit
                                    // when the tab index is not 0. The elvis branch therefore runs
                                    // only when no main activity is tracked. A non-zero tab falls
                                    // through to start the chat intent alone.
                                    isHomeTab?.let { activity ->
                                        if (activity.getCurrentTabIndex() == 0) {
                                            // On tab 0 the chat extras are copied into the main
                                            // activity intent, and only that intent is started.
                                            intent.putExtras(chatIntent)
                                            context.startActivity(intent)
                                            return
                                        }
                                    } ?: run {
                                        intent.putExtras(chatIntent)
                                        context.startActivity(intent)
                                        return
                                    }
                                }
                                context.startActivity(chatIntent)
                            }
                        }
                    }
                }
            }
        }
    }

    override fun onAction(activity: Activity?, params: JSONObject?, callback: HybridWebView.ReturnCallback?) {
        // Nothing is started for a missing, finishing or destroyed activity.
        if (activity == null || activity.isDestroyed || activity.isFinishing) return
        logDebugMessage(this, "jumpChatDetail params:$params")
        val sceneId = params?.optString("sceneId") ?: ""
        val modId = params?.optLong("modId") ?: 0L
        val from = params?.optString("from") ?: ""
        val taskActivityId = params?.optLong("activityId", 0L) ?: 0L
        // With a null params object every value falls back to its elvis default. So totalTask
        // becomes 0 when params is null, but 3 when only the key is missing.
        val totalTask = params?.optInt("totalTask", 3) ?: 0
        val levelType = params?.optInt("level", 0) ?: 0
        val sceneUserStatus = params?.optInt("sceneStatus", 0) ?: 0
        val taskId = params?.optLong("taskId", 0L) ?: 0L
        logDebugMessage(this, "taskId:$taskId")
        logDebugMessage(this, "activityId:$taskActivityId")
        // An activityId above 0, or from equal to "11", selects the activity intent. For example,
        // activityId 0 with from "11" still takes it, and level 2 passes true as the last
        // argument.
        val chatIntent = if (taskActivityId > 0 || from == "11")
            SoulTalkHomeChatPageActivity.FACTORY.createActivityIntent(
                activity, sceneId, modId, from, sceneUserStatus,
                taskActivityId, taskId, totalTask, levelType == 2)
        else
            SoulTalkHomeChatPageActivity.FACTORY.createChatIntent(activity, sceneId, modId, from)
        jump(activity, chatIntent, from)


    }

}
