/*
 * Requests one rewarded ad from the Google Mobile Ads SDK and keeps it. The ad unit id and the
 * request come from the ScarAdHandler. A successful load stores the ad and then notifies the
 * optional listener. A failure clears the stored ad without telling the listener.
 */
package loader;

import android.content.Context;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.unity3d.scar.adapter.common.g_2;

import ads.AdLoadListener;
import ads.AdSlot;
import handler.ScarAdHandler;

/**
 * Loads one SCAR rewarded ad through Mobile Ads and keeps it.
 */
public class RewardedAdLoader {
    private final Context context;
    private final ScarAdHandler adHandler;
    /**
     * Set by each finished load: the new ad on success, null on failure.
     */
    private RewardedAd ad;

    public RewardedAdLoader(Context context, ScarAdHandler adHandler, AdSlot adSlot, Object errorHandler,
                            g_2 listener) {
        this.context = context;
        this.adHandler = adHandler;
    }

    /** The listener, if any, is told once the ad has loaded. */
    public void load(AdLoadListener listener) {
        RewardedAd.load(context, adHandler.getAdUnitId(), adHandler.buildRequest(), new RewardedAdLoadCallback() {
            @Override
            public void onAdLoaded(RewardedAd loaded) {
                ad = loaded;
                // Runs only after the ad field is updated. Failures never reach this listener.
                if (listener != null) listener.onAdLoaded();
            }

            @Override
            public void onAdFailedToLoad(LoadAdError error) {
                // An earlier ad is not kept once a later load fails.
                ad = null;
            }
        });
    }
}
