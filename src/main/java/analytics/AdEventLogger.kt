/*
 * Records reward ad impressions as statistics events.
 */
package analytics

import stats.StatsTracker

/**
 * Ad events for the statistics sink.
 */
object AdEventLogger {
    fun logRewardShow(positionId: String, sceneId: String, adSessionId: String?) {
        // A null session id is sent as an empty string.
        StatsTracker.instance.trackEvent("ad_reward_show", "positionId", positionId, "sceneId", sceneId, "adSessionId", adSessionId ?: "")
    }
}
