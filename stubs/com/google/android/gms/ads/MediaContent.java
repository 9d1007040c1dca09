// Stand-in for Google Mobile Ads' MediaContent: the media of a native ad; the stand-in's ads carry no video.
package com.google.android.gms.ads;

public class MediaContent {
    private final VideoController videoController = new VideoController();

    public boolean hasVideoContent() {
        return false;
    }

    public VideoController getVideoController() {
        return videoController;
    }
}
