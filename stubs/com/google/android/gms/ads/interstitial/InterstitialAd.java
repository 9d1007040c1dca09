// Stand-in for Google Mobile Ads' InterstitialAd: loaded from the stand-in network; show() reports
// shown, then dismissed once the display time has passed.
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdNetworkStandIn;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.ResponseInfo;

public class InterstitialAd extends AdNetworkStandIn.FullScreenAd {
    private InterstitialAd(String adUnitId, ResponseInfo info) {
        super(adUnitId, info);
    }

    /**
     * Context and request are ignored in this stub, while the public load sends the request's
     * settings.
     */
    public static void load(Context context, String adUnitId, AdRequest request, InterstitialAdLoadCallback callback) {
        AdNetworkStandIn.request(adUnitId, InterstitialAd.class, new AdNetworkStandIn.Answer() {
            @Override
            public void onFilled(ResponseInfo info) {
                callback.onAdLoaded(new InterstitialAd(adUnitId, info));
            }

            @Override
            public void onFailed(LoadAdError error) {
                callback.onAdFailedToLoad(error);
            }
        });
    }

    public void show(Activity activity) {
        present(activity, null);
    }
}
