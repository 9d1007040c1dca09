// Stand-in for Google Mobile Ads' NativeAdOptions: media aspect ratio, AdChoices corner and video options.
package com.google.android.gms.ads.nativead;

import androidx.annotation.Nullable;

import com.google.android.gms.ads.VideoOptions;

public class NativeAdOptions {
    public static final int NATIVE_MEDIA_ASPECT_RATIO_PORTRAIT = 3;
    public static final int ADCHOICES_BOTTOM_RIGHT = 2;

    private final VideoOptions videoOptions;
    private final int mediaAspectRatio;
    private final int adChoicesPlacement;

    /**
     * Options are only stored here; nothing crops media or places an AdChoices icon, as the public
     * SDK does.
     */
    private NativeAdOptions(Builder b) {
        videoOptions = b.videoOptions;
        mediaAspectRatio = b.mediaAspectRatio;
        adChoicesPlacement = b.adChoicesPlacement;
    }

    @Nullable
    public VideoOptions getVideoOptions() {
        return videoOptions;
    }

    public int getMediaAspectRatio() {
        return mediaAspectRatio;
    }

    public int getAdChoicesPlacement() {
        return adChoicesPlacement;
    }

    public static class Builder {
        private VideoOptions videoOptions;
        private int mediaAspectRatio;
        private int adChoicesPlacement;

        public Builder setVideoOptions(VideoOptions options) {
            videoOptions = options;
            return this;
        }

        public Builder setMediaAspectRatio(int ratio) {
            mediaAspectRatio = ratio;
            return this;
        }

        public Builder setAdChoicesPlacement(int placement) {
            adChoicesPlacement = placement;
            return this;
        }

        public NativeAdOptions build() {
            return new NativeAdOptions(this);
        }
    }
}
