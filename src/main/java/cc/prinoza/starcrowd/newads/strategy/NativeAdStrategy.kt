/*
 * Singleton that runs native ads through one NativeAdService. It logs each load request and hands
 * the service and the configured native unit id to the loading and showing logic inherited from
 * BaseAdStrategy. Readiness and cooldown checks go straight to the service. cooldownDuration reads
 * back the lastShowTime that callers store through updateLastShowTime.
 */
package cc.prinoza.starcrowd.newads.strategy

import cc.prinoza.starcrowd.ads.manager.ADSConfigManager
import cc.prinoza.starcrowd.ext.logDebugMessage
import cc.prinoza.starcrowd.newads.cache.AdCache
import cc.prinoza.starcrowd.newads.service.NativeAdService
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.nativead.NativeAd
import app.ads.report.AdsReporter.Report
import app.ads.AdLoadTracker

/**
 *  NativeAdStrategy 原生广告策略
 */
object NativeAdStrategy : BaseAdStrategy<NativeAd>() {
    /**
     * Starts at 0, not -1 as in the interstitial strategy, until updateLastShowTime is called.
     */
    override val cooldownDuration: Long get() = lastShowTime
    val nativeService = NativeAdService()
    var adEnabled = false
    private var lastShowTime = 0L

    fun requestAd(
        report: Report,
        callback: (NativeAd?, LoadAdError?) -> Unit = { _, _ -> }
    ) {
        logDebugMessage(this, "尝试请求原生广告")
        loadAd(nativeService, ADSConfigManager.nativeAdUnitId, 0, report = report, callback = callback)
    }

    /**
     * Unlike the other strategies, readiness is asked of the service without passing a unit id.
     */
    fun isAvailable(): Boolean = nativeService.isCacheReady()

    fun isInCoolDown(): Boolean = nativeService.isInCoolDown()

    fun scheduleExpiry(adCache: AdCache<NativeAd>?,expiryMillis: Long){
        if(adCache == null) return
        AdLoadTracker.reportAdImpression(adCache,expiryMillis)
    }


    /**
     * Generates Java overloads so Java callers can omit the trailing callbacks.
     */
    @JvmOverloads
    fun showAd(
        report: Report,
        adPlayCallback: ((success: Boolean, adCache: AdCache<NativeAd>?) -> Unit)? = { _, _ -> },
        adShowCallback: ((adCache: AdCache<NativeAd>?) -> Unit)? = { _ -> },
        rewardCallback: (success: Boolean) -> Unit = { _ -> }
    ) {
        showAd(nativeService, ADSConfigManager.nativeAdUnitId, report,adPlayCallback,adShowCallback,rewardCallback)
    }

    fun updateLastShowTime(time: Long) {
        lastShowTime = time
    }
}
