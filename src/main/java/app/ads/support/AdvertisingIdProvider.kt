package app.ads.support

import android.content.Context
import privacy.DataUseConsent

/**
 * Gives the device's advertising id and tracking state for ad requests.
 */
abstract class AdvertisingIdProvider(protected val context: Context) {
    abstract fun getAdvertisingInfo(): AdvertisingInfo

    /**
     * True when the user declined behavioural ads (GDPR) or opted out of the sale of their data
     * (CCPA).
     */
    protected fun shouldLimitTracking(): Boolean =
        DataUseConsent.get(context, "gdpr") == "0" || DataUseConsent.get(context, "us_privacy") == "1NY-"
}
