// Stand-in for the Microsoft Speech SDK: why a synthesis was canceled.
package com.microsoft.cognitiveservices.speech;

public final class SpeechSynthesisCancellationDetails {
    private final CancellationReason reason;
    private final String errorDetails;

    private SpeechSynthesisCancellationDetails(CancellationReason reason, String errorDetails) {
        this.reason = reason;
        this.errorDetails = errorDetails;
    }

    public static SpeechSynthesisCancellationDetails fromResult(SpeechSynthesisResult result) {
        return new SpeechSynthesisCancellationDetails(
                result.getReason() == ResultReason.Canceled ? CancellationReason.Error : null, result.errorDetails);
    }

    @Override
    public String toString() {
        return "CancellationReason:" + reason + " ErrorDetails:" + errorDetails;
    }
}
