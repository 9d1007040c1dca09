// Stand-in for Google Mobile Ads' NativeAd: an ad from the stand-in network with a plain text
// creative (headline, body, call to action) and no images or video; its view reports the impression
// value and clicks.
package com.google.android.gms.ads.nativead;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.annotation.Nullable;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.MediaContent;
import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.ads.ResponseInfo;

public class NativeAd {
    private final String headline;
    private final String body;
    private final String callToAction;
    private final ResponseInfo responseInfo;
    private final NativeAdOptions options;
    private final AdListener adListener;
    private final MediaContent mediaContent = new MediaContent();
    private OnPaidEventListener onPaidEventListener;
    private boolean impressionRecorded;
    private boolean destroyed;

    public NativeAd(Context context, String adUnitId, ResponseInfo responseInfo, NativeAdOptions options, AdListener adListener) {
        // Fixed text, with the ad unit id in the body, where the public SDK fills the assets from
        // the served creative.
        this.headline = "Stand-in ad";
        this.body = "Ad unit " + adUnitId;
        this.callToAction = "Open";
        this.responseInfo = responseInfo;
        this.options = options;
        this.adListener = adListener;
    }

    @Nullable
    public String getHeadline() {
        return headline;
    }

    @Nullable
    public String getBody() {
        return body;
    }

    @Nullable
    public String getCallToAction() {
        return callToAction;
    }

    @Nullable
    public Image getIcon() {
        return null;
    }

    @Nullable
    public String getPrice() {
        return null;
    }

    @Nullable
    public String getStore() {
        return null;
    }

    @Nullable
    public Double getStarRating() {
        return null;
    }

    @Nullable
    public String getAdvertiser() {
        return null;
    }

    @Nullable
    public MediaContent getMediaContent() {
        return mediaContent;
    }

    @Nullable
    public ResponseInfo getResponseInfo() {
        return responseInfo;
    }

    public NativeAdOptions getOptions() {
        return options;
    }

    public void setOnPaidEventListener(OnPaidEventListener listener) {
        this.onPaidEventListener = listener;
    }

    public void destroy() {
        destroyed = true;
        onPaidEventListener = null;
    }

    void recordImpression() {
        if (impressionRecorded || destroyed) return;
        impressionRecorded = true;
        if (onPaidEventListener != null) {
            // The paid event is always zero USD with unknown precision here, unlike the SDK, which
            // reports the ad's estimated earnings.
            onPaidEventListener.onPaidEvent(new AdValue(AdValue.PRECISION_UNKNOWN, "USD", 0L));
        }
    }

    void recordClick() {
        if (!destroyed && adListener != null) adListener.onAdClicked();
    }

    public abstract static class Image {
        public abstract Drawable getDrawable();
    }

    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd nativeAd);
    }
}
