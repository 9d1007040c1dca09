/*
 * Sends reward and view reports for rewarded ads to the server through Net.post. reportReward
 * takes ids from the ad's response info and builds a unique id when none is given. It packs these
 * with the mediation code, position and scene into a SoulTalkAdsRewardReport input. reportView
 * posts an input that the caller has already built. The nested listeners only log the outcome, so
 * nothing is retried or returned to the caller.
 */
package cc.prinoza.starcrowd.ads.utils

import app.auth.UserSession
import cc.prinoza.starcrowd.ads.manager.ADSConfigManager
import cc.prinoza.starcrowd.base.CustomApplication
import cc.prinoza.starcrowd.common.network.SoulTalkAdsRewardReport
import cc.prinoza.starcrowd.common.network.SoulTalkAdsViewReport
import cc.prinoza.starcrowd.ext.logDebugMessage
import com.baidu.homework.common.net.Net
import com.baidu.homework.common.net.NetError
import com.google.android.gms.ads.rewarded.RewardedAd

object RewardAdReporter {

    fun reportReward(
        ad: RewardedAd,
        showTime: Long,
        positionId: String,
        sceneId: Long = 0L,
        requestId: String = ""
    ) {
        logDebugMessage("激励广告上报 positionId:$positionId sceneId:$sceneId")
        val responseInfo = ad.responseInfo
        // Example: empty requestId, responseId "abc", uid 42, showTime 5500 gives "2" + "abc" +
        // "42" + "5" = "2abc425". The integer division drops the milliseconds, so two shows in the
        // same second with the same response id get the same id.
        val adUniqueId = requestId.ifEmpty {
            "2" + responseInfo.responseId + UserSession.getUid() + (showTime / 1000)
        }

        // 获取媒介信息并发送上报
        val code = ADSConfigManager.mediationCode
        // Both values are null when no adapter response is recorded as loaded, and they are passed
        // on as null.
        val adSourceName = responseInfo.loadedAdapterResponseInfo?.adSourceName
        val adSourceId = responseInfo.loadedAdapterResponseInfo?.adSourceId

        logDebugMessage("requestId:$requestId ; adUniqueId:$adUniqueId")

        // The arguments are positional, so their order must match buildInput's parameters; the ad
        // unit id and response id come straight from the ad.
        val request = SoulTalkAdsRewardReport.Input.buildInput(
            code,
            adUniqueId,
            adSourceId,
            ad.adUnitId,
            responseInfo.responseId,
            positionId,
            adSourceName,
            sceneId
        )

        Net.post(
            CustomApplication.getApplication(),
            request,
            RewardReportSuccessListener(),
            RewardReportErrorListener()
        )
    }

    fun reportView(adsViewReport: SoulTalkAdsViewReport.Input) {
        Net.post(
            CustomApplication.getApplication(),
            adsViewReport,
            ViewReportSuccessListener(),
            ViewReportErrorListener()
        )
    }

    class RewardReportSuccessListener : Net.SuccessListener<SoulTalkAdsRewardReport>() {
        override fun onResponse(response: SoulTalkAdsRewardReport?) {
            logDebugMessage(message = "adRewardReport success")
        }
    }

    class RewardReportErrorListener : Net.ErrorListener() {
        override fun onErrorResponse(error: NetError?) {
            // The reward error log shows the error code, while the view error log shows the
            // message.
            logDebugMessage(message = "adRewardReport error = ${error?.errorCode}")
        }
    }

    class ViewReportSuccessListener : Net.SuccessListener<SoulTalkAdsViewReport>() {
        override fun onResponse(response: SoulTalkAdsViewReport?) {
            logDebugMessage(message = "adShowReport success")
        }
    }

    class ViewReportErrorListener : Net.ErrorListener() {
        override fun onErrorResponse(error: NetError?) {
            logDebugMessage(message = "adShowReport error = ${error?.message}")
        }
    }
}
