package privacy

import android.content.Context
import com.chartboost.sdk.privacy.model.CCPA
import com.chartboost.sdk.privacy.model.GDPR

/**
 * The data-use consents the user gave for ads, one value per privacy standard ("gdpr",
 * "us_privacy"), kept in the app's preferences.
 */
object DataUseConsent {
    private const val PREFS = "data_use_consent"

    fun add(context: Context, consent: GDPR) = put(context, consent.privacyStandard, consent.consent)

    fun add(context: Context, consent: CCPA) = put(context, consent.privacyStandard, consent.consent)

    /**
     * The consent stored for a privacy standard, or null when none was given.
     */
    fun get(context: Context, privacyStandard: String): String? =
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getString(privacyStandard, null)

    private fun put(context: Context, privacyStandard: String, value: String) {
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putString(privacyStandard, value).apply()
    }
}
