// Stand-in for Google Mobile Ads' NativeAdView: holds the asset views of a native ad; binding an ad
// records its impression, and a tap on the call-to-action view is reported as the ad's click.
package com.google.android.gms.ads.nativead;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

public class NativeAdView extends FrameLayout {
    private MediaView mediaView;
    private View headlineView;
    private View bodyView;
    private View callToActionView;
    private View iconView;
    private View priceView;
    private View starRatingView;
    private View storeView;
    private View advertiserView;
    private NativeAd nativeAd;

    public NativeAdView(Context context) {
        super(context);
    }

    public NativeAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NativeAdView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setNativeAd(NativeAd ad) {
        this.nativeAd = ad;
        // Only the call-to-action view, if set before binding, reports clicks; the SDK counts
        // other asset views too.
        if (callToActionView != null) {
            callToActionView.setOnClickListener(v -> {
                if (nativeAd != null) nativeAd.recordClick();
            });
        }
        // The impression is recorded at binding, while the public SDK waits until the ad view is
        // on screen.
        if (ad != null) ad.recordImpression();
    }

    @Nullable public MediaView getMediaView() { return mediaView; }
    public void setMediaView(@Nullable MediaView v) { mediaView = v; }
    @Nullable public View getHeadlineView() { return headlineView; }
    public void setHeadlineView(@Nullable View v) { headlineView = v; }
    @Nullable public View getBodyView() { return bodyView; }
    public void setBodyView(@Nullable View v) { bodyView = v; }
    @Nullable public View getCallToActionView() { return callToActionView; }
    public void setCallToActionView(@Nullable View v) { callToActionView = v; }
    @Nullable public View getIconView() { return iconView; }
    public void setIconView(@Nullable View v) { iconView = v; }
    @Nullable public View getPriceView() { return priceView; }
    public void setPriceView(@Nullable View v) { priceView = v; }
    @Nullable public View getStarRatingView() { return starRatingView; }
    public void setStarRatingView(@Nullable View v) { starRatingView = v; }
    @Nullable public View getStoreView() { return storeView; }
    public void setStoreView(@Nullable View v) { storeView = v; }
    @Nullable public View getAdvertiserView() { return advertiserView; }
    public void setAdvertiserView(@Nullable View v) { advertiserView = v; }
}
