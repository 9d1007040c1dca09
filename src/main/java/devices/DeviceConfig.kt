/*
 * Device settings, where ids() always gives an empty list.
 */
package devices

/**
 * 设备相关配置
 */
object DeviceConfig {

    /** 广告测试设备 id；正式包不登记测试设备 */
    object TestDevices {
        fun ids(): List<String> = emptyList()
    }
}
