/*
 * Builds a request body from app credentials, device, network, session, privacy and config state
 * on each call.
 */
package app.ads.support

import android.content.Context
import android.content.SharedPreferences
import app.ads.fallback.FallbackProvider
import com.chartboost.sdk.impl.b2_2
import com.chartboost.sdk.impl.f0_2
import com.chartboost.sdk.impl.h1_2
import com.chartboost.sdk.impl.x0_2
import java.util.concurrent.atomic.AtomicReference

class RequestBodyFactory(
    private val context: Context,
    private val identity: b2_2,
    private val reachability: Reachability,
    private val sdkConfig: AtomicReference<*>,
    private val sharedPreferences: SharedPreferences,
    private val timeSource: TimeSource,
    private val carrierBuilder: CarrierBuilder,
    private val session: h1_2,
    private val privacyApi: f0_2,
    private val fallbackProvider: FallbackProvider?,
    private val deviceBodyFieldsFactory: DeviceBodyFieldsFactory,
) : RequestBodyProvider {
    /**
     * Each call reads current state again, so two bodies built at different times can differ.
     */
    override fun createBody(): RequestBody {
        val sdkIdentity = SdkDependencyContainer
        // Arguments are positional and must match the RequestBody constructor order; fallback data
        // is null when no provider was given.
        return RequestBody(
            sdkIdentity.appId(),
            sdkIdentity.appKey(),
            identity.o(),
            BodyFieldMappers.reachabilityFields(reachability),
            carrierBuilder.build(context),
            session.j(),
            BodyFieldMappers.timeSourceFields(timeSource),
            privacyApi.j(),
            (sdkConfig.get() as x0_2).j(),
            deviceBodyFieldsFactory.create(),
            fallbackProvider?.provide()
        )
    }
}
