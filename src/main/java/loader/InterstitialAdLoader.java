/*
 * Requests one interstitial ad from the Google Mobile Ads SDK and holds on to it. The ad unit id
 * and the ad request both come from the ScarAdHandler. load starts the request. Its callback
 * stores a loaded ad and then tells the caller's listener. A failed load clears the stored ad and
 * tells no one.
 */
package loader;

import android.content.Context;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.unity3d.scar.adapter.common.h_2;

import ads.AdLoadListener;
import ads.AdSlot;
import handler.ScarAdHandler;

/**
 * Loads one SCAR interstitial through Mobile Ads and keeps it.
 */
public class InterstitialAdLoader {
    private final Context context;
    private final ScarAdHandler adHandler;
    /**
     * The ad from the latest successful load. It is null before any load finishes and after a
     * failed one.
     */
    private InterstitialAd ad;

    public InterstitialAdLoader(Context context, ScarAdHandler adHandler, AdSlot adSlot, Object errorHandler,
                                h_2 listener) {
        this.context = context;
        this.adHandler = adHandler;
    }

    /** The listener, if any, is told once the ad has loaded. */
    public void load(AdLoadListener listener) {
        InterstitialAd.load(context, adHandler.getAdUnitId(), adHandler.buildRequest(), new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(InterstitialAd loaded) {
                ad = loaded;
                // The listener is called only on success. A null listener is allowed, and the ad
                // is still stored.
                if (listener != null) listener.onAdLoaded();
            }

            @Override
            public void onAdFailedToLoad(LoadAdError error) {
                // Drops any ad kept from an earlier load, and reaches no listener.
                ad = null;
            }
        });
    }
}
