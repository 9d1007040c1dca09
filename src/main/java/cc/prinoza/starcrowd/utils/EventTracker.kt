package cc.prinoza.starcrowd.utils

import stats.StatsTracker

/**
 * Records a click or view event without parameters in the statistics sink.
 */
object EventTracker {
    fun track(eventId: String) {
        StatsTracker.instance.trackEvent(eventId)
    }
}
