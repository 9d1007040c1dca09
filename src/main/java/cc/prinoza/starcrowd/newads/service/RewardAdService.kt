/*
 * Loads and shows rewarded ads from the Google Mobile Ads SDK, keeping loaded ads in the shared
 * RewardAdCacheManager singleton that is also exposed to the base class as cacheManager. loadAd2
 * starts a timeout job from BaseAdService and asks the SDK for an ad against the top activity. It
 * caches and reports the result either way, and forwards it to the caller only if the timeout job
 * has not yet completed. showAd takes a cached ad, installs a full-screen callback that drives
 * onResult and onDismiss, marks the ad showing, attaches server-side verification data and shows
 * it. The reward listener reports the reward and then calls onReward, so a load must have cached
 * an ad under the same adId before showAd can succeed.
 */
package cc.prinoza.starcrowd.newads.service

import adcache.RewardAdCacheManager
import app.auth.UserSession
import cc.prinoza.starcrowd.ads.utils.FullScreenReportCallback
import cc.prinoza.starcrowd.ads.utils.RewardAdReporter
import cc.prinoza.starcrowd.base.ActivityTracker
import cc.prinoza.starcrowd.base.CustomApplication
import cc.prinoza.starcrowd.ext.logDebugMessage
import cc.prinoza.starcrowd.newads.SoulTalkAdManager
import cc.prinoza.starcrowd.newads.cache.AdCache
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdLoadCallback
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.rewarded.RewardItem
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback
import com.google.android.gms.ads.rewarded.ServerSideVerificationOptions
import adconfig.AdConfig
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import okhttp3.internal.toLongOrDefault
import org.json.JSONObject
import app.ads.report.AdsReporter
import app.ads.AdLoadTracker

/**
 * 激励广告服务。
 *
 * 加载超时统一托管给 [BaseAdService]。
 */
class RewardAdService : BaseAdService<RewardedAd>() {

    /**
     * The same instance is returned by cacheManager, so ads stored here by loadAd2 are the ones
     * showAd later reads with getCache.
     */
    val adCacheManager: RewardAdCacheManager = RewardAdCacheManager.getSingletonInstance()

    override val cacheManager: RewardAdCacheManager
        get() = adCacheManager

    /**
     * A getter with no backing field, so AdConfig is read again on every access and a changed
     * setting applies to the next load.
     */
    override val timeoutMillis: Long
        get() = AdConfig.RewardAdSettings.loadTimeoutMillis()

    override fun loadAd2(
        adId: String?,
        report: AdsReporter.Report,
        loadCallback: AdLoadCallback<AdCache<RewardedAd>>
    ) {
        val scope = CoroutineScope(Dispatchers.Main)
        // The timeout job is created before launching, so it runs even when the coroutine returns
        // early on an empty adId or a missing top activity; nothing in this method calls
        // loadCallback in those cases.
        val timeoutJob = createTimeOutJob(scope, loadCallback)

        scope.launch {
            if (adId.isNullOrEmpty()) return@launch

            val adRequest = AdRequest.Builder().build()

            val topActivity = ActivityTracker.getTopActivity() ?: return@launch
            logDebugMessage("load RewardedAd load start adId=$adId context:$topActivity")
            adCacheManager.reportLoadStart(adId, 1, report)

            RewardedAd.load(topActivity, adId, adRequest, object : RewardedAdLoadCallback() {
                override fun onAdLoaded(rewardedAd: RewardedAd) {
                    super.onAdLoaded(rewardedAd)
                    val adCache = AdCache(rewardedAd, report)
                    // The ad is cached before the timeout check, so an ad that arrives after the
                    // timeout is still kept for a later showAd.
                    adCacheManager.putCache(adId, adCache)

                    adCacheManager.reportLoaded(adCache)

                    logDebugMessage(
                        "激励广告请求成功回调, RewardedAd onAdLoaded success platform_1:${report.platform} "
                    )
                    // A job that has already timed out counts as completed, so a late result is
                    // not delivered; cancelling first stops the timeout from also reporting,
                    // leaving the caller at most one outcome from this path.
                    if (!timeoutJob.isCompleted) {
                        timeoutJob.cancel()
                        loadCallback.onAdLoaded(adCache)
                    }
                }

                override fun onAdFailedToLoad(adError: LoadAdError) {
                    super.onAdFailedToLoad(adError)
                    logDebugMessage("激励广告请求失败回调, RewardedAd onAdFailedToLoad $adError")
                    // The failure is reported even when it arrives after the timeout, although the
                    // caller's callback is skipped then.
                    adCacheManager.reportLoadFailed(adError, report)

                    if (!timeoutJob.isCompleted) {
                        timeoutJob.cancel()
                        loadCallback.onAdFailedToLoad(adError)
                    }
                }
            })

        }
    }

