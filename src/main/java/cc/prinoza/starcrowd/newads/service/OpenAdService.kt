/*
 * Loads app-open ads for a given unit id and shows them from the cache. loadAd2 starts the request
 * on the main dispatcher together with a timeout job from the base class; the load callbacks store
 * the result in adCacheManager and answer the caller only if that job has not yet completed.
 * showAd takes a cached ad, attaches a full-screen callback that maps show, fail and dismiss
 * events to the caller's callbacks, and removes the entry before showing. Loading and showing
 * share the adCacheManager instance, which the base class also sees through cacheManager.
 */
package cc.prinoza.starcrowd.newads.service

import app.ads.report.AdsReporter
import cc.prinoza.starcrowd.ads.utils.FullScreenReportCallback
import cc.prinoza.starcrowd.base.ActivityTracker
import cc.prinoza.starcrowd.ext.logDebugMessage
import cc.prinoza.starcrowd.newads.SoulTalkAdManager
import cc.prinoza.starcrowd.newads.cache.AdCache
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdLoadCallback
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.appopen.AppOpenAd
import adcache.OpenAdCacheManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Loads and shows app-open ads, keeping loaded ads in the shared OpenAdCacheManager keyed by ad unit
 * id.
 */
class OpenAdService : BaseAdService<AppOpenAd>() {
    /**
     * Process-wide singleton; the cacheManager override returns this same instance.
     */
    val adCacheManager: OpenAdCacheManager = OpenAdCacheManager.getInstance()

    /**
     * True when the manager holds any ad at all, not one for a specific unit id.
     */
    fun isLoaded(): Boolean {
        return adCacheManager.hasAds()
    }

    /**
     * Always false, so no cooldown ever blocks loading or showing here.
     */
    override fun isInCoolDown(): Boolean {
        return false
    }

    override fun isCached(adId: String): Boolean {
        return adCacheManager.contains(adId)
    }

    override fun loadAd2(adId: String?, report: AdsReporter.Report, callback: AdLoadCallback<AdCache<AppOpenAd>>) {
        val scope = CoroutineScope(Dispatchers.Main)
        val timeOutJob = createTimeOutJob(scope, callback)
        scope.launch {
            // This return, and the one for a missing top activity, exit without calling the
            // callback, so the caller's wait can end only through the timeout job.
            if (adId.isNullOrEmpty()) return@launch
            val adRequest = AdRequest.Builder().build()
            val context = ActivityTracker.getTopActivity() ?: return@launch
            logDebugMessage(this,  "loadOpenAd load start adId=$adId context:${context}")
            adCacheManager.setStatus(adId, 4, report)
            AppOpenAd.load(context,adId,  adRequest, object: AppOpenAd.AppOpenAdLoadCallback() {

                override fun onAdLoaded(ad: AppOpenAd) {
                    super.onAdLoaded(ad)
                    val cache = AdCache(ad, report)
                    // The ad is cached even when the timeout has already fired, so a late load can
                    // still serve a later showAd.
                    adCacheManager.put(adId, cache)
                    adCacheManager.track(cache)
                    logDebugMessage(this,  "开屏广告请求成功回调,源:${AdsReporter.getAdapterSimpleName(ad.responseInfo)}, AppOpenAd onAdLoaded success")
                    // The timeout job works as a one-shot gate: if it has completed, the caller
                    // has already been answered and is not called again; cancelling it here keeps
                    // the timeout path from answering as well.
                    if (!timeOutJob.isCompleted) {
                        timeOutJob.cancel()
                        callback.onAdLoaded(cache)
                    }
                }

                override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                    super.onAdFailedToLoad(loadAdError)
                    val logStr =  "开屏广告请求失败回调,  $loadAdError"
                    logDebugMessage(this,  logStr)
                    // The failure is reported even when the caller is no longer notified.
                    adCacheManager.reportLoadFailure(loadAdError, report)
                    if (!timeOutJob.isCompleted) {
                        timeOutJob.cancel()
                        callback.onAdFailedToLoad(loadAdError)
                    }
                }
            })
        }
    }

    override fun showAd(
        adId: String,
        showCallback: ((Boolean, AdCache<AppOpenAd>?) -> Unit)?,
        dismissCallback: ((Boolean, AdCache<AppOpenAd>?) -> Unit)?,
        callback: ((AdCache<AppOpenAd>) -> Unit)?
    ) {
        if (isCached(adId)) {
            val cache = adCacheManager.getCache(adId)
            // isCached and getCache are two separate lookups, so a missing entry at this point
            // still fails the show with a null cache.
            if (cache == null) {
                showCallback?.invoke(false, null)
                return
            }
            val activity = ActivityTracker.getTopActivity()
            if (activity == null) {
                showCallback?.invoke(false, cache)
                return
            }
            val ad = cache.ad
            val report = cache.report
            ad.fullScreenContentCallback = object : FullScreenReportCallback(report) {
                // Set by a failed show so that the dismiss that may follow does not also report
                // success to dismissCallback.
                private var showFailed = false

                override fun onAdDismissedFullScreenContent() {
                    logDebugMessage(this,  "开屏广告关闭回调")
                    // isShowing is cleared on both dismiss and show failure, but is never set to
                    // true in this class.
                    adCacheManager.isShowing = false
                    if (!showFailed) {
                        dismissCallback?.invoke(true, cache)
                    }
                    super.onAdDismissedFullScreenContent()
                }

                override fun onAdShowedFullScreenContent() {
                    logDebugMessage(this,
                        "开屏广告显示成功回调,源:${this.report.platform}")
                    showCallback?.invoke(true, cache)
                    super.onAdShowedFullScreenContent()
                }

                override fun onAdFailedToShowFullScreenContent(ad: AdError) {
                    AdsReporter.reportCause(SoulTalkAdManager.currentSceneId, ad.cause.toString(), this.report)
                    logDebugMessage(this,  "开屏广告显示失败回调")
                    adCacheManager.isShowing = false
                    showFailed = true
                    showCallback?.invoke(false, cache)
                    super.onAdFailedToShowFullScreenContent(ad)
                }
            }
            // The entry is removed before show, so a later call for this id finds nothing even if
            // this show fails.
            adCacheManager.remove(cache)
            cache.ad.show(activity)
        } else {
            // The callback parameter is never invoked on any path of this method.
            showCallback?.invoke(false, null)
        }
    }

    override val cacheManager: OpenAdCacheManager get() = adCacheManager

}
