// Stand-in for Google Mobile Ads' AppOpenAd: loaded from the stand-in network; show() reports shown,
// then dismissed once the display time has passed.
package com.google.android.gms.ads.appopen;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdLoadCallback;
import com.google.android.gms.ads.AdNetworkStandIn;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.ResponseInfo;

public class AppOpenAd extends AdNetworkStandIn.FullScreenAd {
    private AppOpenAd(String adUnitId, ResponseInfo info) {
        super(adUnitId, info);
    }

    /**
     * Context and request are ignored in this stub; the public load sends the request's settings
     * with the ad request.
     */
    public static void load(Context context, String adUnitId, AdRequest request, AppOpenAdLoadCallback callback) {
        AdNetworkStandIn.request(adUnitId, AppOpenAd.class, new AdNetworkStandIn.Answer() {
            @Override
            public void onFilled(ResponseInfo info) {
                callback.onAdLoaded(new AppOpenAd(adUnitId, info));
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

    public abstract static class AppOpenAdLoadCallback extends AdLoadCallback<AppOpenAd> {
    }
}
