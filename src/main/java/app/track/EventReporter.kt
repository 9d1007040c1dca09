package app.track

import stats.StatsTracker

/**
 * Sends events built by EventBuilder (page source, event type, event id) to the statistics sink.
 */
object EventReporter {
    /** False when the sink is not started, so nothing was recorded. */
    fun report(ps: String, et: String, eid: String): Boolean {
        if (!StatsTracker.instance.isEnabled) return false
        StatsTracker.instance.trackEvent(eid, "ps", ps, "et", et)
        return true
    }
}
