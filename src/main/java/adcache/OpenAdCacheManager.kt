/*
 * Adapts the shared ad cache base to the calls the app-open service makes, mostly by direct
 * delegation. put also records the ad id in an ordered set. hasAds scans that set for any entry
 * that is still valid, and remove searches it for the entry holding a given ad.
 */
package adcache

import app.ads.report.AdsReporter
import cc.prinoza.starcrowd.newads.cache.AdBaseCacheManager
import cc.prinoza.starcrowd.newads.cache.AdCache
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.appopen.AppOpenAd

/**
 * The app-open ad cache, under the names the app-open service uses. Default failure limit,
 * cooling and lifetime.
 */
class OpenAdCacheManager private constructor() : AdBaseCacheManager<AppOpenAd>() {
    private val adIds = LinkedHashSet<String>()

    fun hasAds(): Boolean = adIds.any { isCacheValid(it) }

    fun contains(adId: String): Boolean = isCacheValid(adId)

    fun setStatus(adId: String, adsType: Int, report: AdsReporter.Report) =
        fillRequestReport(adId, adsType, report)

    fun put(adId: String, cache: AdCache<AppOpenAd>) {
        putAdCache(adId, cache)
        adIds.add(adId)
    }

    fun track(cache: AdCache<AppOpenAd>) = fillResponseReport(cache)

    fun reportLoadFailure(error: LoadAdError, report: AdsReporter.Report) = onLoadFailed(error, report)

    fun getCache(adId: String): AdCache<AppOpenAd>? = getAdCache(adId)

    /**
     * Drops the entry that holds this ad.
     */
    fun remove(cache: AdCache<AppOpenAd>) {
        // Matches by identity, not equality. A cache stored under no recorded id returns without
        // change. Ids stay in the set until this runs for their cache.
        val adId = adIds.firstOrNull { getAdCache(it) === cache } ?: return
        removeAdCache(adId)
        adIds.remove(adId)
    }

    companion object {
        private val instance = OpenAdCacheManager()

        @JvmStatic
        fun getInstance(): OpenAdCacheManager = instance
    }
}
