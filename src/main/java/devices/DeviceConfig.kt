package devices

/**
 * Device settings for the ad SDKs.
 */
object DeviceConfig {
    /**
     * Devices that get test ads instead of live ones (hashed device ids, as the Mobile Ads SDK
     * logs them): the emulator.
     */
    object TestDevices {
        private const val EMULATOR = "B3EEABB8EE11C2BE770B684D95219ECB"

        fun ids(): List<String> = listOf(EMULATOR)
    }
}
