package com.brivolix.video_render;

/**
 * Desc: 渲染公共定义：画面缩放方式与渲染事件
 */
public class RendererCommon {

    public enum ScalingType {
        SCALE_ASPECT_FIT,
        SCALE_ASPECT_FILL,
        SCALE_ASPECT_BALANCED
    }

    /** Told when the first frame renders and when the frame size changes. */
    public interface RendererEvents {
        void onFirstFrameRendered();

        void onFrameResolutionChanged(int width, int height, int rotation);
    }
}
