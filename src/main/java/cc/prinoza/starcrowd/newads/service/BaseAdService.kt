/*
 * Provides the shared base for ad services. Cache queries delegate to the subclass's cacheManager.
 * createTimeOutJob races a load: it launches a coroutine that reports timeoutError after
 * timeoutMillis unless cancelled first. Subclasses cancel that job when the real SDK result
 * arrives, and forward the result only while the job is still active.
 */
package cc.prinoza.starcrowd.newads.service

import cc.prinoza.starcrowd.ext.logDebugMessage
import cc.prinoza.starcrowd.newads.cache.AdCache
import com.google.android.gms.ads.AdLoadCallback
import com.google.android.gms.ads.LoadAdError
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

abstract class BaseAdService<AdT : Any> : IAdService<AdT> {

    /**
     * Default of 20 seconds; InterstitialAdService overrides it with a configured value.
     */
    open val timeoutMillis: Long
        get() = 20_000L

    override fun getCachedAd(adId: String): AdCache<AdT>? {
        return cacheManager.getAdCache(adId)
    }

    override fun isInCoolDown(): Boolean {
        return cacheManager.isInCoolDown()
    }

    override fun isCached(adId: String): Boolean {
        return cacheManager.isCacheValid(adId)
    }

    /**
     * Reports a timeout failure to [loadCallback] unless the returned job is cancelled first.
     */
    fun createTimeOutJob(
        scope: CoroutineScope,
        loadCallback: AdLoadCallback<AdCache<AdT>>
    ): Job {
        // The job runs in the caller's scope, so cancelling that scope also stops the timeout.
        return scope.launch {
            // delay is cancellable, so cancelling during the wait skips the failure report.
            delay(timeoutMillis)
            loadCallback.onAdFailedToLoad(timeoutError)
            logDebugMessage(this, "timeOutJob time out")
        }
    }

    companion object {
        val timeoutError = LoadAdError(-1008, "Request Time out", "", null, null)

        val coolingDownError = LoadAdError(-1009, "Request in cooling down", "", null, null)

        val nullAdError = LoadAdError(-1009, "ad is null", "", null, null)
        val loadingError = LoadAdError(-1010, "广告正在请求中...", "", null, null)
    }

}
