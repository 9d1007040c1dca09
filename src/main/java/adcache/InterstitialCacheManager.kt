package adcache

import adconfig.AdConfig.InterAdSettings
import cc.prinoza.starcrowd.newads.cache.AdBaseCacheManager
import cc.prinoza.starcrowd.newads.cache.AdCache
import com.google.android.gms.ads.interstitial.InterstitialAd

/**
 * The interstitial cache; failure limit, cooling and lifetime come from the interstitial settings.
 */
class InterstitialCacheManager private constructor() : AdBaseCacheManager<InterstitialAd>() {
    override val maxFailCount: Int
        get() = InterAdSettings.continuousFailureTimesOfColdStart
    override val coolDownTime: Long
        get() = InterAdSettings.requestCoolingInterval
    override val adExpiryTime: Long
        get() = InterAdSettings.cacheEffectiveInterval

    /**
     * Takes the ad out of the cache, as an interstitial shows once; null while another ad is on
     * screen or when none is valid.
     */
    fun getShowableAdCache(adId: String): AdCache<InterstitialAd>? {
        if (isShowing || !isCacheValid(adId)) return null
        return removeAdCache(adId)
    }

    companion object {
        private val instance = InterstitialCacheManager()

        @JvmStatic
        fun getInstance(): InterstitialCacheManager = instance
    }
}
