package adcache

import adconfig.AdConfig.RewardAdSettings
import app.ads.report.AdsReporter
import cc.prinoza.starcrowd.newads.cache.AdBaseCacheManager
import cc.prinoza.starcrowd.newads.cache.AdCache
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.rewarded.RewardedAd

/**
 * The rewarded ad cache, under the names the reward service uses; failure limit, cooling and
 * lifetime come from the reward settings.
 */
class RewardAdCacheManager private constructor() : AdBaseCacheManager<RewardedAd>() {
    override val maxFailCount: Int
        get() = RewardAdSettings.continuousFailureTimesOfColdStart
    override val coolDownTime: Long
        get() = RewardAdSettings.requestCoolingInterval
    override val adExpiryTime: Long
        get() = RewardAdSettings.cacheEffectiveInterval

    fun reportLoadStart(adId: String, adsType: Int, report: AdsReporter.Report) =
        fillRequestReport(adId, adsType, report)

    fun putCache(adId: String, adCache: AdCache<RewardedAd>) = putAdCache(adId, adCache)

    fun reportLoaded(adCache: AdCache<RewardedAd>) = fillResponseReport(adCache)

    fun reportLoadFailed(error: LoadAdError, report: AdsReporter.Report) = onLoadFailed(error, report)

    fun getCache(adId: String): AdCache<RewardedAd>? = getAdCache(adId)

    /**
     * A rewarded ad shows once, so it leaves the cache as it is shown.
     */
    fun markShowing(adCache: AdCache<RewardedAd>) {
        if (getAdCache(adCache.report.adsId) === adCache) removeAdCache(adCache.report.adsId)
        showAd(adCache)
    }

    companion object {
        private val instance = RewardAdCacheManager()

        @JvmStatic
        fun getSingletonInstance(): RewardAdCacheManager = instance
    }
}
