package tracker

/**
 * Settings of the event tracker: app id, the config url and its test-build variant, and switches
 * set through the builder calls.
 */
class TrackerConfiguration(val appId: String, val configUrl: String, val testConfigUrl: String) {
    var isBeta = false
        private set
    var isShowLogs = false
        private set
    var useIdentificationId = false
        private set

    fun beta(beta: Boolean) = apply { isBeta = beta }

    fun showLogs(show: Boolean) = apply { isShowLogs = show }

    fun shouldUseIdentificationId(use: Boolean) = apply { useIdentificationId = use }

    fun build() = this
}
