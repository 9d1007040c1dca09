/*
 * Loads AdMob native ads into a shared cache and shows them as full-screen content through
 * NativeOpenActivity. loadAd2 builds the request on the main dispatcher and stores each loaded ad
 * in the cache manager. A timeout job decides whether the caller's load callback may still run:
 * success and failure both cancel the job first, and only act while it has not completed. showAd
 * takes a cached ad, hands it to NativeOpenActivity with a NativeAdFullScreenCallback, then starts
 * that activity. The callback clears the cache manager's isShowing flag and forwards show and
 * dismiss results to the caller's lambdas.
 */
package cc.prinoza.starcrowd.newads.service

import android.app.Activity
import app.ads.AdLoadTracker
import app.ads.report.AdsReporter
import cc.prinoza.starcrowd.ads.manager.ADSConfigManager
import cc.prinoza.starcrowd.ads.utils.FullScreenReportCallback
import cc.prinoza.starcrowd.base.ActivityTracker
import cc.prinoza.starcrowd.ext.logDebugMessage
import cc.prinoza.starcrowd.newads.SoulTalkAdManager
import cc.prinoza.starcrowd.newads.cache.AdBaseCacheManager
import cc.prinoza.starcrowd.newads.cache.AdCache
import cc.prinoza.starcrowd.newads.ui.NativeOpenActivity
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoadCallback
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.VideoOptions
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdOptions
import adconfig.AdConfig
import adcache.NativeAdCacheManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class NativeAdService : BaseAdService<NativeAd >() {

    /**
     * The listener and the full-screen callback below both reach this shared instance through
     * service.cacheManager.
     */
    override val cacheManager = NativeAdCacheManager.instance

    /**
     * Looks in the cache under the configured native unit id, so ads cached under any other id do
     * not count.
     */
    fun isCacheReady(): Boolean {
        return isCached(ADSConfigManager.nativeAdUnitId ?: "")
    }

    override fun showAd(
        adId: String,
        onShowResult: ((Boolean, AdCache<NativeAd>?) -> Unit)?,
        onDismissResult: ((Boolean, AdCache<NativeAd>?) -> Unit)?,
        onCacheReady: ((AdCache<NativeAd>) -> Unit)?
    ) {
        // 判断是否已经加载
        val hasCached = isCached(adId)

        if (!hasCached) {
            AdLoadTracker.showToast("原生广告展示失败:没有缓存")
            onShowResult?.invoke(false, null)
            return
        }

        // isCached can be true while getAdCache still returns null, so this second check is
        // needed.
        val adCache = cacheManager.getAdCache(adId)
        if (adCache == null) {
            onShowResult?.invoke(false, null)
            return
        }

        // NativeOpenActivity must be started from a live activity. On this failure the cache is
        // passed back so the caller knows which ad failed, and the cause is reported with the
        // current scene id.
        val topActivity = ActivityTracker.getTopActivity()
        if (topActivity == null) {
            onShowResult?.invoke(false, adCache)
            AdLoadTracker.showToast("原生广告展示失败,topActivity null")
            AdsReporter.reportCause(SoulTalkAdManager.currentSceneId,"topActivity null" ,adCache.report)
            return
        }

        // The cache manager is told about the show, and the callback and ad are given to
        // NativeOpenActivity, before the intent is started.
        cacheManager.showAd(adCache)
        NativeOpenActivity.show(
            NativeAdFullScreenCallback(
                onShowResult = onShowResult,
                adCache = adCache,
                service = this@NativeAdService,
                onDismissResult = onDismissResult,
                report = adCache.report
            ), adCache)

        val intent = NativeOpenActivity.createIntent(topActivity)
        topActivity.startActivity(intent)

    }


    /**
     * Read from AdConfig on every access, so a config change applies to the next load.
     */
    override val timeoutMillis: Long get() {
        return AdConfig.AdTimeoutConfig.getTimeoutMillis()
    }

    override fun loadAd2(adId: String?, report: AdsReporter.Report, loadCallback: AdLoadCallback<AdCache<NativeAd >>) {
        // Each call gets its own main-thread scope, so the AdLoader is built and started on the
        // main thread.
        val coroutineScope = CoroutineScope(Dispatchers.Main)
        // The timeout job is created before the checks and the request, so the timer also covers
        // an early return and building the request.
        val timeOutJob = createTimeOutJob(coroutineScope, loadCallback)

        // 一、检查前置条件
        val context: Activity = ActivityTracker.getTopActivity() ?: kotlin.run {
            // Returns without calling loadCallback here. The running timeout job is then the only
            // remaining holder of the callback.
            logDebugMessage("request nativeAd error,since topActivity is null")
            return
        }
        if (adId.isNullOrEmpty()) {
            logDebugMessage("request nativeAd error,since adId is empty")
            return
        }
        logDebugMessage("原生广告开始请求")

        coroutineScope.launch {
            // 请求广告
            val adRequest = AdRequest.Builder().build()

            // Video ads start with sound on.
            val videoOptions = VideoOptions.Builder().setStartMuted(false).build()

            val adOptions = NativeAdOptions.Builder()
                .setVideoOptions(videoOptions)
                .setMediaAspectRatio(NativeAdOptions.NATIVE_MEDIA_ASPECT_RATIO_PORTRAIT)
                .setAdChoicesPlacement(NativeAdOptions.ADCHOICES_BOTTOM_RIGHT)
                .build()

            cacheManager.fillRequestReport(adId, 5, report)
            AdLoader.Builder(context, adId)
                .forNativeAd { ad ->
                    logDebugMessage("原生广告请求成功")
                    // The ad is cached even when the timeout has already fired, so a late response
                    // still fills the cache. Only the caller notification depends on the timer.
                    val adCache = AdCache<NativeAd>(ad, report = report)
                    cacheManager.putAdCache(adId, adCache)
                    cacheManager.fillResponseReport(adCache)
                    if (!timeOutJob.isCompleted) {
                        // Cancelling before onAdLoaded keeps the timeout from also reporting to
                        // the same callback.
                        timeOutJob.cancel()
                        loadCallback.onAdLoaded(adCache)
                    }
                }
                .withNativeAdOptions(adOptions)
                .withAdListener(NativeAdLoadListener(this@NativeAdService, report, timeOutJob, loadCallback))
                .build()
                .loadAd(adRequest)
        }
    }

    /**
     * Handles load failure and clicks for a single request, and shares its timeout job with the
     * success path in loadAd2.
     */
    class NativeAdLoadListener(
        val service: NativeAdService,
        val report : AdsReporter.Report,
        val timeoutJob: Job,
        val loadCallback: AdLoadCallback<AdCache<NativeAd>>) : AdListener() {
        override fun onAdClicked() {
            super.onAdClicked()
            logDebugMessage("onAdClicked 原生广告点击")
            AdsReporter.reportRequestResult(report)
        }

        override fun onAdFailedToLoad(loadAdError: LoadAdError) {
            super.onAdFailedToLoad(loadAdError)
            logDebugMessage("原生广告请求失败")
            // The failure is always recorded in the cache manager. The caller is notified only if
            // the timer is still running.
            service.cacheManager.onLoadFailed(loadAdError, report)
            if (!timeoutJob.isCompleted) {
                timeoutJob.cancel()
                loadCallback.onAdFailedToLoad(loadAdError)
            }
        }
    }

    /**
     * Tracks a single show of a single cached ad and routes its lifecycle events to the caller and
     * the reporter.
     */
    class NativeAdFullScreenCallback(
        private val onShowResult: ((Boolean, AdCache<NativeAd>?) -> Unit)?,
        private val adCache: AdCache<NativeAd>,
        val service: NativeAdService,
        private val onDismissResult: ((Boolean, AdCache<NativeAd>?) -> Unit)?,
        report : AdsReporter.Report) : FullScreenReportCallback(report) {
        /**
         * Set on show failure so that a later dismiss does not also report success.
         */
        private var showFailed : Boolean = false
        override fun onAdDismissedFullScreenContent() {
            logDebugMessage("原生广告关闭回调 isShowFailed:" + showFailed)
            service.cacheManager.isShowing = false
            // For example, if the show fails and the ad is then dismissed, the caller gets
            // onShowResult(false) once and no onDismissResult.
            if (!showFailed) {
                onDismissResult?.invoke(true, adCache)
            }
            super.onAdDismissedFullScreenContent()
        }

        override fun onAdFailedToShowFullScreenContent(adError: AdError) {
            AdLoadTracker.showToast("广告展示失败:${adError.cause}")
            logDebugMessage("原生广告显示失败回调")
            service.cacheManager.isShowing = false
            showFailed = true
            onShowResult?.invoke(false, adCache)
            AdsReporter.reportCause(SoulTalkAdManager.currentSceneId,"${adError.cause}" ,report)
            super.onAdFailedToShowFullScreenContent(adError)
        }

        override fun onAdShowedFullScreenContent() {
            logDebugMessage("原生广告显示成功回调,源:" + report.platform + " ")
            onShowResult?.invoke(true, adCache)
            super.onAdShowedFullScreenContent()
        }

    }
}
