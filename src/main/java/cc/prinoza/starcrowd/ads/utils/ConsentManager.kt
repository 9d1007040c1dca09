package cc.prinoza.starcrowd.ads.utils

import android.app.Activity
import android.content.Context
import com.google.android.ump.ConsentInformation
import com.google.android.ump.ConsentRequestParameters
import com.google.android.ump.FormError
import com.google.android.ump.UserMessagingPlatform

/**
 * Gathers the user's ad consent through the User Messaging Platform: updates the consent
 * information, then shows the consent form when one is required.
 */
class ConsentManager private constructor(context: Context) {
    private val consentInformation: ConsentInformation =
        UserMessagingPlatform.getConsentInformation(context)

    fun canRequestAds(): Boolean = consentInformation.canRequestAds()

    /**
     * The callback gets null once consent is gathered (or not required), else the error.
     */
    fun requestConsent(activity: Activity, onConsentGathered: (FormError?) -> Unit) {
        val params = ConsentRequestParameters.Builder().build()
        consentInformation.requestConsentInfoUpdate(activity, params, {
            UserMessagingPlatform.loadAndShowConsentFormIfRequired(activity) { formError ->
                onConsentGathered(formError)
            }
        }, { requestError ->
            onConsentGathered(requestError)
        })
    }

    companion object {
        @Volatile
        private var instance: ConsentManager? = null

        fun getInstance(context: Context): ConsentManager =
            instance ?: synchronized(this) {
                instance ?: ConsentManager(context.applicationContext).also { instance = it }
            }
    }
}
