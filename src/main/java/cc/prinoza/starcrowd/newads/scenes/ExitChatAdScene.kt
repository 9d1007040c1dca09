/*
 * Handles leaving a chat page: it chooses between an interstitial ad, an in-app purchase page, or
 * nothing, based on a flag the server returns. fetchExitAdFlag posts an exit request and stores
 * the response's adFlag in exitAdFlag. onExitChat reads that flag, so the fetch response has to
 * arrive first, or the default FLAG_SHOW_NONE applies and nothing is shown. onExitChat then always
 * posts a plain exit report and clears SoulTalkAdManager.currentSceneId. Ad and purchase actions
 * run only while UserSession.isAdAllowed() is true.
 */
package cc.prinoza.starcrowd.newads.scenes

import cc.prinoza.starcrowd.ads.manager.ADSConfigManager
import cc.prinoza.starcrowd.base.ActivityTracker
import cc.prinoza.starcrowd.base.CustomApplication
import cc.prinoza.starcrowd.common.network.SoulTalkDialogueExit
import cc.prinoza.starcrowd.enums.AdFlag
import cc.prinoza.starcrowd.ext.logDebugMessage
import cc.prinoza.starcrowd.newads.SoulTalkAdManager
import cc.prinoza.starcrowd.newads.strategy.InterAdStrategy
import cc.prinoza.starcrowd.newads.strategy.NativeAdStrategy
import cc.prinoza.starcrowd.pay.IapPageOpener
import com.baidu.homework.common.net.Net
import com.baidu.homework.common.net.NetError
import adconfig.AdConfig
import app.ads.AdLoadTracker
import app.auth.UserSession

class ExitChatAdScene {

    //原生广告的请求报告
    private val exitNativeReport = AdLoadTracker
        .createBackupPreloadParams(
            ADSConfigManager.effectiveAdsConfig?.exitChatAdConf?.nativeAdPositionId ?: ""
        )

    //退出聊天页默认取消广告展示
    private var exitAdFlag = AdFlag.FLAG_SHOW_NONE.value

    init {
        // Construction resets both strategies' last show time to the exit-chat initial value.
        NativeAdStrategy.updateLastShowTime(AdConfig.ExitChatAdSettings.initialLastShowTime())
        InterAdStrategy.apply {
            updateLastShowTime(AdConfig.ExitChatAdSettings.initialLastShowTime())
        }
    }

    private fun showExitInterAd() {

        //缓存插屏广告
        val interReport = AdLoadTracker.createPreloadParams(
            ADSConfigManager.effectiveAdsConfig?.exitChatAdConf?.innerAdPositionId ?: ""
        )

        // Only a present callback is passed, so nothing here reacts to the interstitial closing.
        InterAdStrategy.showAd(interReport,
            {show, interstitialAd ->
                logDebugMessage(this,"退出聊天,插屏广告显示:${show}")
                // If the interstitial does not present, a native ad is shown right away. If it
                // does present, a native ad is only requested for later.
                if(!show) {
                    NativeAdStrategy.showAd(exitNativeReport,
                        {show, nativeAd ->
                            logDebugMessage(this,"退出聊天,原生广告显示:${show}")
                        })
                }else{
                    NativeAdStrategy.requestAd(exitNativeReport)
                }
            }
        )
    }

    fun onExitChat(dialogueId: Long) {
        logDebugMessage(this, "exitChat userManger allowShowAd:${UserSession.isAdAllowed()}")
        // When ads are not allowed, every flag is ignored, but the exit report below is still
        // sent.
        if (UserSession.isAdAllowed()) {
            if (exitAdFlag == AdFlag.FLAG_SHOW_INTER_AD.value) {
                showExitInterAd()
            } else if (exitAdFlag == AdFlag.FLAG_SHOW_IAP_LIFE_TIME.value) {
                // The lifetime-purchase flag opens the purchase page with pageType=1 and closes
                // the current top activity.
                IapPageOpener.openIapPage(
                    ActivityTracker.getTopActivity(),
                    otherParam = "&pageType=1&clearback=1",
                    closeCurrent = true
                )
            } else if (exitAdFlag == AdFlag.FLAG_SHOW_IAP_TRAIL.value) {
                // Same as the branch above, but pageType=2 for the trial flag.
                IapPageOpener.openIapPage(
                    ActivityTracker.getTopActivity(),
                    otherParam = "&pageType=2&clearback=1",
                    closeCurrent = true
                )
            }
        }
        //上报退出聊天
        val input = SoulTalkDialogueExit.Input.buildInput(dialogueId)
        // Sent on every exit, whatever the flag. Both listeners only log the result.
        Net.post(
            CustomApplication.application,
            input,
            ExitSuccessListener(),
            ExitReportErrorListener()
        )
        // The id is cleared right after the post is queued, not after it completes.
        SoulTalkAdManager.currentSceneId = ""
        logDebugMessage(this,"sceneId :${SoulTalkAdManager.currentSceneId}")
    }

    fun fetchExitAdFlag(dialogueId: Long) {
        //上报退出聊天并且获取 adFlg
        val input = SoulTalkDialogueExit.Input.buildInput(dialogueId, 1)
        // Uses the two-argument buildInput form with 1, unlike the report in onExitChat.
        Net.post(
            CustomApplication.application,
            input,
            object : Net.SuccessListener<SoulTalkDialogueExit?>() {
                override fun onResponse(response: SoulTalkDialogueExit?) {
                    logDebugMessage(this,"退出聊天 exitChat adFlg:${response?.adFlag}")
                    // A null response or a null adFlag resets the flag to FLAG_SHOW_NONE, so
                    // onExitChat shows nothing.
                    exitAdFlag = response?.adFlag ?: AdFlag.FLAG_SHOW_NONE.value
                }
            },
            ExitFlagErrorListener()
        )
    }

    private class ExitSuccessListener : Net.SuccessListener<SoulTalkDialogueExit?>() {
        override fun onResponse(response: SoulTalkDialogueExit?) {
            logDebugMessage(this,"退出聊天上报成功")
        }
    }

    //exit error
    private class ExitReportErrorListener : Net.ErrorListener() {
        override fun onErrorResponse(e: NetError) {
            logDebugMessage(this,"exitChat error e:$e")
        }
    }

    private class ExitFlagErrorListener : Net.ErrorListener() {
        /**
         * A failed fetch only logs, leaving exitAdFlag at its previous value.
         */
        override fun onErrorResponse(e: NetError) {
            logDebugMessage(this,"exitChat error e:$e")
        }
    }

}
