/*
 * Converts network and clock sources into the fields an ad request body carries.
 */
package app.ads.support

import org.json.JSONObject
import java.util.TimeZone

/**
 * Turns request sources into body fields.
 */
object BodyFieldMappers {
    fun reachabilityFields(reachability: Reachability) = ReachabilityBodyFields(
        reachability.cellularConnectionType,
        reachability.connectionTypeFromActiveNetwork,
        reachability.detailedConnectionType,
        reachability.openRTBConnectionType,
    )

    /**
     * Pairs the source's time with the device's default time zone id, read at each call.
     */
    fun timeSourceFields(timeSource: TimeSource): JSONObject = JSONObject()
        .put("timestamp", timeSource.currentTimeMillis())
        .put("timezone", TimeZone.getDefault().id)
}
