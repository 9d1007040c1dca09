// Stand-in for Google Mobile Ads' AdLoadCallback: told once whether a load gave an ad or an error.
package com.google.android.gms.ads;

public abstract class AdLoadCallback<AdT> {
    public void onAdLoaded(AdT ad) {
    }

    public void onAdFailedToLoad(LoadAdError error) {
    }
}
