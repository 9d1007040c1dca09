// Stand-in for the Microsoft Speech SDK: why a recognition or synthesis was canceled.
package com.microsoft.cognitiveservices.speech;

public enum CancellationReason {
    Error,
    EndOfStream
}
