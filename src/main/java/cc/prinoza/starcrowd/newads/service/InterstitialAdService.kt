/*
 * Loads and shows interstitial ads through the SDK, storing loaded ads in InterstitialCacheManager
 * keyed by ad ID. loadAd2 starts a timeout job, then requests the ad on the main thread. The SDK
 * result is cached and reported whether or not it came in time, but it reaches loadCallback only
 * if the timeout has not fired. showAd takes a showable cache entry and installs a full-screen
 * callback that turns SDK events into onShow and onDismissed calls. The ad is then shown on the
 * top activity.
 */
package cc.prinoza.starcrowd.newads.service

import adcache.InterstitialCacheManager
import adconfig.AdConfig
import app.ads.report.AdsReporter
import app.ads.AdLoadTracker
import cc.prinoza.starcrowd.ads.utils.FullScreenReportCallback
import cc.prinoza.starcrowd.base.ActivityTracker
import cc.prinoza.starcrowd.ext.logDebugMessage
import cc.prinoza.starcrowd.newads.SoulTalkAdManager
import cc.prinoza.starcrowd.newads.cache.AdCache
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdLoadCallback
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class InterstitialAdService : BaseAdService<InterstitialAd>() {

    override val cacheManager: InterstitialCacheManager = InterstitialCacheManager.getInstance()

    val interstitialCache get() = cacheManager

    override val timeoutMillis: Long
        get() = AdConfig.InterAdSettings.timeoutMillis()

    override fun showAd(
        adId: String,
        onShow: ((Boolean, AdCache<InterstitialAd>?) -> Unit)?,
        onDismissed: ((Boolean, AdCache<InterstitialAd>?) -> Unit)?,
        onFinish: ((AdCache<InterstitialAd>) -> Unit)?
    ) {
        // A missing or invalid cache entry ends here with onShow(false, null), before any activity
        // lookup.
        if (!isCached(adId)) {
            AdLoadTracker.showToast("广告展示失败:没有缓存")
            onShow?.invoke(false, null)
            return
        }
        val adCache = interstitialCache.getShowableAdCache(adId)
        if (adCache == null) {
            onShow?.invoke(false, null)
            return
        }
        // show needs an Activity; without one, the entry is still passed back with false so the
        // caller knows which ad failed.
        val activity = ActivityTracker.getTopActivity()
        if (activity == null) {
            onShow?.invoke(false, adCache)
            AdLoadTracker.showToast("广告展示失败,topActivity null")
            AdsReporter.reportCause(
                SoulTalkAdManager.currentSceneId,
                "topActivity null",
                adCache.report
            )
            return
        }

        val interstitialAd = adCache.ad
        val realReport = adCache.report
        // The callback is set before show so no SDK event is missed. Each override calls super, so
        // FullScreenReportCallback's reporting still runs.
        interstitialAd.fullScreenContentCallback = object : FullScreenReportCallback(realReport) {
            // Once a show failure has already sent onShow(false), this flag stops a later
            // dismissal from also reporting onDismissed(true).
            private var hasFailed = false
            override fun onAdDismissedFullScreenContent() {
                logDebugMessage(this, "插屏广告关闭回调")
                // isShowing is cleared on both end paths, dismissal and show failure.
                interstitialCache.isShowing = false
                if (!hasFailed) {
                    onDismissed?.invoke(true, adCache)
                }
                super.onAdDismissedFullScreenContent()
            }

            override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                AdLoadTracker.showToast("广告展示失败:" + adError.cause)
                logDebugMessage(this, "插屏广告显示失败回调")
                interstitialCache.isShowing = false
                hasFailed = true
                onShow?.invoke(false, adCache)
                AdsReporter.reportCause(
                    SoulTalkAdManager.currentSceneId,
                    adError.cause.toString(),
                    realReport
                )
                super.onAdFailedToShowFullScreenContent(adError)
            }

            override fun onAdShowedFullScreenContent() {
                logDebugMessage(this, "插屏广告显示成功回调,源:" + realReport.platform + " ")
                onShow?.invoke(true, adCache)
                super.onAdShowedFullScreenContent()
            }
        }
        // The cache is updated for this entry before the SDK starts displaying the ad.
        interstitialCache.showAd(adCache)
        interstitialAd.show(activity)
    }

    override fun loadAd2(
        adId: String?,
        report: AdsReporter.Report,
        loadCallback: AdLoadCallback<AdCache<InterstitialAd>>
    ) {
        // A fresh Main scope per call keeps the timeout coroutine and the SDK callbacks on one
        // thread. The isActive checks and the cancel therefore cannot interleave with the timeout
        // firing.
        val scope = CoroutineScope(Dispatchers.Main)
        val timeoutJob = createTimeOutJob(scope, loadCallback)
        scope.launch {
            val adRequest = AdRequest.Builder().build()
            // Returning here leaves timeoutJob running, so the caller still gets timeoutError
            // after timeoutMillis.
            if (adId.isNullOrEmpty()) return@launch
            val context = ActivityTracker.getTopActivity()
            if (context == null) {
                return@launch
            }
            logDebugMessage(this,"loadInterstitialAd load start adId=$adId context:$context")
            interstitialCache.fillRequestReport(adId,2, report)
            InterstitialAd.load(context, adId, adRequest, object : InterstitialAdLoadCallback() {
                override fun onAdLoaded(interstitialAd: InterstitialAd) {
                    super.onAdLoaded(interstitialAd)
                    // The ad is cached and its response reported before the timeout check. A
                    // result that arrives late is therefore still available to a later showAd.
                    val adCache = AdCache<InterstitialAd>(
                        interstitialAd,
                      report
                    )
                    interstitialCache.putAdCache(
                        adId,
                        adCache
                    )
                    interstitialCache.fillResponseReport(adCache)
                    logDebugMessage(this, "插屏广告请求成功回调 loadInterstitialAd onAdLoaded success platform_1:" + report.platform + " ")
                    // If the timeout already fired, loadCallback is not called a second time, so
                    // the caller sees a single outcome.
                    if (timeoutJob.isActive) {
                        timeoutJob.cancel()
                        loadCallback.onAdLoaded(adCache)
                    }
                }

                override fun onAdFailedToLoad(adError: LoadAdError) {
                    super.onAdFailedToLoad(adError)
                    logDebugMessage(this, "插屏广告请求失败 loadInterstitialAd onAdFailedToLoad $adError")
                    // The failure is recorded in the cache even when the timeout has already been
                    // reported to the caller.
                    interstitialCache.onLoadFailed(adError,report)
                    if (timeoutJob.isActive) {
                        timeoutJob.cancel()
                        loadCallback.onAdFailedToLoad(adError)
                    }
                }
            }
            )


        }
    }

}
