/*
 * Keeps a per-ad-unit cache and request statistics for Google Mobile Ads formats, keyed by ad id.
 * Subclasses may override the failure limit, the cool-down, the expiry and the show-limit
 * durations. A load is expected to call fillRequestReport first, then either onLoadFailed, or
 * fillResponseReport followed by putAdCache. fillResponseReport sets the endTime that isCacheValid
 * measures age from. showAd hooks revenue reporting and holds isShowing true for showLimitDuration
 * through a main-thread coroutine. The failure counters are shared by all ad ids of one instance.
 */
package cc.prinoza.starcrowd.newads.cache

import app.ads.report.AdsReporter
import app.auth.UserSession
import cc.prinoza.starcrowd.ext.logDebugMessage

import com.google.android.gms.ads.AdValue
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.OnPaidEventListener
import com.google.android.gms.ads.appopen.AppOpenAd
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.rewarded.RewardedAd

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

open class AdBaseCacheManager<AdT> {
    /**
     * Number of consecutive load failures that triggers a cool-down; any successful response
     * resets the count.
     */
    open val maxFailCount = 10
    open val coolDownTime = 30L * 60 * 1000 //30min
    open val adExpiryTime = 60L * 60 * 1000 //1h
    private var loadFailCount = 0
    private var lastFailTime = 0L
    open val showLimitDuration = 60L * 1000 //1min
    /**
     * Pending job that clears isShowing. It is replaced on each showAd, so only the latest show's
     * timer runs.
     */
    private var showLimitJob: Job? = null
    var isShowing = false
    /**
     * Holds one cached ad per id; a later put replaces the earlier entry.
     */
    private val adCacheMap = HashMap<String, AdCache<AdT>>()

    /**
     * Age is counted from report.endTime. For example, an ad loaded at 0 and checked at 3,600,000
     * ms has a cost equal to adExpiryTime, so it is already invalid. A missing entry is also
     * invalid.
     */
    open fun isCacheValid(adId: String): Boolean {
        val adCache = getAdCache(adId) ?: return false
        val cost = System.currentTimeMillis() - adCache.report.endTime
        return cost < adExpiryTime
    }

    fun isInCoolDown(): Boolean {
        //是否处于冷却中,true:cool down中返回true，false:不在cool down中
        logDebugMessage("loadFailTimes:${loadFailCount} maxFailCount():${maxFailCount}")
        val cost = System.currentTimeMillis() - this.lastFailTime
        logDebugMessage("cost:$cost coolDownTime:${coolDownTime}")
        // Once the cool-down has passed with the limit reached, the count resets so requests may
        // resume. For example, 10 failures with the last at T, checked at T plus 31 minutes,
        // returns false and sets the count to 0.
        if (cost > coolDownTime && this.loadFailCount >= maxFailCount) {
            //重置统计
            this.loadFailCount = 0
        }
        // At exactly cost == coolDownTime this returns false without resetting the count.
        return this.loadFailCount >= maxFailCount && cost < coolDownTime
    }

    fun onLoadFailed(error: LoadAdError, report: AdsReporter.Report) {
        loadFailCount++
        lastFailTime = System.currentTimeMillis()
        logDebugMessage("请求失败次数:$loadFailCount 本次请求失败时间:${lastFailTime}")
        //请求失败上报
        report.requestId = "2${error.responseInfo?.responseId}${UserSession.getUid()}${report.startTime / 1000}"
        report.requestResult = 0
        report.errorCode = error.code
        report.errorMessage = error.message
        report.platform = AdsReporter.getAdapterSimpleName(error.responseInfo)
        report.className = AdsReporter.getCredentialsClassName(error.responseInfo)
        // Failures go through the same reportRequestStart call as successes and are told apart by
        // requestResult 0.
        AdsReporter.reportRequestStart(report)
    }

    fun fillRequestReport(adId: String, adsType: Int, report: AdsReporter.Report) {
        report.adsId = adId
        report.adsType = adsType
        report.startTime = System.currentTimeMillis()
    }

    fun fillResponseReport(mAdCache: AdCache<AdT>) {
        // A success clears the consecutive failure count but leaves lastFailTime as it was.
        loadFailCount = 0
        mAdCache.report.endTime = System.currentTimeMillis()
        mAdCache.report.requestResult = 1
        val ad = mAdCache.ad
        val responseInfo = when (ad) {
            is InterstitialAd -> {
                ad.responseInfo
            }

            is AppOpenAd -> {
                ad.responseInfo
            }

            is RewardedAd -> {
                ad.responseInfo
            }

            is NativeAd -> {
                ad.responseInfo
            }

            else -> null
        }
        mAdCache.report.platform = AdsReporter.getAdapterSimpleName(responseInfo)
        mAdCache.report.className = AdsReporter.getCredentialsClassName(responseInfo)
        mAdCache.report.requestId = "2${responseInfo?.responseId}${UserSession.getUid()}${mAdCache.report.startTime / 1000}"
        AdsReporter.reportRequestStart(mAdCache.report)
    }

    /**
     * Copies the paid event's micros value, currency and precision into this ad's report and sends
     * it as revenue.
     */
    private fun onPaidEvent(adCache: AdCache<AdT>, it: AdValue) {
        //收益上报
        logDebugMessage("OnPaidEventListener")
        adCache.report.revenue = it.valueMicros.toString()
        adCache.report.currencyType = it.currencyCode
        adCache.report.valuePrecision = it.precisionType
        AdsReporter.reportRevenue(adCache.report)
    }

    fun showAd(mAdCache: AdCache<AdT>) {
        logDebugMessage("showAd and isShowing true")
        isShowing = true
        val ad = mAdCache.ad
        when (ad) {
            is InterstitialAd -> {
                ad.onPaidEventListener = OnPaidEventListener {
                    //收益上报
                    onPaidEvent(mAdCache, it)
                }
            }

            is AppOpenAd -> {
                ad.onPaidEventListener = OnPaidEventListener {
                    //收益上报
                    onPaidEvent(mAdCache, it)
                }
            }

            is RewardedAd -> {
                ad.onPaidEventListener = OnPaidEventListener {
                    //收益上报
                    onPaidEvent(mAdCache, it)
                }
            }

            is NativeAd -> {
                ad.setOnPaidEventListener(OnPaidEventListener {
                    //收益上报
                    onPaidEvent(mAdCache, it)
                })
            }
        }
        // Cancelling first means a second show within the window restarts the timer, instead of an
        // older job clearing isShowing early.
        showLimitJob?.cancel()
        // In this class, isShowing goes back to false only when the delay ends, 60,000 ms after
        // the latest showAd by default.
        showLimitJob = CoroutineScope(Dispatchers.Main).launch {
            delay(showLimitDuration)
            isShowing = false
            logDebugMessage("showAdLimitJob finish isShowing false")
        }
    }

    fun getAdCache(adId: String): AdCache<AdT>? {
        return adCacheMap[adId]
    }

    fun putAdCache(adId: String, adt: AdCache<AdT>) {
        adCacheMap[adId] = adt
    }

    /**
     * Returns the removed entry, or null if the id had none.
     */
    fun removeAdCache(adId: String): AdCache<AdT>? {
        return adCacheMap.remove(adId)
    }


}
