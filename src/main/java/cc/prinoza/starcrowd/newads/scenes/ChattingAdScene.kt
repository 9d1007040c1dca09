/*
 * Shows ads for a chat screen by handing each request to strategy singletons, using position ids
 * that are read once from the effective config when the scene is constructed. The show method
 * tries an interstitial first and turns to a native ad only when the interstitial reports failure.
 * Reward ads take their own path: requestReward preloads one, isRewardReady and getRewardCache
 * inspect it, and showReward displays it with a filled-in report. Results from the strategies are
 * passed on to the caller's callbacks, which default to no-op lambdas.
 */
package cc.prinoza.starcrowd.newads.scenes

import app.ads.AdLoadTracker
import adconfig.AdConfig
import app.ads.report.AdsReporter
import cc.prinoza.starcrowd.ads.manager.ADSConfigManager
import cc.prinoza.starcrowd.ext.logDebugMessage
import cc.prinoza.starcrowd.newads.cache.AdCache
import cc.prinoza.starcrowd.newads.service.InterstitialAdService
import cc.prinoza.starcrowd.newads.service.NativeAdService
import cc.prinoza.starcrowd.newads.service.RewardAdService
import cc.prinoza.starcrowd.newads.strategy.InterAdStrategy
import cc.prinoza.starcrowd.newads.strategy.NativeAdStrategy
import cc.prinoza.starcrowd.newads.strategy.RewardAdStrategy
import com.google.android.gms.ads.rewarded.RewardedAd

class ChattingAdScene {
    /**
     * A missing config or chat section gives an empty position id, and each of the three specs
     * comes from a different AdLoadTracker factory.
     */
    private val nativeSpec = AdLoadTracker.createPreloadParams(ADSConfigManager.effectiveAdsConfig?.chatAdCnf?.nativeAdPositionId ?: "");
    private val interSpec = AdLoadTracker.createBackupPreloadParams(ADSConfigManager.effectiveAdsConfig?.chatAdCnf?.innerAdPositionId ?: "");

    private val rewardSpec = AdLoadTracker.createPrimaryPreloadParams(ADSConfigManager.effectiveAdsConfig?.chatAdCnf?.rewardAdPositionId ?: "");


    private val interstitialService: InterstitialAdService
    private val nativeService: NativeAdService
    private var rewardService: RewardAdService

    init {
        // Both timestamps are set to the construction moment, so whatever in the strategies reads
        // these last-show times treats the scene's creation as the latest show.
        NativeAdStrategy.updateLastShowTime(AdConfig.AdEnvironmentHolder.instance.currentTime())
        InterAdStrategy.updateLastShowTime(AdConfig.AdEnvironmentHolder.instance.currentTime())
        // The services are taken from the strategies once and are not refreshed later in this
        // class.
        interstitialService = InterAdStrategy.interstitialService
        rewardService = RewardAdStrategy.rewardService
        nativeService = NativeAdStrategy.nativeService
    }

    fun requestReward() {
        logDebugMessage(this, message = "聊天预加载激励广告")
        // The request result is only logged here, and callers check readiness through
        // isRewardReady.
        RewardAdStrategy.requestAd(
            rewardSpec,
        ) { rewardAd, error ->
            if (rewardAd != null) {
                logDebugMessage(this, message = "chatting 请求激励广告成功")
            } else if (error != null) {
                logDebugMessage(this, message = "chatting 请求激励广告失败")
            }
        }
    }

    fun showReward(
        pid: String = "",
        showCallback: ((Boolean, RewardAdService) -> Unit)? = { _, _ -> },
        closeCallback: (() -> Unit)? = {},
        rewardCallback: ((Boolean) -> Unit)? = { },
    ) {
        val report = AdsReporter.Report()
        report.requestSource = "preload"
        // For example, showReward("x") reports pid "x", while showReward() reports the configured
        // chat reward id.
        if (pid.isNotEmpty()) {
            report.pid = pid
        } else {
            report.pid = ADSConfigManager.effectiveAdsConfig?.chatAdCnf?.rewardAdPositionId ?: ""
        }
        report.adsType = 1
        RewardAdStrategy.showAd(
            report,
            { isSucceed, rewardAdService ->
                if (isSucceed) {
                    // This passes the service captured at construction, not the rewardAdService
                    // that the strategy hands to this lambda.
                    showCallback?.invoke(true, rewardService)
                } else {
                    showCallback?.invoke(false, rewardService)
                }
            },
            {
                closeCallback?.invoke()
            },
            {
                // The caller's reward callback always receives true whenever the strategy's reward
                // callback fires.
                rewardCallback?.invoke(true)
            },
        )
    }

    fun getRewardCache(): AdCache<RewardedAd>? {
        return RewardAdStrategy.getCachedAd()
    }

    fun isRewardReady(): Boolean {
        return RewardAdStrategy.isAvailable()
    }

    fun show(
        sceneId: Long = 0L,
        closeCallback: (() -> Unit)? = { },
        showCallback: ((Boolean) -> Unit)? = { },
    ) {
        // The close callback is passed through in both branches, so a close is reported whichever
        // ad type ends up shown.
        showInter(sceneId,
            closeCallback = {
                closeCallback?.invoke()
            },
            showCallback = { isSucceed ->
                if (isSucceed) {
                    showCallback?.invoke(isSucceed)
                    // A native ad is requested right after a successful interstitial, with no
                    // callback, so nativeSpec has one ready for a later fallback.
                    NativeAdStrategy.requestAd(nativeSpec)
                } else {
                    // Falls back to a native ad when the interstitial was not shown
                    showNative(sceneId,
                        { closeCallback?.invoke() },
                        {
                            showCallback?.invoke(it)
                        })

                }

            }
        )
    }

    private fun showInter(sceneId: Long, closeCallback: (() -> Unit)? = {}, showCallback: ((Boolean) -> Unit)? = {}) {
        // The caller hears the result before expiry is scheduled, and expiry is scheduled only on
        // success, tied to sceneId.
        InterAdStrategy.showAd(interSpec, { isSucceed, adCache ->
            showCallback?.invoke(isSucceed)
            if (isSucceed) {
                InterAdStrategy.scheduleExpiry(adCache, sceneId)
            }
        }, { closeCallback?.invoke() })
    }

    private fun showNative(sceneId: Long, closeCallback: (() -> Unit)? = {}, showCallback: ((Boolean) -> Unit)? = {}) {
        // This mirrors showInter through NativeAdStrategy, and a failure here reaches the caller
        // as false with nothing scheduled.
        NativeAdStrategy.showAd(nativeSpec, { isSucceed, adCache ->
            showCallback?.invoke(isSucceed)
            if (isSucceed) {
                NativeAdStrategy.scheduleExpiry(adCache, sceneId)
            }
        }, { closeCallback?.invoke() })
    }
}
