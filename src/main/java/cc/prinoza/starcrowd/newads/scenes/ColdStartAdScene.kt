/*
 * Controls the ads shown at cold start. Building an instance records the start time, checks
 * whether the app version changed, takes the open, interstitial, native and reward services from
 * their strategies and turns native ads on. requestAds preloads an open ad and a native ad, with
 * retries. showAppOpen shows a cached open ad, or else a native one, polling for a cache until a
 * deadline measured from construction, and then runs the caller's action. onSplashStop stops
 * further open-ad requests, cancels the poll and drops every delayed task still pending on the
 * main handler.
 */
package cc.prinoza.starcrowd.newads.scenes

import android.os.Handler
import android.os.Looper
import android.text.TextUtils

import app.adconfig.AdConfigManager
import app.ads.AdLoadTracker
import adconfig.AdConfig
import app.ads.report.AdsReporter
import app.ads.report.AdsReporter.Report
import app.timing.MainThreadTimeouts

import cc.prinoza.starcrowd.ads.constants.ADSPreference
import cc.prinoza.starcrowd.ads.manager.ADSConfigManager
import cc.prinoza.starcrowd.base.CustomApplication
import cc.prinoza.starcrowd.enums.SplashAction
import cc.prinoza.starcrowd.ext.logDebugMessage
import cc.prinoza.starcrowd.newads.cache.AdCache
import cc.prinoza.starcrowd.newads.service.BaseAdService
import cc.prinoza.starcrowd.newads.service.IAdService
import cc.prinoza.starcrowd.newads.service.InterstitialAdService
import cc.prinoza.starcrowd.newads.service.NativeAdService
import cc.prinoza.starcrowd.newads.service.OpenAdService
import cc.prinoza.starcrowd.newads.service.RewardAdService
import cc.prinoza.starcrowd.newads.strategy.AppOpenAdStrategy
import cc.prinoza.starcrowd.newads.strategy.InterAdStrategy
import cc.prinoza.starcrowd.newads.strategy.NativeAdStrategy
import cc.prinoza.starcrowd.newads.strategy.RewardAdStrategy

import com.google.android.gms.ads.AdLoadCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.appopen.AppOpenAd

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * 冷启动广告控制类
 */

class ColdStartAdScene {
    /**
     * Set by onSplashStop or after a native ad is shown; while true, preRequestAd refuses open-ad
     * requests, including retries already queued.
     */
    private var splashFinished = false
    /**
     * Runs on the main dispatcher, so the showAppOpen poll runs on the main thread; onSplashStop
     * cancels it.
     */
    private val scope = CoroutineScope(Dispatchers.Main + SupervisorJob())
    /**
     * Reference point for every wait here: waitAndRun, runAfterMinSplashTime and the showAppOpen
     * deadline all subtract the time elapsed since this value.
     */
    private val startTime = System.currentTimeMillis()
    /**
     * Carries delayed retries and delayed actions, so onSplashStop can clear them all with
     * removeCallbacksAndMessages(null).
     */
    private val mainHandler = Handler(Looper.getMainLooper())

    private val openAdService: OpenAdService
    private val interstitialAdService: InterstitialAdService
    private val nativeAdService: NativeAdService
    private val rewardAdService: RewardAdService

    companion object{
        /**
         * Held in the companion, so it is shared by all instances and each new instance overwrites
         * it.
         */
        private var newVersion = false
        val isNewVersion get() = newVersion
    }

    init {
        // isVersionChanged stores the current version as a side effect, so only the first check
        // after an update returns true.
        newVersion = isVersionChanged()
        InterAdStrategy.updateLastShowTime()
        openAdService = AppOpenAdStrategy.INSTANCE.adService
        interstitialAdService = InterAdStrategy.interstitialService
        nativeAdService = NativeAdStrategy.nativeService
        rewardAdService = RewardAdStrategy.rewardService

        logDebugMessage("newVersionStart:$newVersion adStartTime:$startTime")
        logDebugMessage("interstitialAdService.cacheManager:${interstitialAdService.interstitialCache}")
        // Native ads are enabled for the splash and disabled again in onSplashStop.
        NativeAdStrategy.adEnabled = true
    }

    /**
     * A missing stored version counts as a change. Example: stored "1.0" and current "1.1" gives
     * true and stores "1.1"; the next launch then gives false.
     */
    private fun isVersionChanged(): Boolean{
        val preVer = ADSPreference.ADS_VERSION_NAME.get() as String?
        val newVer = TextUtils.equals(preVer, CustomApplication.versionName).not()
        if (newVer){
            ADSPreference.ADS_VERSION_NAME.set(CustomApplication.versionName)
        }
        return newVer
    }

