/*
 * Forwards interstitial load requests to an optional delegate loader, so callers such as
 * preLoadInterstitial depend on one fixed object.
 */
package cc.prinoza.starcrowd.ads.manager

import app.ads.report.AdsReporter
import android.content.Context
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback

object InterstitialLoaderHolder : InterstitialAdLoader {
    private var delegate: InterstitialAdLoader? = null

    override fun loadInterstitial(
        activity: Context,
        report: AdsReporter.Report?,
        callback: InterstitialAdLoadCallback?
    ) {
        // With no delegate the call does nothing and the callback never fires.
        delegate?.loadInterstitial(activity = activity, report = report, callback = callback)
    }
}
