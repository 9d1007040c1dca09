/*
 * Pairs a loaded interstitial ad with the report describing its request.
 */
package cc.prinoza.starcrowd.ads.cache

import app.ads.report.AdsReporter
import com.google.android.gms.ads.interstitial.InterstitialAd

data class InterstitialCache(
    private var interAd: InterstitialAd,
    private var report: AdsReporter.Report,
)
