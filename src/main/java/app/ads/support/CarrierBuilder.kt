package app.ads.support

import android.content.Context
import android.telephony.TelephonyManager
import org.json.JSONObject

/**
 * The mobile carrier fields of an ad request body; empty without a telephony service.
 */
class CarrierBuilder {
    fun build(context: Context): JSONObject {
        val fields = JSONObject()
        val telephony = context.getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager ?: return fields
        val operator = telephony.networkOperator.orEmpty()
        fields.put("carrier-name", telephony.networkOperatorName.orEmpty())
        fields.put("iso-country-code", telephony.networkCountryIso.orEmpty())
        // The operator is MCC (3 digits) followed by MNC.
        if (operator.length > 3) {
            fields.put("mobile-country-code", operator.substring(0, 3))
            fields.put("mobile-network-code", operator.substring(3))
        }
        return fields
    }
}
