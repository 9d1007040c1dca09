/*
 * Holds, fixed at construction, the player view that frames are rendered into and the Event
 * receiver paired with it.
 */
package com.brivolix.zybplayer;

import com.brivolix.video_render.ZybPlayerView;

/**
 * Desc: 原生层把解码帧交给外部视图渲染时使用的回调，渲染事件转给 event
 */
public class OuterRenderCallback {

    private final ZybPlayerView view;
    private final Event event;

    public OuterRenderCallback(ZybPlayerView view, Event event) {
        this.view = view;
        this.event = event;
    }
}
