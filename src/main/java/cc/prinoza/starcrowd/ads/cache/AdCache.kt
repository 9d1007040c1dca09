package cc.prinoza.starcrowd.ads.cache

/**
 * Preloaded interstitials, one per ad unit id.
 */
object AdCache {
    val adCacheMap = HashMap<String, InterstitialCache>()
}
