// Stand-in for Google Mobile Ads' AdLoader: loads one native ad from the stand-in network and hands
// it to the forNativeAd listener, or the error to the AdListener.
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;

public class AdLoader {
    private final Context context;
    private final String adUnitId;
    private final NativeAd.OnNativeAdLoadedListener nativeListener;
    private final AdListener adListener;
    private final NativeAdOptions options;
    private boolean loading;

    private AdLoader(Builder b) {
        context = b.context;
        adUnitId = b.adUnitId;
        nativeListener = b.nativeListener;
        adListener = b.adListener;
        options = b.options;
    }

    public boolean isLoading() {
        return loading;
    }

    /**
     * The request is ignored. Each load goes to AdNetworkStandIn, which fills any non-blank ad
     * unit id after a short delay, where the SDK would send the request to Google's servers.
     */
    public void loadAd(AdRequest request) {
        loading = true;
        AdNetworkStandIn.request(adUnitId, NativeAd.class, new AdNetworkStandIn.Answer() {
            @Override
            public void onFilled(ResponseInfo info) {
                loading = false;
                NativeAd ad = new NativeAd(context, adUnitId, info, options, adListener);
                if (adListener != null) adListener.onAdLoaded();
                if (nativeListener != null) nativeListener.onNativeAdLoaded(ad);
            }

            @Override
            public void onFailed(LoadAdError error) {
                loading = false;
                if (adListener != null) adListener.onAdFailedToLoad(error);
            }
        });
    }

    public static class Builder {
        private final Context context;
        private final String adUnitId;
        private NativeAd.OnNativeAdLoadedListener nativeListener;
        private AdListener adListener;
        private NativeAdOptions options;

        public Builder(Context context, String adUnitId) {
            this.context = context;
            this.adUnitId = adUnitId;
        }

        public Builder forNativeAd(NativeAd.OnNativeAdLoadedListener listener) {
            this.nativeListener = listener;
            return this;
        }

        public Builder withNativeAdOptions(NativeAdOptions options) {
            this.options = options;
            return this;
        }

        public Builder withAdListener(AdListener listener) {
            this.adListener = listener;
            return this;
        }

        public AdLoader build() {
            return new AdLoader(this);
        }
    }
}
