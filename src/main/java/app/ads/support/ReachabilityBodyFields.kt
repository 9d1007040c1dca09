/*
 * Groups the network connection details that a request body reports.
 */
package app.ads.support

import com.chartboost.sdk.impl.h8_2

data class ReachabilityBodyFields(
    val cellularConnectionType: Int?,
    val connectionTypeFromActiveNetwork: Int?,
    val detailedConnectionType: String?,
    val openRTBConnectionType: h8_2,
)
