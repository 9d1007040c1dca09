package adconfig

/**
 * Ad timing settings, in milliseconds. ADSConfigManager writes the values of the server's ad
 * configuration into the holders below (seconds turned into ms); until it does, the defaults hold,
 * and the switches stay off.
 */
object AdConfig {
    /**
     * A failed strategy load is retried once what is left of this window has passed.
     */
    const val requestTimeoutMillis = 10_000L

    /**
     * Window for the cold-start preload retries of interstitial and reward ads.
     */
    fun getRetryWindow(): Long = 5_000L

    /**
     * Cooling, cache lifetime, failure limit and load timeout of one ad format.
     */
    open class FormatSettings {
        var requestCoolingInterval = 30L * 60 * 1000
        var cacheEffectiveInterval = 60L * 60 * 1000
        var continuousFailureTimesOfColdStart = 10
        var timeOut = 20_000L
    }

    object InterAdSettings : FormatSettings() {
        fun timeoutMillis(): Long = timeOut
    }

    object RewardAdSettings : FormatSettings() {
        fun loadTimeoutMillis(): Long = timeOut
    }

    /**
     * The native ad format.
     */
    object AdTimeoutConfig : FormatSettings() {
        fun getTimeoutMillis(): Long = timeOut
    }

    object HotStartAdSettings {
        /** Today's foreground time the app needs before a hot start shows an ad. */
        var sessionDur = 0L
        var splashScenesImpSwitchHot = 0
        /** Least time between two hot-start ads. */
        var splashHotCd = 0L
        /** Least time since the last interstitial was closed. */
        var splashHotIntercloseCd = 0L

        /** A hot-start ad must be loaded within this time of coming back, or none shows. */
        fun hotStartThresholdMillis(): Long = 6_000L

        fun interAdIntervalMillis(): Long = splashHotCd

        fun interAdSwitch(): Int = splashScenesImpSwitchHot

        fun totalForegroundThreshold(): Long = sessionDur

        fun interAdCloseIntervalMillis(): Long = splashHotIntercloseCd

        /** How long the guide screen shows before a cached ad. */
        fun showDelayMillis(): Long = 1_000L
    }

    object EnterChatAdSettings {
        var intercloseCd = 0L
        /** Today's use time needed before entering a chat shows an ad (90 min). */
        var sessionDur = 90L * 60 * 1000
        /** Least time between two enter-chat ads (2 min). */
        var timeInterval = 2L * 60 * 1000

        val totalUseTimeThreshold: Long
            get() = sessionDur

        val interAdInterval: Long
            get() = timeInterval

        /**
         * The close cooldown the strategies start with in this scene.
         */
        fun initialLastShowTime(): Long = intercloseCd
    }

    object ExitChatAdSettings {
        var intercloseCd = 0L

        fun initialLastShowTime(): Long = intercloseCd
    }

    object ActivityAdSettings {
        var gameRandomAdsCd = 0L
    }

    /**
     * Settings of the chatting scene: currentTime() is the close cooldown its strategies start
     * with.
     */
    class AdEnvironmentHolder {
        fun currentTime(): Long = chatProcessIntercloseCd

        companion object {
            var chatProcessIntercloseCd = 0L

            val instance = AdEnvironmentHolder()
        }
    }
}
