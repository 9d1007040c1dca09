/*
 * Callbacks covering one player's life: prepare, render, size, seek, buffering, completion, stop,
 * interruptions, errors, capture and timed signals. Each carries a playerId, so one listener can
 * serve several players.
 */
package com.brivolix.zybplayer;

/**
 * Desc: 播放器事件监听
 */
public interface ZybPlayerEventListener {
    void onPrepared(int playerId);

    void onVideoRender(int playerId, int event);

    void onVideoSizeChange(int playerId, int width, int height);

    void onSeekCompleted(int playerId);

    void onCompleted(int playerId);

    void onStopped(int playerId);

    void onBufferStart(int playerId);

    void onInterupted(int playerId, int factor);

    void onBufferEnd(int playerId, int ms);

    void onError(int playerId, int errorCode, String errorStr);

    void onFirstVideoOrAudio(int playerId, int type);

    void onCaptureComplete(int playerId, int success, String path);

    void onSignal(int playerId, long timeStamp, long data, int sequence);
}
