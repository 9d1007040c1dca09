/*
 * Forwards full-screen ad lifecycle events to AdsReporter for the report given at construction,
 * logging each event. A click calls reportRequestResult, a dismissal calls reportRequestEnd, a
 * show failure calls reportRequestError and a successful show calls reportRequestDuration. An
 * impression is only logged. The class is open, so a subclass that overrides a method must call
 * super to keep its report call.
 */
package cc.prinoza.starcrowd.ads.utils

import app.ads.report.AdsReporter
import cc.prinoza.starcrowd.ext.logDebugMessage
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback

open class FullScreenReportCallback(val report: AdsReporter.Report) : FullScreenContentCallback() {
    override fun onAdClicked() {
        super.onAdClicked()
        logDebugMessage(message = "onAdClicked")
        AdsReporter.reportRequestResult(report)
    }

    override fun onAdDismissedFullScreenContent() {
        logDebugMessage(message = "onAdDismissedFullScreenContent")
        super.onAdDismissedFullScreenContent()
        AdsReporter.reportRequestEnd(report)
    }

    override fun onAdFailedToShowFullScreenContent(ad: AdError) {
        logDebugMessage(message = "onAdFailedToShowFullScreenContent ${ad.message}")
        super.onAdFailedToShowFullScreenContent(ad)
        AdsReporter.reportRequestError(report)}


    override fun onAdImpression() {
        logDebugMessage(message = "onAdImpression")
        super.onAdImpression()
    }

    override fun onAdShowedFullScreenContent() {
        logDebugMessage(message = "onAdShowedFullScreenContent")
        super.onAdShowedFullScreenContent()
        AdsReporter.reportRequestDuration(report)
    }
}
