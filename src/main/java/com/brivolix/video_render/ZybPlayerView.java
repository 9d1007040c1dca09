/*
 * A SurfaceView that stores the shared EGL context, the render-event receiver, a scaling mode and
 * a hardware-scaler switch used for drawing decoded frames; the setters here only record these
 * values.
 */
package com.brivolix.video_render;

import android.content.Context;
import android.util.AttributeSet;
import android.view.SurfaceView;

import com.brivolix.utils.EglBase;

/**
 * Desc: 播放器画面视图：在共享 EGL 上下文上渲染解码出的帧
 */
public class ZybPlayerView extends SurfaceView {

    private EglBase.Context sharedContext;
    private RendererCommon.RendererEvents events;
    /**
     * Frames are fitted inside the view until another mode is set.
     */
    private RendererCommon.ScalingType scalingType = RendererCommon.ScalingType.SCALE_ASPECT_FIT;
    private boolean hardwareScaler;

    public ZybPlayerView(Context context) {
        super(context);
    }

    public ZybPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void init(EglBase.Context sharedContext, RendererCommon.RendererEvents events) {
        this.sharedContext = sharedContext;
        this.events = events;
    }

    public void setScalingType(RendererCommon.ScalingType scalingType) {
        this.scalingType = scalingType;
        // A new layout pass is requested so the view is measured again under the new scaling mode.
        requestLayout();
    }

    public void setEnableHardwareScaler(boolean enabled) {
        hardwareScaler = enabled;
    }
}