    override fun showAd(
        adId: String,
        onResult: ((Boolean, AdCache<RewardedAd>?) -> Unit)?,
        onDismiss: ((Boolean, AdCache<RewardedAd>?) -> Unit)?,
        onReward: ((AdCache<RewardedAd>) -> Unit)?
    ) {
        if (isCached(adId)) {
            // Even when isCached is true, a null entry from getCache ends showAd with a failed
            // result and no cache.
            val adCache =
                adCacheManager.getCache(adId) ?: run {
                    onResult?.invoke(false, null)
                    return
                }
            val topActivity = ActivityTracker.getTopActivity()
            if (topActivity == null) {
                AdLoadTracker.showToast("广告展示失败:topActivity is null")
                onResult?.invoke(false, adCache)
                return
            }
            val report = adCache.report
            adCache.ad.fullScreenContentCallback = object : FullScreenReportCallback(report) {
                // Set only on a failed show, so a dismissal after that failure does not call
                // onDismiss and the caller sees only the onResult failure.
                private var failed = false

                override fun onAdShowedFullScreenContent() {
                    logDebugMessage("激励广告显示成功回调")
                    AdLoadTracker.showToast("激励广告显示成功回调")
                    onResult?.invoke(true, adCache)
                    super.onAdShowedFullScreenContent()
                }

                override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                    AdsReporter.reportCause(SoulTalkAdManager.currentSceneId, adError.cause.toString(), report)
                    logDebugMessage("激励广告显示失败回调")
                    AdLoadTracker.showToast("广告展示失败:${adError.cause}")
                    // isShowing is cleared on both failure and dismissal, undoing markShowing.
                    adCacheManager.isShowing = false
                    failed = true
                    onResult?.invoke(false, adCache)
                    super.onAdFailedToShowFullScreenContent(adError)
                }

                override fun onAdDismissedFullScreenContent() {
                    logDebugMessage("激励广告关闭回调")
                    AdLoadTracker.showToast("激励广告关闭回调")
                    adCacheManager.isShowing = false
                    if (!failed) {
                        onDismiss?.invoke(true, adCache)
                    }
                    super.onAdDismissedFullScreenContent()
                }
            }
            // Marked before show(), so the callbacks that clear isShowing always come after it is
            // set.
            adCacheManager.markShowing(adCache)

            // These values are read once here and captured by the reward listener passed to
            // show().
            val startTime = report.startTime
            val pid = report.pid
            val requestId = report.requestId
            // The verification options are set before show(), so the reward callback carries them.
            attachVerificationOptions(adCache)
            adCache.ad.show(topActivity) { rewardItem ->
                onUserEarnedReward(
                    requestId,
                    adCache.ad,
                    startTime,
                    pid,
                    report,
                    onReward,
                    adCache,
                    rewardItem
                )
            }
        } else {
            AdLoadTracker.showToast("广告展示失败:无有效缓存")
            onResult?.invoke(false, null)
        }
    }

    private fun onUserEarnedReward(
        requestId: String,
        rewardedAd: RewardedAd,
        startTime: Long,
        pid: String,
        report: AdsReporter.Report,
        onReward: ((AdCache<RewardedAd>) -> Unit)?,
        adCache: AdCache<RewardedAd>,
        it: RewardItem
    ) {
        // Handle the reward.
        logDebugMessage("激励广告奖励成功回调")
        AdLoadTracker.showToast("激励广告奖励成功回调")
        logDebugMessage("report request_id:$requestId")
        // The reward and mediation info are reported before the caller's onReward runs.
        RewardAdReporter.reportReward(rewardedAd, startTime, pid, requestId = requestId)
        AdsReporter.reportMediationInfo(report)
        if (onReward != null) {
            onReward(adCache)
        }
    }

    /**
     * Builds the custom data JSON and user id for server-side verification; if any step throws,
     * the catch leaves the ad without these options and showAd still calls show().
     */
    private fun attachVerificationOptions(adCache: AdCache<RewardedAd>) {
        val report = adCache.report
        val jsonResult = JSONObject()
        try {
            jsonResult.put("adUniqueId", report.requestId)
            logDebugMessage("request_id:${report.requestId}")
            jsonResult.put("responseId", adCache.ad.responseInfo.responseId)
            jsonResult.put("positionId", report.pid)
            // A currentSceneId that is not a whole number becomes 0 here instead of throwing.
            jsonResult.put("sceneId", SoulTalkAdManager.currentSceneId.toLongOrDefault(0))
            jsonResult.put("os", "android")
            jsonResult.put("vcName", CustomApplication.versionName)
            logDebugMessage("jsonResult:$jsonResult")

            val options = ServerSideVerificationOptions.Builder()
                .setCustomData(jsonResult.toString())
                .setUserId(UserSession.getUid().toString())
                .build()
            // Assigned last, so the options are set only when every JSON field was built without
            // an exception.
            adCache.ad.serverSideVerificationOptions = options
        } catch (e: Throwable) {
        }
    }
}
