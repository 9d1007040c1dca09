/*
 * Holds identity values for a request body; every field has an unknown or null default.
 */
package app.ads.support

import com.chartboost.sdk.impl.yb_2

data class IdentityBodyFields(
    val trackingState: yb_2 = yb_2.TRACKING_UNKNOWN,
    val identifiers: String? = null,
    val uuid: String? = null,
    val gaid: String? = null,
    val setId: String? = null,
    val setIdScope: Int? = null,
)
