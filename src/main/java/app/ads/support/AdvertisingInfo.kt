package app.ads.support

import com.chartboost.sdk.impl.yb_2

/**
 * The id is null unless tracking is enabled.
 */
data class AdvertisingInfo(val trackingState: yb_2, val advertisingId: String?)
