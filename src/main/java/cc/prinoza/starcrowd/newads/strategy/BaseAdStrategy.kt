/*
 * Serves ads of type AdT from an IAdService cache, loads them with retries, and applies a cooldown
 * after an ad is closed. loadAd returns a cached ad, or refuses while the service is cooling down
 * or a first attempt is already running, which the shared loading flag tracks; otherwise it calls
 * loadAd2 with an AdLoadRetryCallback. On failure that callback calls loadAd again through the
 * main-looper handler. showAd checks the close cooldown, shows the cached ad, stores the close
 * time on dismissal and then starts a reload to refill the cache.
 */
package cc.prinoza.starcrowd.newads.strategy

import android.os.Handler
import android.os.Looper
import android.text.TextUtils

import adconfig.AdConfig
import app.ads.report.AdsReporter
import app.ads.report.AdsReporter.Report
import app.ads.AdLoadTracker

import cc.prinoza.starcrowd.ads.constants.ADSPreference
import cc.prinoza.starcrowd.ext.logDebugMessage
import cc.prinoza.starcrowd.newads.SoulTalkAdManager
import cc.prinoza.starcrowd.newads.cache.AdCache
import cc.prinoza.starcrowd.newads.service.BaseAdService
import cc.prinoza.starcrowd.newads.service.IAdService

import com.google.android.gms.ads.AdLoadCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.nativead.NativeAd

/*
* 广告策略基类
* */
abstract class BaseAdStrategy<AdT : Any> {
    /**
     * Posts delayed retry attempts onto the main thread.
     */
    private val handler = Handler(Looper.getMainLooper())

    private val backupHandler = Handler(Looper.getMainLooper())

    companion object {}

    /**
     * With the default of -1, isInCooldown is false whenever the stored close time is not later
     * than now, because the elapsed time is then at least 0.
     */
    open val cooldownDuration: Long
        get() = -1

    open val isInCooldown: Boolean
        get() = isWithinCooldown(cooldownDuration)

    /**
     * Set true just before loadAd2 and cleared on a cache hit, cooldown, success or final failure.
     * It only blocks calls with retryCount 0, so retries pass through.
     */
    var loading = false

    /**
     * Does nothing when the cache or its report is null; a null pid is stored as an empty string.
     */
    private fun syncReportPid(adCache: AdCache<AdT>? , pid: String?) {
        if (!TextUtils.equals(adCache?.report?.pid, pid)) {
            logDebugMessage(this, "原 pid ${adCache?.report?.pid} ,不一致重新赋值为:$pid")
            adCache?.report?.pid = pid ?: ""
        }
    }

    /**
     * 检查是否在冷却时间内
     */
    fun isWithinCooldown(cooldown: Long): Boolean {
        val currentTimestamp = System.currentTimeMillis()
        // Milliseconds since the last recorded close; for example, a close at 10,000 and now at
        // 25,000 give 15,000, which is within a cooldown of 30,000.
        val cdTimestamp = currentTimestamp - ADSPreference.INTER_AD_CLOSE_TIME.get<Long>()
        logDebugMessage(this, "realCd:$cdTimestamp closeCd:$cooldown")
        AdLoadTracker.logInterstitialCloseInterval()
        return cdTimestamp < cooldown
    }

    fun loadAd(
        adService: IAdService<AdT>,
        adId: String?,
        retryCount: Int = 0,
        report: Report,
        callback: (capturedAd: AdT?, LoadAdError?) -> Unit = { _, _ -> }
    ) {

        // A cache hit needs a non-empty adId and answers with the cached ad and a null error.
        if (!adId.isNullOrEmpty() && adService.isCached(adId)) {
            loading = false
            val adCache = adService.getCachedAd(adId)
            callback(adCache?.ad, null)
            logDebugMessage(this, "有缓存直接返回不需要请求 loading false")
            return
        }
        // When isInCoolDown is true, no request is made and the caller gets the cooling-down error.
        if (adService.isInCoolDown()) {
            loading = false
            logDebugMessage(this, "广告处于冷却期 loading false")
            callback(null, BaseAdService.coolingDownError)
            return
        }
        val startTime = System.currentTimeMillis()
        logDebugMessage(this, "requestTime:$startTime retryCount:$retryCount loading:$loading")
        // A second caller arriving while the first attempt is still running gets loadingError,
        // while retries arrive with retryCount of 1 or more and are let through.
        if (retryCount == 0 && loading) {
            logDebugMessage(this, "广告正在请求中...")
            callback(null, BaseAdService.loadingError)
            return
        }
        loading = true
        adService.loadAd2(adId, report, AdLoadRetryCallback(callback, this, startTime, retryCount, adService, adId, report))
    }

