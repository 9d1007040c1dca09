/*
 * Singleton that runs interstitial ads through one InterstitialAdService. It hands that service
 * and the configured interstitial unit id to the loading and showing logic inherited from
 * BaseAdStrategy. Availability and cooldown checks go to the service itself. The only state kept
 * here is lastShowTime, which callers set through updateLastShowTime and cooldownDuration reads
 * back.
 */
package cc.prinoza.starcrowd.newads.strategy

import cc.prinoza.starcrowd.ads.manager.ADSConfigManager
import cc.prinoza.starcrowd.newads.cache.AdCache
import cc.prinoza.starcrowd.newads.service.InterstitialAdService
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import app.ads.report.AdsReporter.Report
import app.ads.AdLoadTracker

object InterAdStrategy : BaseAdStrategy<InterstitialAd>() {
    val interstitialService = InterstitialAdService()
    private var lastShowTime: Long = -1L

    /**
     * Returns whatever updateLastShowTime last stored, or -1 before any call.
     */
    override val cooldownDuration: Long get() = lastShowTime

    fun isAvailable(): Boolean{
        // A null unit id is looked up under an empty key instead of failing.
        return interstitialService.isCached(ADSConfigManager.interAdUnitId?:"")
    }

    fun isInCoolDown(): Boolean = interstitialService.isInCoolDown()

    fun scheduleExpiry(adCache: AdCache<InterstitialAd>?, expiryMillis: Long){
        // A missing cache is dropped silently, so nothing is reported.
        if(adCache == null) return
        AdLoadTracker.reportAdImpression(adCache,expiryMillis)
    }

    fun requestAd(report: Report, callback : (InterstitialAd?, LoadAdError?) -> Unit = { _, _ -> }){
        loadAd(interstitialService,ADSConfigManager.interAdUnitId,0,report = report,callback = callback)
    }

    fun showAd(
        report: Report,
        adPlayCallback: ((success: Boolean, adCache: AdCache<InterstitialAd>?) -> Unit)? = { _, _ -> },
        adShowCallback: ((adCache: AdCache<InterstitialAd>?) -> Unit)? = { _ -> },
        rewardCallback: (success: Boolean) -> Unit = { _ -> }
    ) {
       showAd(interstitialService, ADSConfigManager.interAdUnitId, report,adPlayCallback,adShowCallback,rewardCallback)
    }

    fun updateLastShowTime(time: Long = -1L) {
        lastShowTime = time
    }

}
