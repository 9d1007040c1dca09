package app.speech;

import com.microsoft.cognitiveservices.speech.SessionEventArgs;
import com.microsoft.cognitiveservices.speech.SpeechRecognitionCanceledEventArgs;
import com.microsoft.cognitiveservices.speech.SpeechRecognitionEventArgs;

/**
 * Callbacks from a recognizer. A recognizer without a listener drops all events.
 */
public interface RecognitionListener
{
    /**
     * Called through MainThreadExecutor once continuous recognition has started.
     */
    void onStart();

    // Signals that a new partial recognition result was recognized.
    void onRecognizing(Object o, com.microsoft.cognitiveservices.speech.SpeechRecognitionEventArgs args);

    // Signals that a speech phrase was recognized.
    void onRecognized(Object o, SpeechRecognitionEventArgs args);

    /**
     * Called when recognition is cancelled, for example on an error.
     */
    void onCanceled(Object o, SpeechRecognitionCanceledEventArgs args);

    /**
     * Called when the recognition session ends.
     */
    void onSessionStopped(Object o, SessionEventArgs args);
}
