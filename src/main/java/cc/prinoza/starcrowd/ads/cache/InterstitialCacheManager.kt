/*
 * Starts a background interstitial load for the configured unit id and records the outcome in one
 * shared report. The report is built before loading, then filled in by whichever callback fires,
 * and is passed to AdsReporter.reportRequestStart on both success and failure. A loaded ad is put
 * in AdCache.adCacheMap under its unit id, where other code can look it up later.
 */
package cc.prinoza.starcrowd.ads.cache

import app.ads.report.AdsReporter
import app.auth.UserSession
import cc.prinoza.starcrowd.ads.manager.ADSConfigManager
import cc.prinoza.starcrowd.ads.manager.InterstitialLoaderHolder
import cc.prinoza.starcrowd.base.CustomApplication
import cc.prinoza.starcrowd.ext.logDebugMessage
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback

/**
 * Preloads an interstitial for the configured unit id and stores it in the ad cache.
 */
fun preLoadInterstitial() {
    // A missing unit id ends the call before any report is built.
    val currentAdsPosition = ADSConfigManager.interAdUnitId?:return
    val report = AdsReporter.Report(System.currentTimeMillis()).apply {
        this.pid = ADSConfigManager.effectiveAdsConfig?.chatAdCnf?.innerAdPositionId ?: ""
        this.startTime = System.currentTimeMillis()
        this.requestSource = "preload"
        this.adsType = 2
    }
    // An empty unit id skips loading, so neither callback runs and the report is dropped.
    currentAdsPosition.takeIf { it.isNotEmpty() }?.let {
        val activity = CustomApplication.getApplication()
        val callback = object : InterstitialAdLoadCallback() {
            override fun onAdLoaded(ad: InterstitialAd) {
                super.onAdLoaded(ad)
                // Keyed by unit id, so a newer load replaces any cached ad for the same unit.
                AdCache.adCacheMap[currentAdsPosition] = InterstitialCache(ad, report)
                report.adsId = currentAdsPosition
                // Joins the prefix 2, the response id, the user id and the start time in whole
                // seconds; a start time of 12345678 ms adds 12345.
                report.requestId =
                    "2" + ad.responseInfo.responseId + UserSession.getUid() + report.startTime / 1000
                report.requestResult = 1
                report.platform = AdsReporter.getAdapterSimpleName(ad.responseInfo)
                logDebugMessage(
                    this,
                    "preLoadInterstitial onAdLoaded success platform_1:${report.platform} ; ${ad.responseInfo.loadedAdapterResponseInfo?.adSourceInstanceName}"
                )
                AdsReporter.reportRequestStart(report)
            }

            override fun onAdFailedToLoad(ad: LoadAdError) {
                super.onAdFailedToLoad(ad)
                report.adsId = currentAdsPosition
                // With no response info the responseId lookup yields null, which the string
                // concatenation writes as the text null.
                report.requestId =
                    "2" + ad.responseInfo?.responseId + UserSession.getUid() + report.startTime / 1000
                report.requestResult = 0
                report.errorCode = ad.code
                report.errorMessage = ad.message
                report.platform = AdsReporter.getAdapterSimpleName(ad.responseInfo)
                logDebugMessage(this, "preLoadInterstitial onAdLoaded error:${ad.message} platform_1:${report.platform}")
                AdsReporter.reportRequestStart(report)
            }
        }

        InterstitialLoaderHolder.loadInterstitial(
            activity,
            report,
            callback
        )
    }
}
