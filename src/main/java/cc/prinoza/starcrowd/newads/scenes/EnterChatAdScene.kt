/*
 * Decides whether to show an interstitial ad when a chat page opens, and shows one with a
 * native-ad fallback. Constructing a scene records its id on SoulTalkAdManager, resets the last
 * show time of both strategies to the enter-chat initial value, and takes the strategies'
 * services. shouldShowInterAd is a pure check over the ad flag, the source, today's plus this
 * session's use time, and the time since the last enter-chat ad. show() tries the interstitial
 * first. If it does not present, the native ad is tried, and finishCallback runs when whichever ad
 * was shown closes, or when neither presents.
 */
package cc.prinoza.starcrowd.newads.scenes

import cc.prinoza.starcrowd.ads.constants.ADSPreference
import cc.prinoza.starcrowd.ads.manager.ADSConfigManager
import cc.prinoza.starcrowd.enums.AdFlag
import cc.prinoza.starcrowd.ext.logDebugMessage
import cc.prinoza.starcrowd.newads.SoulTalkAdManager
import cc.prinoza.starcrowd.newads.service.InterstitialAdService
import cc.prinoza.starcrowd.newads.service.NativeAdService
import cc.prinoza.starcrowd.newads.strategy.InterAdStrategy
import cc.prinoza.starcrowd.newads.strategy.NativeAdStrategy
import adconfig.AdConfig
import app.ads.AdLoadTracker

/**
 * 进入聊天页
 */
class EnterChatAdScene(sceneId: Long) {

    /**
     * Assigned in init from InterAdStrategy.interstitialService, so the scene keeps the service
     * the strategy exposed when the scene was built.
     */
    private var interAdService: InterstitialAdService

    private var nativeAdService: NativeAdService

    //插屏广告的请求报告
    private val interReport = AdLoadTracker
        .createPreloadParams(ADSConfigManager.effectiveAdsConfig?.enterChatAdCnf?.innerAdPositionId
            ?: "")

    //原生广告的请求报告
    private val nativeReport = AdLoadTracker
        .createBackupPreloadParams(ADSConfigManager.effectiveAdsConfig?.enterChatAdCnf?.nativeAdPositionId
            ?: "")

    init {
        // Stores the scene id in SoulTalkAdManager.currentSceneId; ExitChatAdScene.onExitChat later
        // clears it to an empty string.
        SoulTalkAdManager.currentSceneId = sceneId.toString()
        // Both strategies get their last show time reset on every construction, before their
        // services are read.
        NativeAdStrategy.updateLastShowTime(AdConfig.EnterChatAdSettings.initialLastShowTime())
        InterAdStrategy.apply {
            updateLastShowTime(AdConfig.EnterChatAdSettings.initialLastShowTime())
        }
        interAdService = InterAdStrategy.interstitialService
        nativeAdService = NativeAdStrategy.nativeService
        logDebugMessage(this,"sceneId :${SoulTalkAdManager.currentSceneId}")
    }

    fun shouldShowInterAd(adFlag: Int?, source: Int): Boolean {
        //会话使用时长
        val currentTime = System.currentTimeMillis()
        // Milliseconds elapsed in the current session, counted from
        // SoulTalkAdManager.sessionStartTime.
        val currentTotalTime = currentTime - SoulTalkAdManager.sessionStartTime

        //每日使用时长
        val dayUseTime: Long? = ADSPreference.APP_FOREGROUND_TOTAL_TIME_TODAY.get()

        //插屏广告最后显示时间
        val interAdLastShowTime: Long? = ADSPreference.LAST_ENTER_CHAT_INTER_AD_SHOW_TIME.get()

        val adFlagEnable = adFlag == AdFlag.FLAG_SHOW_INTER_AD.value

        // Any source value other than 4 passes this check.
        val canShowAd = source != 4

        // Both preference values must be non-null or `!!` throws. For example, 3,000,000 ms used
        // today plus a 600,000 ms session gives 3,600,000, which passes only if strictly greater
        // than totalUseTimeThreshold.
        val useDayMoreNintyMin =
            dayUseTime!! + currentTotalTime > AdConfig.EnterChatAdSettings.totalUseTimeThreshold

        // Last shown at time T and now T+d: this passes only when d is strictly greater than
        // interAdInterval.
        val intervalAdMoreThanTwoMin =
            currentTime - interAdLastShowTime!! > AdConfig.EnterChatAdSettings.interAdInterval

        logDebugMessage(
            this,
            "totalUseTime:${currentTotalTime + dayUseTime} lastShowTime:${interAdLastShowTime}"
        )

        // All four checks must hold, so any single false one blocks the ad.
        val condition =
            (adFlagEnable && canShowAd && useDayMoreNintyMin && intervalAdMoreThanTwoMin)
        logDebugMessage(
            this,
            "condition:${condition} adFlagCondition:${adFlagEnable} "
                    + "fromCondition:${canShowAd} totalUseTimeCondition:${useDayMoreNintyMin} "
                    + "interAdShowCondition:${intervalAdMoreThanTwoMin}"
        )

        return condition
    }

    /**
     * callback defaults to an empty lambda, but show() passes finishCallback through, which may be
     * null.
     */
    private fun showInterAd(callback: (() -> Unit)? = {}, noEffectCallback: (() -> Unit)?) {
        InterAdStrategy.showAd(interAdService, ADSConfigManager.interAdUnitId, interReport,
            //OnAdPresentCallback
            {show, interstitialAd ->
                logDebugMessage(this, "进入聊天页,显示插屏广告:${show}")
                // When presented, the show time is stored for the interval check and a native ad
                // is requested ahead of time. When not presented, noEffectCallback runs, which in
                // show() is the native fallback.
                if(show) {
                    ADSPreference.LAST_ENTER_CHAT_INTER_AD_SHOW_TIME.set(System.currentTimeMillis())
                    NativeAdStrategy.requestAd(nativeReport)
                }else{
                    noEffectCallback?.invoke()
                }
            },
            //OnAdCloseCallback
            {
                logDebugMessage(this,"进入聊天页,插屏广告关闭")
                // Closing the interstitial ends the flow, so the native fallback never runs after
                // a shown interstitial.
                callback?.invoke()
            }
        )
    }

    private fun showNativeAd(finishCallback: (() -> Unit)?) {
        NativeAdStrategy.showAd(
            nativeAdService,
            ADSConfigManager.nativeAdUnitId,
            nativeReport,
            //onAdPresent
            isPresent@{isPresent,nativeAd ->
                logDebugMessage(this@EnterChatAdScene, "进入聊天页,显示原生广告:${isPresent}")
                if(isPresent) {
                    // A native ad writes the same key the interstitial uses, so a fallback native
                    // ad also restarts the interAdInterval window checked by shouldShowInterAd.
                    ADSPreference.LAST_ENTER_CHAT_INTER_AD_SHOW_TIME.set(System.currentTimeMillis())
                }else{
                    // Runs when the native ad fails to present, so the caller still gets
                    // finishCallback when neither ad appears.
                    finishCallback?.invoke()
                }
            },
            //onAdClose
            isClose@{nativeAd ->
                logDebugMessage(this@EnterChatAdScene, "进入聊天页,原生广告关闭")
                finishCallback?.invoke()
            }
        )
    }

    fun show(
            finishCallback: (() -> Unit)?
    ) {
        // Interstitial first, and native only through the not-presented branch of showInterAd.
        showInterAd(finishCallback,{showNativeAd(finishCallback)})
    }

}
