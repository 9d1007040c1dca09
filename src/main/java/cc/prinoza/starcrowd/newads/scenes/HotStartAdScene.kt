/*
 * Decides whether and how to show an ad when the app returns to the foreground. If an interstitial
 * or native ad is already loaded, showAd shows it after a configured delay. If not, and the two
 * strategies are not both cooling down, it loads each strategy that is not cooling down and arms a
 * timeout that ends the wait once the hot-start threshold, counted from construction, runs out. A
 * load that finishes in time removes that timeout and shows its ad. All delayed work goes through
 * one main-thread handler, which cancel clears.
 */
package cc.prinoza.starcrowd.newads.scenes

import android.os.Handler
import android.os.Looper
import app.ads.AdLoadTracker
import app.ads.report.AdsReporter
import cc.prinoza.starcrowd.ads.constants.ADSPreference
import cc.prinoza.starcrowd.ads.manager.ADSConfigManager
import cc.prinoza.starcrowd.ext.logDebugMessage
import cc.prinoza.starcrowd.newads.SoulTalkAdManager
import cc.prinoza.starcrowd.newads.service.IAdService
import cc.prinoza.starcrowd.newads.service.InterstitialAdService
import cc.prinoza.starcrowd.newads.service.NativeAdService
import cc.prinoza.starcrowd.newads.strategy.BaseAdStrategy
import cc.prinoza.starcrowd.newads.strategy.InterAdStrategy
import cc.prinoza.starcrowd.newads.strategy.NativeAdStrategy
import adconfig.AdConfig

class HotStartAdScene {

    /**
     * Delayed shows, posted shows and the timeout all run on this main-looper handler, so one
     * removeCallbacksAndMessages call can drop every pending task.
     */
    private val handler: Handler = Handler(Looper.getMainLooper())
    /**
     * Holds only the most recently armed timeout, so that a load which finishes in time can remove
     * it before showing.
     */
    private var timeoutTask: Runnable? = null
    /**
     * Captured once at construction, and every remaining-time calculation counts from here, so an
     * instance measures time from the moment it is created.
     */
    private val startTime: Long = System.currentTimeMillis()
    private var interAdService: InterstitialAdService = InterAdStrategy.interstitialService
    private val nativeAdService: NativeAdService = NativeAdStrategy.nativeService
    /**
     * Shared by the interstitial load, the timeout report and the cached show; if no position id
     * is configured, an empty id is used.
     */
    private val interReport = AdLoadTracker.createPreloadParams(ADSConfigManager.effectiveAdsConfig?.hotStartAdConf?.innerAdPositionId ?: "")
    private val nativeReport = AdLoadTracker.createBackupPreloadParams(ADSConfigManager.effectiveAdsConfig?.hotStartAdConf?.nativeAdPositionId ?: "")

    /**
     * Records the timeout cause under the current scene id, then releases the caller through the
     * callback.
     */
    private fun reportTimeout(report: AdsReporter.Report, callback: () -> Unit) {
        val sceneId = SoulTalkAdManager.currentSceneId
        AdsReporter.reportCause(sceneId, "热启动6s时间内没有请求完广告", report)
        callback.invoke()
    }

    private fun requestAds(
        interAdId: String?, nativeAdId: String?,
        finishCallback: () -> Unit,
    ) {
        //超过热启动阈值时间直接跳过
        val comeBackDuration = System.currentTimeMillis() - startTime
        // With a 6000 ms threshold and 2500 ms elapsed, 3500 ms remain; with 7000 ms elapsed the
        // result is -1000, and the caller is finished at once.
        val remainingTime = AdConfig.HotStartAdSettings.hotStartThresholdMillis() - comeBackDuration
        logDebugMessage(this, "remainingTime 剩余时间:${remainingTime}")
        if (remainingTime < 0) return finishCallback.invoke()

        //处于请求冷却期的广告不再请求
        if (!InterAdStrategy.isInCoolDown()) {
            // Loads start only for strategies outside cooldown; showAd reaches here only when the
            // two are not both cooling, so at least one load starts.
            requestAndShowAd(
                InterAdStrategy,
                interAdService,
                interAdId,
                interReport,
                finishCallback
            )
        }
        if (!NativeAdStrategy.isInCoolDown()) {
            requestAndShowAd(
                NativeAdStrategy,
                nativeAdService,
                nativeAdId,
                nativeReport,
                finishCallback
            )
        }
        // The timeout is armed with interReport even when only the native load was started.
        scheduleReport(remainingTime, finishCallback, interReport)
    }

