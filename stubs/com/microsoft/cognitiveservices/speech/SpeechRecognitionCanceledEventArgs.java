// Stand-in for the Microsoft Speech SDK: the arguments of a canceled event (an error, with its
// details, or the end of the audio).
package com.microsoft.cognitiveservices.speech;

public final class SpeechRecognitionCanceledEventArgs extends SpeechRecognitionEventArgs {
    private final CancellationReason reason;
    private final String errorDetails;

    SpeechRecognitionCanceledEventArgs(CancellationReason reason, String errorDetails) {
        super(new SpeechRecognitionResult(ResultReason.Canceled, "", null));
        this.reason = reason;
        this.errorDetails = errorDetails;
    }

    public CancellationReason getReason() {
        return reason;
    }

    public String getErrorDetails() {
        return errorDetails;
    }
}
