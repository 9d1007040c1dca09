package app.ads.fallback

import org.json.JSONObject

/**
 * Gives the fallback section of an ad request body.
 */
fun interface FallbackProvider {
    fun provide(): JSONObject
}