    /**
     * Starts one load attempt and retries on failure while retryCount is below 3. Attempts 0 to 3
     * give at most four loads per call.
     */
    private fun <T : Any> preRequestAd(adService: IAdService<T>, adId: String?, report: Report, retryCount: Int){
        // This check also applies to retries, so scheduled open-ad retries stop once the splash
        // ends.
        if (adService is OpenAdService && splashFinished){
            logDebugMessage("闪屏页结束后, 开屏广告不需要继续请求")
            return
        }
        // Captured per attempt, so each retry's wait is measured from its own request.
        val requestTime = System.currentTimeMillis()
        logDebugMessage("preRequestAd ad:$adId requestTime:$requestTime")
        // Interstitial, reward and native ads whose requests are cooling down are not requested again.
        if (adService as? InterstitialAdService != null || adService as? RewardAdService != null || adService as? NativeAdService != null) {
            if(adService.isInCoolDown()) {
                logDebugMessage("插屏/激励/原生广告处于冷却期, 不再执行请求")
                return
            }
        }
        adService.loadAd2(adId, report, object : AdLoadCallback<AdCache<T>>(){
            override fun onAdLoaded(adCache: AdCache<T>) {
                super.onAdLoaded(adCache)
                logDebugMessage("preRequestAd success ad:${adCache.ad} adService:$adService")
            }

            override fun onAdFailedToLoad(adError: LoadAdError) {
                super.onAdFailedToLoad(adError)
                val isOpenAd = adService is OpenAdService
                val isNativeAd = adService is NativeAdService
                val isFinished = isOpenAd && splashFinished
                // Example: with a retry window of 5000 and a failure after 1200 ms, the result is
                // 3800, and an interstitial or reward retry is posted 3800 ms later.
                val remainingTime = AdConfig.getRetryWindow() - (System.currentTimeMillis() - requestTime)

                logDebugMessage("preRequestAd adId:$adId failed retryCount:$retryCount remainingTime:$remainingTime error:$adError")
                if (retryCount < 3) {
                    // Open and native ads, and failures that used up the window, retry at once
                    // instead of waiting.
                    if(remainingTime > 0 && !isOpenAd && !isNativeAd){
                        mainHandler.postDelayed({
                            preRequestAd(adService, adId, report, retryCount + 1)
                        }, remainingTime)
                    }else {
                        preRequestAd(adService, adId, report, retryCount + 1)
                    }
                }
            }
        })
    }

    private fun requestAppOpenAd(results: (ad: AppOpenAd?, error: LoadAdError?) -> Unit = { _, _ ->

    }){
        // This position id only feeds the report, with an empty string when it is null. The load
        // itself uses ADSConfigManager.appOpenAdUnitId.
        val adId = ADSConfigManager.effectiveAdsConfig?.coldStartAdConf?.openAdPositionId
        val report = AdLoadTracker.createPreloadParams(adId?: "")
        preRequestAd(openAdService, ADSConfigManager.appOpenAdUnitId, report, 0)
    }

    private fun requestNativeAd(){
        val adId = ADSConfigManager.effectiveAdsConfig?.coldStartAdConf?.nativeAdPositionId
        val report = AdLoadTracker.createBackupPreloadParams(adId?: "", "startload")
        preRequestAd(nativeAdService, ADSConfigManager.nativeAdUnitId, report, 0)
    }

    /**
     * Runs the action once shortDelay has passed since construction. Example: with shortDelay 3000
     * and 1000 ms elapsed, it is posted 2000 ms later. The delayed post is dropped if onSplashStop
     * runs first.
     */
    fun waitAndRun(action: () -> Unit) {
        val waitTime = getRemainingWaitTime()
        logDebugMessage("startRealPage handleAppOpenAd 获取不到广告配置 waitTime:$waitTime")
        if (waitTime > 0) {
            mainHandler.postDelayed({ action() }, waitTime)
        } else {
            action()
        }
    }

    fun runAfterMinSplashTime(action: (() -> Unit)?) {
        // Minimum splash time is longDelay plus one second. Example: with longDelay 4000 and 6000
        // ms elapsed, remainingTime is clamped to 0, but the action is still posted rather than
        // run inline.
        val shouldWaitTime = MainThreadTimeouts.INSTANCE.longDelay + 1000
        var remainingTime = shouldWaitTime - (System.currentTimeMillis() - startTime)
        if(remainingTime < 0 ){
            remainingTime = 0
        }
        logDebugMessage("remainingTime:$remainingTime")
        mainHandler.postDelayed({
            action?.invoke()
        }, remainingTime)
    }

    /**
     * A new version always goes to the home page and ignores the configured splash value.
     */
    fun getSplashAction() =
        if (newVersion) SplashAction.ACTION_HOME_PAGE.value else AdConfigManager.splashValue

    fun onSplashStop() {
        splashFinished = true
        NativeAdStrategy.adEnabled = false
        // Cancelling the scope ends a running showAppOpen poll. Removing the callbacks drops
        // pending retries and the actions posted by waitAndRun or runAfterMinSplashTime.
        scope.cancel()
        mainHandler.removeCallbacksAndMessages(null)
    }

    fun requestAds(){
        // Both loads start together, and neither waits for the other.
        requestAppOpenAd()
        requestNativeAd()
    }