    /**
     * Carries one attempt's start time, retry count and request data so a failure can reissue the
     * same request with the original caller callback.
     */
    inner class AdLoadRetryCallback(
        private val callback: (capturedAd: AdT?, error: LoadAdError?) -> Unit,
        private val strategy: BaseAdStrategy<AdT>,
        private val startTime: Long,
        private val retryCount: Int,
        private val adService: IAdService<AdT>,
        private val adId: String?,
        private val report: Report
    ): AdLoadCallback<AdCache<AdT>>() {
        override fun onAdLoaded(adCache: AdCache<AdT>) {
            super.onAdLoaded(adCache)
            logDebugMessage(this, "adLoad success")
            // The callback runs before loading is cleared, so a new load with retryCount 0 started
            // from inside it would get loadingError.
            callback(adCache.ad, null)
            strategy.loading = false
        }

        override fun onAdFailedToLoad(adError: LoadAdError) {
            super.onAdFailedToLoad(adError)
            logDebugMessage(this, "request cost:" + (System.currentTimeMillis() - startTime))
            // The time left in the request timeout window measured from this attempt's start. With
            // a timeout of 10,000 and a failure after 3,000, the retry waits 7,000 ms. A failure
            // after 12,000 gives -2,000, so it retries at once.
            val remainingTime = AdConfig.requestTimeoutMillis - (System.currentTimeMillis() - startTime)
            logDebugMessage(
                this, "adLoad failed remainingTime:$remainingTime retryCount:$retryCount"
            )
            // Counts 0, 1 and 2 retry, giving at most four attempts. At 3 the last error goes to
            // the caller.
            if (retryCount < 3) {
                if (remainingTime <= 0) {
                    strategy.loadAd(adService, adId, retryCount + 1, report, callback)
                } else {
                    handler.postDelayed({
                        strategy.loadAd(adService, adId, retryCount + 1, report, callback)
                    }, remainingTime)
                }
            } else {
                strategy.loading = false
                callback(null, adError)
            }
        }
    }

    //显示广告
    open fun showAd(
        adService: IAdService<AdT>,
        adId: String?,
        report: Report,
        action: ((showAd: Boolean, adCache: AdCache<AdT>?) -> Unit)? = { show, adCache ->},
        callback: ((capturedAd: AdCache<AdT>?) -> Unit)? = { _ -> },
        rewardCallback: (rewarded: Boolean) -> Unit = { _ -> }
    ) {
        // This is the close-time cooldown of the strategy, separate from the service's request
        // cooldown checked by isInCoolDown.
        if (isInCooldown) {
            logDebugMessage(this, "ad is in cd")
            action?.invoke(false, null)
        } else {
            if (adId.isNullOrEmpty()) {
                logDebugMessage(this, "adService adId is empty")
                AdLoadTracker.showToast("广告展示失败:广告 adId 是空的")
                action?.invoke(false, null)
            } else {
                if (adService.isCached(adId)) {
                    // Points the cached ad's report at this show's pid before it is displayed.
                    syncReportPid(adService.getCachedAd(adId), report.pid)
                    logDebugMessage(this, "adService:$adService hasValidAd")
                    adService.showAd(
                        adId,
                        { show, adCache ->
                            logDebugMessage(this, "广告显示回调 show:$show pid:${adCache?.report?.pid} adService:$adService")
                            if (!show) {
                                action?.invoke(false, adCache)
                            } else {
                                action?.invoke(true, adCache)
                            }
                        },
                        { isTrue: Boolean, adCache: AdCache<AdT>? ->
                            logDebugMessage(
                                this,
                                "广告 dismiss 回调:$isTrue adCache:${adCache?.ad} pid:${adCache?.report?.pid}"
                            )
                            // Only interstitials always store the close time; native ads do so
                            // only when this is an enabled NativeAdStrategy. The stored time feeds
                            // isWithinCooldown on later shows.
                            if (isTrue) {
                                if (adCache?.ad is InterstitialAd) {
                                    logDebugMessage(this, "更新广告关闭时间")
                                    ADSPreference.INTER_AD_CLOSE_TIME.set(System.currentTimeMillis())
                                } else if (adCache?.ad is NativeAd) {
                                    if ((this is NativeAdStrategy) && adEnabled) {
                                        logDebugMessage(this, "更新广告关闭时间")
                                        ADSPreference.INTER_AD_CLOSE_TIME.set(System.currentTimeMillis())
                                    }
                                }
                            }
                            // Runs on every dismissal callback, whether isTrue is true or false.
                            callback?.invoke(adCache)
                        },
                        { adCache ->
                            logDebugMessage(this, "激励奖励回调 pid:${adCache.report.pid}")
                            rewardCallback.invoke(true)
                        }
                    )

                    logDebugMessage(this, "requestAd after show ad")
                    // Starts right after showAd is called rather than on dismissal. If the service
                    // still reports adId as cached, loadAd returns without a request.
                    loadAd(adService, adId, 0, report) { ad, adError ->
                        if (ad != null) {
                            logDebugMessage(this, "显示广告后请求广告成功回调")
                        } else {
                            logDebugMessage(
                                this,
                                "显示广告后请求广告失败回调 adError:$adError"
                            )
                        }
                    }
                } else {
                    logDebugMessage(this, "adType:${report.adsType}")
                    // Records the missing-cache cause against the current scene before the caller
                    // is told.
                    AdsReporter.reportCause(
                        SoulTalkAdManager.currentSceneId,
                        "无有效缓存广告",
                        report,
                    )
                    // The caller hears of the failure before any refill starts. A refill is only
                    // tried when isInCoolDown is false.
                    action?.invoke(false, null)
                    val inCoolDown = adService.isInCoolDown()
                    logDebugMessage(this, "广告是否处于请求冷却期 : $inCoolDown")
                    if (!inCoolDown) {
                        loadAd(adService, adId, 0, report) { capturedAd, adError ->
                            logDebugMessage(
                                this,
                                "requestAd ad:$capturedAd adError:$adError"
                            )
                        }
                    }
                }
            }
        }
    }
}
