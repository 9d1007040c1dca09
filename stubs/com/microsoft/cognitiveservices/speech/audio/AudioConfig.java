// Stand-in for the Microsoft Speech SDK: where a recognizer takes its audio from (a WAV file or a
// push stream) or where a synthesizer writes its audio to (a WAV file). The getters are the
// stand-in's own, read by SpeechRecognizer and SpeechSynthesizer.
package com.microsoft.cognitiveservices.speech.audio;

public final class AudioConfig {
    private final String wavFile;
    private final PushAudioInputStream stream;

    private AudioConfig(String wavFile, PushAudioInputStream stream) {
        this.wavFile = wavFile;
        this.stream = stream;
    }

    public static AudioConfig fromWavFileInput(String fileName) {
        return new AudioConfig(fileName, null);
    }

    public static AudioConfig fromStreamInput(AudioInputStream audioStream) {
        return new AudioConfig(null, (PushAudioInputStream) audioStream);
    }

    public static AudioConfig fromWavFileOutput(String fileName) {
        return new AudioConfig(fileName, null);
    }

    /** The WAV file read from or written to; null for a stream. */
    public String getWavFile() {
        return wavFile;
    }

    /** The stream read from; null for a file. */
    public PushAudioInputStream getStream() {
        return stream;
    }

    /** Holds no native resources here, so there is nothing to release. */
    public void close() {
    }
}
