// Stand-in for Google Mobile Ads' MediaView: the frame a native ad's media goes into (the stand-in's
// ads have no media, so it stays empty).
package com.google.android.gms.ads.nativead;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

import com.google.android.gms.ads.MediaContent;

public class MediaView extends FrameLayout {
    private MediaContent mediaContent;

    public MediaView(Context context) {
        super(context);
    }

    public MediaView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MediaView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setMediaContent(MediaContent mediaContent) {
        this.mediaContent = mediaContent;
    }

    @Nullable
    public MediaContent getMediaContent() {
        return mediaContent;
    }
}
