/*
 * Builds the device section of an ad request body from build info, display metrics and locale.
 */
package app.ads.support

import android.content.Context
import android.os.Build
import org.json.JSONObject
import java.util.Locale

/**
 * The device fields of an ad request body.
 */
class DeviceBodyFieldsFactory(private val context: Context) {
    fun create(): JSONObject {
        // Read on each call, so width and height are the pixels the context's resources report at
        // that moment.
        val metrics = context.resources.displayMetrics
        return JSONObject()
            .put("model", Build.MODEL)
            .put("make", Build.MANUFACTURER)
            .put("os", "Android " + Build.VERSION.RELEASE)
            .put("w", metrics.widthPixels)
            .put("h", metrics.heightPixels)
            .put("dpi", metrics.densityDpi)
            .put("language", Locale.getDefault().language)
    }
}
