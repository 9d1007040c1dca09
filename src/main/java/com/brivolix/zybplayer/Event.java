package com.brivolix.zybplayer;

/**
 * Desc: 原生播放器回调的接收者（由原生层按方法名调用）
 */
public interface Event {
}
