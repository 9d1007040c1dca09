// Stand-in for the Microsoft Speech SDK: synthesised audio (PCM bytes, duration in 100-ns ticks),
// or a cancellation with its details.
package com.microsoft.cognitiveservices.speech;

public final class SpeechSynthesisResult implements AutoCloseable {
    private final ResultReason reason;
    private final byte[] audioData;
    private final long audioDuration;
    final String errorDetails;

    SpeechSynthesisResult(ResultReason reason, byte[] audioData, long audioDuration) {
        this.reason = reason;
        this.audioData = audioData;
        this.audioDuration = audioDuration;
        this.errorDetails = "";
    }

    SpeechSynthesisResult(String errorDetails) {
        this.reason = ResultReason.Canceled;
        this.audioData = new byte[0];
        this.audioDuration = 0;
        this.errorDetails = errorDetails;
    }

    public ResultReason getReason() {
        return reason;
    }

    public byte[] getAudioData() {
        return audioData;
    }

    public long getAudioLength() {
        return audioData.length;
    }

    public long getAudioDuration() {
        return audioDuration;
    }

    /**
     * This close releases nothing, whereas the Speech SDK's close frees the result's native
     * handle.
     */
    @Override
    public void close() {
    }
}
