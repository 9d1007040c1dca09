/*
 * Singleton that runs rewarded ads through one RewardAdService, handing it and the configured
 * reward unit id to the inherited BaseAdStrategy load and show logic. It overrides no cooldown and
 * keeps no show time of its own. Callers can peek at the cached ad or check availability, and both
 * are keyed by the unit id.
 */
package cc.prinoza.starcrowd.newads.strategy

import cc.prinoza.starcrowd.ads.manager.ADSConfigManager
import cc.prinoza.starcrowd.ext.logDebugMessage
import cc.prinoza.starcrowd.newads.cache.AdCache
import cc.prinoza.starcrowd.newads.service.RewardAdService
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.rewarded.RewardedAd
import app.ads.report.AdsReporter.Report

object RewardAdStrategy : BaseAdStrategy<RewardedAd>() {
    val rewardService = RewardAdService()

    @JvmOverloads
    fun requestAd(report: Report, callback : (RewardedAd?, LoadAdError?) -> Unit = { _, _ -> }){
        logDebugMessage(this,"请求激励广告")
        loadAd(rewardService,ADSConfigManager.rewardAdUnitId,0,report = report,callback = callback)
    }

    /**
     * May return null; a null unit id is looked up under an empty key, as in isAvailable.
     */
    fun getCachedAd(): AdCache<RewardedAd>? = rewardService.getCachedAd(ADSConfigManager.rewardAdUnitId?:"")

    fun isAvailable(): Boolean = rewardService.isCached(ADSConfigManager.rewardAdUnitId?:"")

    @JvmOverloads
    fun showAd(
        report: Report,
        adPlayCallback: ((success: Boolean, adCache: AdCache<RewardedAd>?) -> Unit)? = { _, _ -> },
        adShowCallback: ((adCache: AdCache<RewardedAd>?) -> Unit)? = { _ -> },
        rewardCallback: (success: Boolean) -> Unit = { _ -> }
    ) {
       showAd(rewardService, ADSConfigManager.rewardAdUnitId, report,adPlayCallback,adShowCallback,rewardCallback)
    }

}
