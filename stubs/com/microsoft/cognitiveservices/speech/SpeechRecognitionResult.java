// Stand-in for the Microsoft Speech SDK: one recognised phrase, or no match, or a cancellation.
package com.microsoft.cognitiveservices.speech;

public final class SpeechRecognitionResult {
    private final ResultReason reason;
    private final String text;
    final String language;

    SpeechRecognitionResult(ResultReason reason, String text, String language) {
        this.reason = reason;
        this.text = text;
        this.language = language;
    }

    public ResultReason getReason() {
        return reason;
    }

    public String getText() {
        return text;
    }
}
