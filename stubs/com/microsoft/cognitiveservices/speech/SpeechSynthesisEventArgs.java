// Stand-in for the Microsoft Speech SDK: the arguments of a synthesis event.
package com.microsoft.cognitiveservices.speech;

public final class SpeechSynthesisEventArgs {
    private final SpeechSynthesisResult result;

    SpeechSynthesisEventArgs(SpeechSynthesisResult result) {
        this.result = result;
    }

    public SpeechSynthesisResult getResult() {
        return result;
    }
}
