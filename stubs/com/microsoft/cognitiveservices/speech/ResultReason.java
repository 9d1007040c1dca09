// Stand-in for the Microsoft Speech SDK: why a recognition or synthesis result was given.
package com.microsoft.cognitiveservices.speech;

public enum ResultReason {
    NoMatch,
    Canceled,
    RecognizingSpeech,
    RecognizedSpeech,
    SynthesizingAudio,
    SynthesizingAudioCompleted
}
