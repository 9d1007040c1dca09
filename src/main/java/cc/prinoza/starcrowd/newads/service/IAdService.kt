/*
 * Defines the contract for a cache-backed ad service. Loads report their result through an
 * AdLoadCallback, and showAd reports its outcome through optional callbacks.
 */
package cc.prinoza.starcrowd.newads.service

import app.ads.report.AdsReporter
import cc.prinoza.starcrowd.newads.cache.AdBaseCacheManager
import cc.prinoza.starcrowd.newads.cache.AdCache
import com.google.android.gms.ads.AdLoadCallback

interface IAdService<AdT : Any> {

    /**
     * 显示广告
     * @param adId 广告 ID
     * @param onShow 广告展示回调
     * @param onDismissed 广告关闭回调
     */
    fun showAd(
        adId: String,
        onShow: ((Boolean, AdCache<AdT>?) -> Unit)?,
        onDismissed: ((Boolean, AdCache<AdT>?) -> Unit)? = { _, _ -> },
        onFinish: ((AdCache<AdT>) -> Unit)? = { _ -> }
    )

    /**
     * 获取广告
     */
    fun getCachedAd(adId: String): AdCache<AdT>?


    val cacheManager: AdBaseCacheManager<AdT>

    /**
     * 广告是否已缓存
     */
    fun isCached(adId: String): Boolean

    fun isInCoolDown(): Boolean

    /**
     * adId is nullable here, and the outcome arrives only through loadCallback, never as a return
     * value.
     */
    fun loadAd2(adId: String?,
                report: AdsReporter.Report,
                loadCallback: AdLoadCallback<AdCache<AdT>>
    )

}
