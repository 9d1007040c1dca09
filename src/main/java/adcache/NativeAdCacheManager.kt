package adcache

import adconfig.AdConfig.AdTimeoutConfig
import cc.prinoza.starcrowd.newads.cache.AdBaseCacheManager
import com.google.android.gms.ads.nativead.NativeAd

/**
 * The native ad cache; failure limit, cooling and lifetime come from the native settings.
 */
class NativeAdCacheManager private constructor() : AdBaseCacheManager<NativeAd>() {
    override val maxFailCount: Int
        get() = AdTimeoutConfig.continuousFailureTimesOfColdStart
    override val coolDownTime: Long
        get() = AdTimeoutConfig.requestCoolingInterval
    override val adExpiryTime: Long
        get() = AdTimeoutConfig.cacheEffectiveInterval

    companion object {
        val instance = NativeAdCacheManager()
    }
}
