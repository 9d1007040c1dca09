// Stand-in for the Microsoft Speech SDK: an audio input stream; the default format, 16 kHz 16-bit
// mono PCM, is the only one.
package com.microsoft.cognitiveservices.speech.audio;

public abstract class AudioInputStream {
    AudioInputStream() {
    }

    public static PushAudioInputStream createPushStream() {
        return new PushAudioInputStream();
    }
}
