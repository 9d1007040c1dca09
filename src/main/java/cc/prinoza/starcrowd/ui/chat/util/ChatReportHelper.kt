/*
 * Deletes a chat message through a Net request when its scene matches the current one, and logs
 * sent-message milestones to AppsFlyer within the first day after the first send.
 * deleteIfSameScene reads sceneId and msgId from a message map. reportRoundsMilestone keeps a
 * first-send timestamp and a running count in shared preferences, so each call counts as one send
 * and advances that state.
 */
package cc.prinoza.starcrowd.ui.chat.util

import android.content.Context
import android.util.Log
import app.network.AppHelper
import cc.prinoza.starcrowd.base.CustomApplication
import cc.prinoza.starcrowd.common.network.SoulTalkChatDeleteMessage
import cc.prinoza.starcrowd.common.utils.SharedPrefsFactory
import com.appsflyer.AppsFlyerLib
import com.baidu.homework.common.net.Net
import com.baidu.homework.common.net.NetError
import java.util.Calendar
import java.util.Date
import util.DateParser

object ChatReportHelper {
    /**
     * 如果场景一致则删除
     */
    fun deleteIfSameScene(
        context: Context?,
        currentSceneId: String,
        jsonObject: Map<String, String>
    ): Boolean {
        // A null context makes no request and returns true, the same result as a scene mismatch;
        // false means a delete was posted.
        if (context == null) {
            return true
        }
        val sceneId = jsonObject["sceneId"]
        val clientMsgId = jsonObject["msgId"]

        // 删除消息
        if (sceneId == currentSceneId) {
            // msgId passes through DateParser.parse before the delete input is built.
            Net.post(
                context,
                SoulTalkChatDeleteMessage.Input.buildInput(DateParser.parse(clientMsgId)),
                SendSuccessListener(),
                SendErrorListener()
            )
            return false
        }
        return true
    }

    private class SendSuccessListener : Net.SuccessListener<SoulTalkChatDeleteMessage>() {
        override fun onResponse(response: SoulTalkChatDeleteMessage?) {
        }
    }

    private class SendErrorListener : Net.ErrorListener() {
        override fun onErrorResponse(e: NetError) {
        }
    }

    fun reportRoundsMilestone() {
        // Defaults to now when unset; writing it back fixes the first call's time as the start of
        // the 24-hour window.
        val first_send_time = SharedPrefsFactory.create(CustomApplication.getApplication()).getLong("first_send_time", System.currentTimeMillis())
        val nowSendTime = System.currentTimeMillis()
        SharedPrefsFactory.create(CustomApplication.getApplication()).putLong("first_send_time", first_send_time)
        // 24*60*60*1000 = 86,400,000 ms; past that, the count is no longer advanced.
        if (nowSendTime - first_send_time > 24 * 60 * 60 * 1000) {
            return
        }
        // The count defaults to 1 and is stored plus one before the cap check, so the first call
        // reads 1 and the tenth reads 10, picking af_rounds10.
        val numberSend = SharedPrefsFactory.create(CustomApplication.getApplication()).getLong("first_message_Count", 1)
        SharedPrefsFactory.create(CustomApplication.getApplication()).putLong("first_message_Count", numberSend + 1)
        if (numberSend > 150) {
            return
        }
        val numberValue = numberSend
        var onelink: String
        var eventKey: String
        // Only counts 10, 30, 60, 100 and 150 pick an event; all others return.
        if (numberValue == 10L) {
            onelink = "x7eeij"
            eventKey = "af_rounds10"
        } else if (numberValue == 30L) {
            onelink = "r872v1"
            eventKey = "af_rounds30"
        } else if (numberValue == 60L) {
            onelink = "nddiqj"
            eventKey = "af_rounds60"
        } else if (numberValue == 100L) {
            onelink = "100"
            eventKey = "af_rounds100"
        } else if (numberValue == 150L) {
            onelink = "150"
            eventKey = "af_rounds150"
        } else {
            return
        }
        //判断是否需要上报
        val now = Date(nowSendTime)
        val first = Date(first_send_time)
        val firstCalendar = Calendar.getInstance()
        val nowCalendar = Calendar.getInstance()
        // firstCalendar holds the current time and nowCalendar the first-send time, so day is
        // today's day-of-year minus the first day's.
        firstCalendar.time = now
        nowCalendar.time = first
        val day = firstCalendar[Calendar.DAY_OF_YEAR] - nowCalendar[Calendar.DAY_OF_YEAR]
        // Reports only on the same calendar day as the first send; a first send at 23:00 with the
        // milestone reached at 01:00 gives day 1 and is skipped.
        if (day == 0) {
            //触发上报
            AppsFlyerLib.getInstance().logEvent(AppHelper.getApplication(), eventKey, null)
            Log.w("isReport_3v29ua", "isReport $numberSend $onelink")
        }
    }
}
