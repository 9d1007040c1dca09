// Stand-in for Google Mobile Ads' AdView (the SDK isn't served): a banner view whose load is
// answered by the stand-in network and reported to its AdListener.
package com.google.android.gms.ads;

import android.content.Context;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {
    private String adUnitId;
    private AdSize adSize;
    private AdListener adListener;

    public AdView(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd(AdRequest request) {
        AdNetworkStandIn.request(adUnitId, AdView.class, new AdNetworkStandIn.Answer() {
            @Override
            public void onFilled(ResponseInfo info) {
                if (adListener != null) adListener.onAdLoaded();
            }

            @Override
            public void onFailed(LoadAdError error) {
                if (adListener != null) adListener.onAdFailedToLoad(error);
            }
        });
    }
}
