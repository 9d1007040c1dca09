// Stand-in for Google Mobile Ads' VideoController: plays nothing; pause() ends the (absent) video.
package com.google.android.gms.ads;

import androidx.annotation.Nullable;

public class VideoController {
    private VideoLifecycleCallbacks videoLifecycleCallbacks;
    private boolean paused;

    @Nullable
    public VideoLifecycleCallbacks getVideoLifecycleCallbacks() {
        return videoLifecycleCallbacks;
    }

    public void setVideoLifecycleCallbacks(@Nullable VideoLifecycleCallbacks callbacks) {
        this.videoLifecycleCallbacks = callbacks;
    }

    /**
     * No video plays in this stub: pause only sets the flag and notifies once.
     */
    public void pause() {
        if (paused) return;
        paused = true;
        if (videoLifecycleCallbacks != null) videoLifecycleCallbacks.onVideoPause();
    }

    public boolean isPaused() {
        return paused;
    }

    public abstract static class VideoLifecycleCallbacks {
        public void onVideoEnd() {
        }

        public void onVideoPause() {
        }
    }
}
