// Stand-in for Google Mobile Ads' MobileAds: initialisation answers with a ready status for the
// stand-in network; there is no ad inspector to open.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.SystemClock;

import com.google.android.gms.ads.initialization.AdapterStatus;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.util.Collections;

public class MobileAds {
    public static final int ERROR_AD_INSPECTOR_UNAVAILABLE = 0;

    private static volatile RequestConfiguration requestConfiguration = new RequestConfiguration.Builder().build();

    private MobileAds() {
    }

    public static void initialize(Context context, OnInitializationCompleteListener listener) {
        long start = SystemClock.elapsedRealtime();
        AdNetworkStandIn.post(() -> {
            AdapterStatus status = new AdapterStatus(AdapterStatus.State.READY, "Ready (stand-in network)",
                    (int) (SystemClock.elapsedRealtime() - start));
            if (listener != null) {
                listener.onInitializationComplete(new InitializationStatus(
                        Collections.singletonMap(AdNetworkStandIn.class.getName(), status)));
            }
        });
    }

    public static void setRequestConfiguration(RequestConfiguration configuration) {
        requestConfiguration = configuration;
    }

    public static RequestConfiguration getRequestConfiguration() {
        return requestConfiguration;
    }

    /**
     * Never opens an inspector: the listener always gets an unavailable error on the main looper,
     * whereas the SDK shows the inspector screen.
     */
    public static void openAdInspector(Context context, OnAdInspectorClosedListener listener) {
        AdNetworkStandIn.post(() -> listener.onAdInspectorClosed(new AdInspectorError(ERROR_AD_INSPECTOR_UNAVAILABLE,
                "The ad inspector is not available in the stand-in.", AdError.STAND_IN_DOMAIN)));
    }
}
