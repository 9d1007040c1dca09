/*
 * Bundles the collaborators, callbacks, tracker and location string that one impression needs into
 * one immutable value.
 */
package app.ads.support

import com.chartboost.sdk.impl.c1_2
import com.chartboost.sdk.impl.f7_2
import com.chartboost.sdk.impl.i1_2
import com.chartboost.sdk.impl.kc_2
import com.chartboost.sdk.impl.l0_2
import com.chartboost.sdk.impl.n1_2
import com.chartboost.sdk.impl.q1_2
import com.chartboost.sdk.impl.q7_2
import com.chartboost.sdk.impl.y2_2

/**
 * As a data class, it compares by all seventeen fields, and copy() can swap a single dependency
 * while keeping the others.
 */
data class ImpressionDependency(
    val urlResolver: kc_2,
    val intentResolver: q7_2,
    val clickRequest: l0_2,
    val clickTracking: ClickTracking,
    val completeRequest: n1_2,
    val mediaType: f7_2,
    val openMeasurementImpressionCallback: OpenMeasurementImpressionCallback,
    val appRequest: AppRequest,
    val downloader: c1_2,
    val viewProtocol: y2_2,
    val adUnit: q1_2,
    val adTypeTraits: i1_2,
    val location: String,
    val impressionCallback: ImpressionCallback,
    val impressionClickCallback: ImpressionClickCallback,
    val adUnitRendererImpressionCallback: AdUnitRendererImpressionCallback,
    val eventTracker: EventTracker,
)