    private fun scheduleReport(
        remainingTime: Long,
        finishCallback: () -> Unit,
        report: AdsReporter.Report,
    ) {
        val task = Runnable { reportTimeout(report, finishCallback) }
        timeoutTask = task
        handler.postDelayed(task, remainingTime)
    }

    private fun preloadInterAd() {
        val report = AdsReporter.Report()
        report.requestSource = "preload"
        report.pid = ADSConfigManager.effectiveAdsConfig?.hotStartAdConf?.innerAdPositionId ?: ""
        InterAdStrategy.requestAd(report)
    }

    private fun preloadNativeAd() {
        val report =
            AdLoadTracker.createBackupPreloadParams(ADSConfigManager.effectiveAdsConfig?.hotStartAdConf?.nativeAdPositionId ?: "");
        NativeAdStrategy.requestAd(report)
    }


    fun shouldShowInterAd(): Boolean {
        // Each of the four conditions below compares against a stored time or a configured
        // threshold, and all of them must be true for the result to be true.
        val lasstInterShowTime = ADSPreference.LAST_HOT_START_INTER_AD_SHOW_TIME.get<Long>()
        val interAdCdCondition =
            SoulTalkAdManager.sessionStartTime - lasstInterShowTime > AdConfig.HotStartAdSettings.interAdIntervalMillis()
        // The switch counts as on only when the configured value is exactly 1.
        val adSwitch = AdConfig.HotStartAdSettings.interAdSwitch() == 1
        val totalForegroundCondition =
            SoulTalkAdManager.totalForegroundTimeToday > AdConfig.HotStartAdSettings.totalForegroundThreshold()
        val interAdCloseCondition =
            SoulTalkAdManager.sessionStartTime - ADSPreference.INTER_AD_CLOSE_TIME.get<Long>() > AdConfig.HotStartAdSettings.interAdCloseIntervalMillis()
        logDebugMessage(
            this,
            "interAdCdCondition:${interAdCdCondition} adSwitch:$adSwitch totalForegroundCondition:$totalForegroundCondition interAdCloseCondition:$interAdCloseCondition"
        )
        return interAdCdCondition && adSwitch && totalForegroundCondition && interAdCloseCondition
    }

    fun preload() {
        preloadInterAd()
        preloadNativeAd()
    }

    fun showAd(finishCallback: () -> Unit) {
        val interAdId = ADSConfigManager.interAdUnitId
        val nativeAdId = ADSConfigManager.nativeAdUnitId
        // Returns early only when both ids are empty; if just one is empty, the flow continues and
        // that id is passed down as it is.
        if (interAdId.isNullOrEmpty() && nativeAdId.isNullOrEmpty()) {
            logDebugMessage(this, "showAd ignore since interAdId and nativeAdId is empty")
            return finishCallback.invoke()
        }
        logDebugMessage(this, "热启动满足广告暴光条件")

        // A loaded ad takes priority, so cooldown is checked only when nothing is loaded.
        if (hasValidAd()) {
            // 热启动存在有效广告
            logDebugMessage(this, "热启动存在有效广告")
            showDelayed(finishCallback)
        } else {
            logDebugMessage(this, "热启动不存在插屏和原生有效广告")
            if (isRequestCooling()) {
                //冷却期
                logDebugMessage(this, "热启动处于插屏和原生请求冷却期")
                finishCallback.invoke()
            } else {
                logDebugMessage(this, "热启动不处于插屏或者原生请求冷却期")
                requestAds(interAdId, nativeAdId, finishCallback)
            }
        }
    }

