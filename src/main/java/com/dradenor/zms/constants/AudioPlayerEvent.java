package com.dradenor.zms.constants;

/**
 * Desc: 流式播放器事件：PLAYING 开始 / 继续播放，BUFFERING 已播完收到的数据、等待更多，ERROR 播放失败
 */
public enum AudioPlayerEvent {
    PLAYING,
    BUFFERING,
    ERROR
}
