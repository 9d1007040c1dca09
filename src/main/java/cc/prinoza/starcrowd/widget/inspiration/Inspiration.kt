/*
 * Requests inspiration replies for a scene and shows them in an InspirationReplyView, and
 * separately refreshes the stored counts of free and reward inspiration trials. showInspiration
 * first lets the view handle the scene through showView, then uses the file-level canRequest and
 * sceneId to allow only one pending request per scene before calling loadInspiration. Its callback
 * shows either the list or an error view, but only if the view still reports the same scene.
 * getInspirationLeftInfo stores the server counts in ChatPreference and can poll again while no
 * trials are left.
 */
package cc.prinoza.starcrowd.widget.inspiration

import android.app.Activity
import android.util.Log
import android.view.View
import app.auth.UserSession
import cc.prinoza.starcrowd.base.CustomApplication
import cc.prinoza.starcrowd.common.ChatPreference
import cc.prinoza.starcrowd.common.network.DialogueInspireFree
import cc.prinoza.starcrowd.common.network.SoulTalkConversationInspiration
import cc.prinoza.starcrowd.debug.SoulTalkDebugLogManager
import cc.prinoza.starcrowd.ext.logDebugMessage
import cc.prinoza.starcrowd.statistics.CommonStatistics
import cc.prinoza.starcrowd.utils.ToastUtil
import com.baidu.homework.common.net.Net
import com.baidu.homework.common.net.NetError
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * False while a request for sceneId is pending; set back to true by the callback, by a scene
 * change, or by resetCanRequest.
 */
private var canRequest: Boolean = true

private var sceneId = 0L

fun showInspiration(
    activity: Activity?, realSceneId: Long, divisionId: Long,
    inspirationLayout: InspirationReplyView?, refer: String
) {
    if (activity == null || activity.isFinishing ||
        activity.isDestroyed
    ) return
    inspirationLayout?.showGenerateOneMoreBtn(false)
    inspirationLayout?.setRefer(refer)
    if (true == inspirationLayout?.showView(
            realSceneId, divisionId
        )
    ) {
        return
    }
    // A different scene clears the guard, so a new request can start while one for the old scene
    // is still pending.
    if (sceneId != realSceneId) {
        canRequest = true
    }
    sceneId = realSceneId
    inspirationLayout?.setSceneId(realSceneId)
    Log.i(SoulTalkDebugLogManager.logTag, "showInspiration isCanRequest:${canRequest}")
    // A request for this scene is already running, so only make the view visible and leave the
    // result to that request's callback.
    if (!canRequest) {
        val mContext = inspirationLayout?.context
        if (inspirationLayout?.visibility == View.GONE) {
            inspirationLayout?.visibility = View.VISIBLE
        }
        return
    }
    inspirationLayout?.showLoading()
    // Set before posting so repeated calls for the same scene wait on this request.
    canRequest = false
    loadInspiration(
        activity,
        realSceneId,
        divisionId,
        1
    ) { data: SoulTalkConversationInspiration?, errorNo: Int ->
        canRequest = true
        // Results for a scene the view no longer shows are dropped; canRequest has already been
        // reset above.
        if (inspirationLayout?.isInCurrent(realSceneId) == false) {
            return@loadInspiration
        }
        // A null response and an empty list both lead to the error view, which always gets 0 here
        // rather than errorNo.
        if (data == null || data.inspirationMsgList == null ||
            data.inspirationMsgList!!.size == 0
        ) {
            inspirationLayout?.showErrorView(realSceneId, divisionId, 0)
        } else {
            inspirationLayout?.show(realSceneId, divisionId, data)
        }
    }
}

fun resetCanRequest() {
    canRequest = true
}

private fun loadInspiration(
    activity: Activity,
    sceneId: Long, divisionId: Long, inspirationType: Int,
    callback: (data: SoulTalkConversationInspiration?, errorNo: Int) -> Unit
) {
    Net.post(activity,
        SoulTalkConversationInspiration.Input.buildInput(
            sceneId, divisionId, inspirationType
        ),
        object : Net.SuccessListener<SoulTalkConversationInspiration>() {
            override fun onResponse(response: SoulTalkConversationInspiration?) {
                response?.run {
                    this.inspirationMsgList?.forEach {
                        // One statistics event is sent for each returned message.
                        CommonStatistics.IH7_007.send(
                            "is_member_or_not", if (UserSession.isVip()) "1" else "0",
                            "Inspire_type", if (it.isVipReply) "1" else "0"
                        )
                    }
                }
                callback(response, 0)
            }
        },
        object : Net.ErrorListener() {
            override fun onErrorResponse(error: NetError?) {
                CommonStatistics.HS1_018.send(
                    "buildState", "2", "Scenes", "$sceneId",
                    "messageType", "1"
                )
                // errorNo becomes 0 when there is no error or no error code.
                callback(null, error?.errorCode?.errorNo ?: 0)
            }
        }
    )
}

fun getInspirationLeftInfo(repeat: Int = 3) {
    Net.post(
        CustomApplication.getApplication(),
        DialogueInspireFree.Input.buildInput(),
        object : Net.SuccessListener<DialogueInspireFree>() {
            override fun onResponse(response: DialogueInspireFree?) {
                // Read before the overwrite below, so a change from no trials to some trials can
                // be detected.
                val oldFreeTimes = (ChatPreference.INSPIRATION_TRY_LEFT_TIMES).get<Int>()
                if (null != response) {
                    (ChatPreference.INSPIRATION_TRY_LEFT_TIMES).set(response.leftTime)
                    (ChatPreference.INSPIRATION_REWARD_LEFT_TIMES).set(response.adsTime)
                    oldFreeTimes?.let {
                        // The toast appears only when the stored count was exactly 0; a count that
                        // was never stored (null) shows nothing.
                        if (it == 0 && response.leftTime > 0) {
                            ToastUtil.INSTANCE.showMessage("You got ${response.leftTime} more trials")
                        }
                    }
                }
                logDebugMessage(this, "repeatCount:$repeat leftTime:${response?.leftTime}")
                // No trials left yet: ask again after a second, up to the remaining repeat count
                if (repeat > 1 && (response?.leftTime ?: 0) <= 0) {
                    // For example, with repeat 3 and leftTime 0, calls follow with 2 and then 1,
                    // and the call with 1 stops, so there are at most three requests.
                    GlobalScope.launch {
                        delay(1000)
                        getInspirationLeftInfo(repeat - 1)
                    }
                }
            }
        },
        object : Net.ErrorListener() {
            override fun onErrorResponse(error: NetError?) {
                // A failed request is only logged and does not use the remaining repeats.
                logDebugMessage(this, "getInspirationLeftInfo error:$error")
            }
        }
    )
}
