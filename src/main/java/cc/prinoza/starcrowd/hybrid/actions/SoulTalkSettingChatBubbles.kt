/*
 * Takes chat bubble settings from the page and broadcasts them as a RefreshBubbles event on the
 * default EventBus; it sends no reply through the callback. With no goodsData, it posts an event
 * only if isUseDefault is true. Otherwise it parses goodsData as a JSON object and copies its
 * image and color strings into the event.
 */
package cc.prinoza.starcrowd.hybrid.actions

import android.app.Activity
import cc.prinoza.starcrowd.common.network.common.RefreshBubbles
import com.baidu.homework.activity.web.actions.WebAction
import com.baidu.homework.common.ui.widget.HybridWebView
import com.dradenor.annotation.FeAction
import org.greenrobot.eventbus.EventBus
import org.json.JSONObject

@FeAction(name = "settingChatBubbles")
class SoulTalkSettingChatBubbles : WebAction() {
    override fun onAction(
        activity: Activity?, data: JSONObject?, callback: HybridWebView.ReturnCallback
    ) {
        // A null or finishing activity and null data both end without posting or replying.
        if (activity == null || activity.isFinishing) return
        if (data == null) {
            return
        }
        try {
            val bubbleInfoJson = data.optString("goodsData")

            // 场景id
            val sceneId = data.optLong("sceneId")
            // 类型
            val type = data.optInt("type")
            // 是否使用默认
            val isUseDefault = data.optBoolean("isUseDefault")
            // A missing goodsData comes back from optString as empty text and takes this branch;
            // with isUseDefault false, nothing is posted.
            if (bubbleInfoJson == null || bubbleInfoJson.isEmpty()) {
                // 使用默认气泡
                if (isUseDefault) EventBus.getDefault().post(
                    RefreshBubbles(
                    sceneId = sceneId, type = type, isUseDefault = isUseDefault
                )
                )
                return
            }
            // goodsData must itself be JSON object text; if it is not, the constructor throws, the
            // catch below swallows the exception, and no event is posted.
            val bubbleInfo = JSONObject(bubbleInfoJson)
            // 获取气泡图片和颜色
            val userImg = bubbleInfo.optString("userImg") ?: ""
            val robotImg = bubbleInfo.optString("robotImg") ?: ""
            val blackUserImg = bubbleInfo.optString("blackUserImg") ?: ""
            val blackRobotImg = bubbleInfo.optString("blackRobotImg") ?: ""
            val colorRobot = bubbleInfo.optString("colorRobot") ?: ""
            val colorUser = bubbleInfo.optString("colorUser") ?: ""
            val audioUserColor = bubbleInfo.optString("audioUserColor") ?: ""
            val audioRobotColor = bubbleInfo.optString("audioRobotColor") ?: ""

            EventBus.getDefault().post(
                RefreshBubbles(
                    sceneId = sceneId,
                    type = type,
                    isUseDefault = isUseDefault,
                    userImg = userImg,
                    robotImg = robotImg,
                    blackUserImg = blackUserImg,
                    blackRobotImg = blackRobotImg,
                    colorRobot = colorRobot,
                    colorUser = colorUser,
                    audioUserColor = audioUserColor,
                    audioRobotColor = audioRobotColor
                )
            )
        } catch (ex: Exception) {
        }
    }
}
