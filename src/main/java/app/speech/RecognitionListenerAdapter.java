package app.speech;

import com.microsoft.cognitiveservices.speech.SessionEventArgs;
import com.microsoft.cognitiveservices.speech.SpeechRecognitionCanceledEventArgs;
import com.microsoft.cognitiveservices.speech.SpeechRecognitionEventArgs;

/**
 * Listener with empty bodies, so subclasses override only the callbacks they need.
 */
public class RecognitionListenerAdapter implements RecognitionListener
{
    /**
     * Does nothing. Override to react when recognition starts.
     */
    @Override
    public void onStart() {}

    // Signals that a new partial recognition result was recognized.
    @Override
    public void onRecognizing(Object o, com.microsoft.cognitiveservices.speech.SpeechRecognitionEventArgs args) {}

    // Signals that a speech phrase was recognized.
    @Override
    public void onRecognized(Object o, SpeechRecognitionEventArgs args) {}

    /**
     * Does nothing by default, so cancellations are ignored unless overridden.
     */
    @Override
    public void onCanceled(Object o, SpeechRecognitionCanceledEventArgs args) {}

    /**
     * Does nothing by default. Override to react when the session ends.
     */
    @Override
    public void onSessionStopped(Object o, SessionEventArgs args) {}
}
