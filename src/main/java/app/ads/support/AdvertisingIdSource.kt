/*
 * Reads the limit-ad-tracking flag and advertising id from secure settings and reports them as a
 * tracking state plus optional id.
 */
package app.ads.support

import android.content.ContentResolver
import android.content.Context
import android.provider.Settings
import com.chartboost.sdk.impl.yb_2

class AdvertisingIdSource(context: Context, private val contentResolver: ContentResolver) :
    AdvertisingIdProvider(context) {
    /**
     * The id is kept only when tracking is enabled; if the limit flag is missing, getInt throws,
     * leaving state unknown and id null.
     */
    override fun getAdvertisingInfo(): AdvertisingInfo {
        var trackingState = yb_2.TRACKING_UNKNOWN
        var advertisingId: String? = null

        try {
            val limitAdEnabled = Settings.Secure.getInt(contentResolver, "limit_ad_tracking") != 0
            val id = Settings.Secure.getString(contentResolver, "advertising_id")
            // Any one of these three conditions marks tracking as limited and drops the id.
            if (limitAdEnabled || id == "00000000-0000-0000-0000-000000000000" || shouldLimitTracking()) {
                trackingState = yb_2.TRACKING_LIMITED
            } else {
                trackingState = yb_2.TRACKING_ENABLED
                advertisingId = id
            }
        } catch (_: Settings.SettingNotFoundException) {
        }

        return AdvertisingInfo(trackingState, advertisingId)
    }
}
