package app.ads.support

import org.json.JSONArray
import org.json.JSONObject

/**
 * The parts of an ad request body.
 */
data class RequestBody(
    val appId: String,
    val appKey: String,
    val identity: IdentityBodyFields,
    val reachability: ReachabilityBodyFields,
    val carrier: JSONObject,
    val session: JSONObject,
    val time: JSONObject,
    val privacy: JSONArray,
    val config: JSONObject,
    val device: JSONObject,
    val fallback: JSONObject?,
)