    private fun showDelayed(finishCallback: () -> Unit) {
        // The cached show waits a configured delay; cancel removes it if it has not run yet.
        handler.postDelayed({ this.showCachedAd(finishCallback) }, AdConfig.HotStartAdSettings.showDelayMillis())
    }

    private fun showCachedAd(finishCallback: () -> Unit) {
        // Tries the interstitial first; when its show reports failure, the native ad is tried as a
        // fallback.
        InterAdStrategy.showAd(interReport, { result, code ->
            if (result) {
                // Both interstitial and native display success stamp this same interstitial
                // show-time key, which shouldShowInterAd reads for its interval check.
                ADSPreference.LAST_HOT_START_INTER_AD_SHOW_TIME.set(System.currentTimeMillis())
                finishCallback.invoke()
                //在显示插屏成功之后去触发一次原生广告的请求
                logDebugMessage(this, "尝试请求原生广告")
                // After a successful interstitial, a native load is started with no completion
                // callback, so the next foreground visit can find it ready.
                NativeAdStrategy.loadAd(
                    nativeAdService,
                    ADSConfigManager.nativeAdUnitId,
                    0,
                    nativeReport
                )

            } else {
                NativeAdStrategy.showAd(
                    nativeReport,
                    { nativeResult, code ->
                        if (nativeResult) {
                            //原生广告的显示事件
                            ADSPreference.LAST_HOT_START_INTER_AD_SHOW_TIME.set(System.currentTimeMillis())
                        }
                        finishCallback.invoke()
                    }
                )
            }
        }, {
            // 关闭事件,进入主页面
            finishCallback.invoke()
        })
    }

    private fun isRequestCooling(): Boolean {
        // Returns true only when both strategies are cooling; if only one is cooling, showAd still
        // requests ads.
        return InterAdStrategy.isInCoolDown() && NativeAdStrategy.isInCoolDown()
    }

    fun hasValidAd(): Boolean {
        return hasInterAd() || hasNativeAd()
    }

    private fun hasInterAd(): Boolean {
        return InterAdStrategy.isAvailable()
    }

    private fun hasNativeAd(): Boolean {
        return NativeAdStrategy.isAvailable()
    }

    fun cancel() {
        // Removes all pending tasks, including a delayed show and the timeout; loads already in
        // flight can still post a show when they complete.
        handler.removeCallbacksAndMessages(null)
    }

    private fun <AdT : Any> requestAndShowAd(
        strategy: BaseAdStrategy<AdT>,
        service: IAdService<AdT>,
        adId: String?,
        adReport: AdsReporter.Report,
        finishCallback: () -> Unit,
    ) {
        // The completion recomputes the remaining time, so an ad that arrives after the threshold
        // is not shown and the timeout has already finished the caller.
        strategy.loadAd(service, adId, 0, adReport) { ad, error ->
            val comeBackDuration = System.currentTimeMillis() - startTime
            val remainingTime = AdConfig.HotStartAdSettings.hotStartThresholdMillis() - comeBackDuration
            logDebugMessage(
                this@HotStartAdScene,
                "请求完成,热启动剩余时间 remainingTime:$remainingTime ad:$ad error:$error"
            )
            // Both strategies can pass this check if both loads succeed in time, and each then
            // posts its own show.
            if (ad != null && remainingTime > 0) {
                // The show runs as soon as the load completes and clears the pending timeout.
                handler.post {
                    // Removing the timeout here stops the timeout report from firing while the ad
                    // is being shown.
                    timeoutTask?.let { handler.removeCallbacks(it) }
                    strategy.showAd(service, adId, adReport, { result, code ->
                        finishCallback.invoke()
                        if (result) {
                            logDebugMessage(this@HotStartAdScene, "热启动插屏或者原生广告显示")
                            //只有在显示后才会修改
                            ADSPreference.LAST_HOT_START_INTER_AD_SHOW_TIME.set(System.currentTimeMillis())
                        }
                    }, {
                        // 关闭事件,进入主页面
                        logDebugMessage(this@HotStartAdScene, "热启动插屏或者原生广告关闭")
                        finishCallback.invoke()
                    })
                }
            }
        }
    }


}
