package com.brivolix.zybplayer;

/**
 * Desc: 播放选项
 */
public class PlayerOptions {

    private boolean mediaCodecUsable = true;

    /** Whether hardware decoding (MediaCodec) may be used. */
    public boolean getMediaCodecUsable() {
        return mediaCodecUsable;
    }

    public void setMediaCodecUsable(boolean usable) {
        mediaCodecUsable = usable;
    }
}
