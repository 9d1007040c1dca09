package cc.prinoza.starcrowd.ads.manager

import android.content.Context
import app.ads.report.AdsReporter
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback

/**
 * Loads an interstitial for the configured unit and hands the result to the callback.
 */
interface InterstitialAdLoader {
    fun loadInterstitial(
        activity: Context,
        report: AdsReporter.Report?,
        callback: InterstitialAdLoadCallback?
    )
}
