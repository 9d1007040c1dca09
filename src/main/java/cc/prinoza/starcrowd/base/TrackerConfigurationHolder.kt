/*
 * Builds the tracker configuration once, on first access, with beta mode for QA builds and logs
 * and identification id always enabled.
 */
package cc.prinoza.starcrowd.base

import tracker.TrackerConfiguration

object TrackerConfigurationHolder {
    val configuration: TrackerConfiguration by lazy {
        TrackerConfiguration(
            "YOUR_TRACKER_APP_ID",
            "https://stats-cdn.tracker.example/stats/%s.json",
            "https://stats-cdn.tracker.example/stats/%s.test.json"
        )
                .beta(CustomApplication.isQaBuild())
                .showLogs(true)
                .shouldUseIdentificationId(true)
                .build()
    }
}
