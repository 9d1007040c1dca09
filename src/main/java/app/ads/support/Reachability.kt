package app.ads.support

import com.chartboost.sdk.impl.h8_2

/**
 * The device's network connection, as ad requests describe it.
 */
interface Reachability {
    val openRTBConnectionType: h8_2
    val cellularConnectionType: Int?
    val connectionTypeFromActiveNetwork: Int?
    val detailedConnectionType: String?
}
