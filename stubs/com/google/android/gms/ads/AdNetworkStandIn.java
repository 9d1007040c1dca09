// Part of the Google Mobile Ads stand-in (no class of the SDK): the "network" that answers ad loads
// and plays shown ads. No traffic leaves the machine: a load with an ad unit id is filled after a
// short delay on the main looper; a shown ad reports shown, impression and value at once and is
// closed after DISPLAY_MILLIS, as if the user had watched and closed it.
package com.google.android.gms.ads;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.Nullable;

import java.util.UUID;

public final class AdNetworkStandIn {
    public static final long LOAD_DELAY_MILLIS = 300;
    public static final long DISPLAY_MILLIS = 1000;
    public static final String SOURCE_NAME = "Stand-in network";
    public static final String SOURCE_ID = "0";

    public static final int ERROR_INVALID_REQUEST = 1;
    public static final int ERROR_ALREADY_SHOWN = 1;
    public static final int ERROR_NOT_READY = 3;

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public interface Answer {
        void onFilled(ResponseInfo info);

        void onFailed(LoadAdError error);
    }

    private AdNetworkStandIn() {
    }

    /** Answers one ad request on the main looper after {@link #LOAD_DELAY_MILLIS}. */
    public static void request(String adUnitId, Class<?> format, Answer answer) {
        MAIN.postDelayed(() -> {
            if (adUnitId == null || adUnitId.trim().isEmpty()) {
                answer.onFailed(new LoadAdError(ERROR_INVALID_REQUEST, "Invalid request: empty ad unit id",
                        AdError.STAND_IN_DOMAIN, null, null));
            } else {
                answer.onFilled(newResponse(format));
            }
        }, LOAD_DELAY_MILLIS);
    }

    static ResponseInfo newResponse(Class<?> format) {
        Bundle credentials = new Bundle();
        credentials.putString("class_name", format.getName());
        return new ResponseInfo(UUID.randomUUID().toString(),
                new AdapterResponseInfo(SOURCE_NAME, SOURCE_ID, AdNetworkStandIn.class.getName(), credentials));
    }

    public static void post(Runnable r) {
        MAIN.post(r);
    }

    public static void postDelayed(Runnable r, long millis) {
        MAIN.postDelayed(r, millis);
    }

    /** Base of the stand-in's app-open, interstitial and rewarded ads. */
    public abstract static class FullScreenAd {
        private final String adUnitId;
        private final ResponseInfo responseInfo;
        private FullScreenContentCallback fullScreenContentCallback;
        private OnPaidEventListener onPaidEventListener;
        private boolean shown;

        protected FullScreenAd(String adUnitId, ResponseInfo responseInfo) {
            this.adUnitId = adUnitId;
            this.responseInfo = responseInfo;
        }

        public String getAdUnitId() {
            return adUnitId;
        }

        public ResponseInfo getResponseInfo() {
            return responseInfo;
        }

        @Nullable
        public FullScreenContentCallback getFullScreenContentCallback() {
            return fullScreenContentCallback;
        }

        public void setFullScreenContentCallback(@Nullable FullScreenContentCallback callback) {
            this.fullScreenContentCallback = callback;
        }

        @Nullable
        public OnPaidEventListener getOnPaidEventListener() {
            return onPaidEventListener;
        }

        public void setOnPaidEventListener(@Nullable OnPaidEventListener listener) {
            this.onPaidEventListener = listener;
        }

        /** Shows the ad once; {@code beforeClose} runs after display and before the dismiss callback. */
        protected void present(Activity activity, Runnable beforeClose) {
            post(() -> {
                FullScreenContentCallback cb = fullScreenContentCallback;
                if (shown || activity == null || activity.isFinishing()) {
                    if (cb != null) {
                        cb.onAdFailedToShowFullScreenContent(shown
                                ? new AdError(ERROR_ALREADY_SHOWN, "The ad has already been shown.", AdError.STAND_IN_DOMAIN)
                                : new AdError(ERROR_NOT_READY, "No activity to show the ad in.", AdError.STAND_IN_DOMAIN));
                    }
                    return;
                }
                shown = true;
                if (cb != null) {
                    cb.onAdShowedFullScreenContent();
                    cb.onAdImpression();
                }
                if (onPaidEventListener != null) {
                    onPaidEventListener.onPaidEvent(new AdValue(AdValue.PRECISION_UNKNOWN, "USD", 0L));
                }
                postDelayed(() -> {
                    if (beforeClose != null) beforeClose.run();
                    FullScreenContentCallback current = fullScreenContentCallback;
                    if (current != null) current.onAdDismissedFullScreenContent();
                }, DISPLAY_MILLIS);
            });
        }
    }
}
