/*
 * Receives recorded audio chunks with their format, channel layout and rate, or errors.
 */
package com.dradenor.zms.oral;

/**
 * Desc: 录音数据回调：PCM 数据块及其格式，或录音错误
 */
public interface AudioDataCallBack {
    void onAudioData(byte[] data, int audioFormat, int channelConfig, int sampleRate);

    void onRecordError(String error);
}