    fun showAppOpen(action: (() -> Unit)?){
        // The poll only runs when neither ad is ready. Otherwise a ready ad is shown at once.
        if(!openAdService.isLoaded() && !nativeAdService.isCacheReady()){
            // Deadline is longDelay from construction, not from this call, so a late call gets a
            // shorter poll.
            val remainingTime = MainThreadTimeouts.INSTANCE.longDelay - (System.currentTimeMillis() - startTime)

            logDebugMessage("show remainingTime:$remainingTime")
            // Past the deadline, the action runs without any ad being shown.
            if(remainingTime < 0){
                action?.invoke()
            }else{
                scope.launch {
                    // This local shadows the field, so the loop measures the poll's own elapsed
                    // time against remainingTime.
                    val startTime = System.currentTimeMillis()
                    val period = 200L
                    val openAdId = ADSConfigManager.effectiveAdsConfig?.adUnitCnf?.appOpen
                    val nativeAdId = ADSConfigManager.effectiveAdsConfig?.adUnitCnf?.appNative

                    // Each 200 ms tick checks the open ad before the native ad, so the open ad
                    // wins if both become ready.
                    while (System.currentTimeMillis() - startTime < remainingTime) {
                        when {
                            hasValidCache(openAdId, openAdService) -> {
                                showColdStartAd(openAdService, openAdId, action)
                                return@launch
                            }

                            hasValidCache(nativeAdId, nativeAdService) -> {
                                showColdStartAd(nativeAdService, nativeAdId, action)
                                return@launch
                            }
                        }
                        delay(period)
                    }

                    logDebugMessage("endTime not showAd and finish callback")
                    // An empty message means a cache appeared only after the last tick. The action
                    // still runs without showing that ad.
                    val message = when {
                        openAdId.isNullOrEmpty() && nativeAdId.isNullOrEmpty() -> {
                            AdLoadTracker.showToast("广告展示失败:adId 为空")
                            "开屏广告 adId 为空"
                        }
                        hasValidCache(openAdId, openAdService) || hasValidCache(nativeAdId, nativeAdService) -> {
                            ""
                        }
                        else -> {
                            AdLoadTracker.showToast("广告展示失败:无有效缓存")
                            "无有效缓存广告"
                        }
                    }

                    val adId = ADSConfigManager.effectiveAdsConfig?.coldStartAdConf?.openAdPositionId
                    AdsReporter.reportCauseWithAdsType("", message, adId ?: "", 4)
                    action?.invoke()
                }
            }
            return
        }
        // Caches are looked up by the adUnitCnf ids, which may differ from the unit ids used for
        // loading.
        val readyOpenAdId = ADSConfigManager.effectiveAdsConfig?.adUnitCnf?.appOpen
        val readyNativeAdId = ADSConfigManager.effectiveAdsConfig?.adUnitCnf?.appNative
        when {
            hasValidCache(readyOpenAdId, openAdService) -> {
                showColdStartAd(openAdService, readyOpenAdId, action)
                return
            }

            hasValidCache(readyNativeAdId, nativeAdService) -> {
                showColdStartAd(nativeAdService, readyNativeAdId, action)
                return
            }
        }
        // Reached when isLoaded or isCacheReady was true but neither id has a valid cache, so the
        // action runs at once.
        logDebugMessage("ad is showing , return now")
        action?.invoke()
    }

    /**
     * A null or empty id gives false without querying the service.
     */
    private fun <AdT : Any> hasValidCache(adId: String?, adService: IAdService<AdT>): Boolean {
        return !adId.isNullOrEmpty() && adService.isCached(adId)
    }

    private fun <AdT : Any> showColdStartAd(
        adService: BaseAdService<AdT>,
        adId: String?,
        action: (() -> Unit)?
    ) {
        // Callers reach this only after hasValidCache, which rejects null ids. A null id shows
        // nothing and does not run the action.
        if (adId != null) {
            adService.showAd(
                adId,
                { isSuccessful, cache ->

                    logDebugMessage("show ad and report open ad show:$isSuccessful")
                    if (isSuccessful) {
                        cache?.let {
                            AdLoadTracker.reportAdImpression(it)
                        }
                        // After a native ad is shown, another native ad is requested, and
                        // splashFinished blocks any further open-ad requests.
                        if (adService is NativeAdService) {
                            logDebugMessage("冷启动原生广告显示后,继续请求原生广告,并且停止开屏广告请求")
                            requestNativeAd()
                            splashFinished = true
                        }
                    } else {
                        // If showing fails, the action runs now. If it succeeds, the action waits
                        // for the dismiss callback below.
                        action?.invoke()
                    }
                },
                { isDismissed, _ ->
                    logDebugMessage("冷启动开屏/原生广告 dismiss:$isDismissed")
                    action?.invoke()
                }
            )
        }
    }

    /**
     * 得到等待剩余时间
     */
    private fun getRemainingWaitTime(): Long {
        // The result can be negative; waitAndRun treats zero or less as run now.
        return MainThreadTimeouts.INSTANCE.shortDelay - (System.currentTimeMillis() - startTime)
    }
}
