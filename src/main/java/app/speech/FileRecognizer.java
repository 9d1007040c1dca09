/*
 * Runs continuous speech recognition over a WAV file in the language set in the given
 * SpeechConfig, with no language detection. start builds the audio input and recognizer, attaches
 * handlers that pass events on to the optional listener, and begins recognition. stop asks the
 * recognizer to stop, and close releases both objects. Because start calls close first, a repeated
 * start replaces the earlier session's objects.
 */
package app.speech;

import com.microsoft.cognitiveservices.speech.CancellationReason;
import com.microsoft.cognitiveservices.speech.ResultReason;
import com.microsoft.cognitiveservices.speech.SessionEventArgs;
import com.microsoft.cognitiveservices.speech.SpeechConfig;
import com.microsoft.cognitiveservices.speech.SpeechRecognitionCanceledEventArgs;
import com.microsoft.cognitiveservices.speech.SpeechRecognitionEventArgs;
import com.microsoft.cognitiveservices.speech.SpeechRecognitionResult;
import com.microsoft.cognitiveservices.speech.SpeechRecognizer;
import com.microsoft.cognitiveservices.speech.audio.AudioConfig;

import java.util.concurrent.Semaphore;

import executor.MainThreadExecutor;

public class FileRecognizer extends RecognizerBase
{
    private String fileName;
    private SpeechRecognizer recognizer;
    private AudioConfig audioInput;
    private SpeechConfig speechConfig;

    /**
     * Only stores the values; start reads them each time it runs.
     */
    public FileRecognizer(SpeechConfig speechConfig, String fileName)
    {
        this.speechConfig = speechConfig;
        this.fileName = fileName;
    }

    /**
     * A null listener means the event is dropped.
     */
    private void onRecognizing(Object o, SpeechRecognitionEventArgs args) {
        if (listener != null) listener.onRecognizing(o, args);
    }

    private void onRecognized(Object o, SpeechRecognitionEventArgs args)
    {
        if (listener != null) listener.onRecognized(o, args);

        if (args.getResult().getReason() == ResultReason.RecognizedSpeech)
        {
            SpeechRecognitionResult result = args.getResult();
        }
        else if (args.getResult().getReason() == ResultReason.NoMatch)
        {
        }
    }

    /**
     * After forwarding, one permit is added to the semaphore created in start.
     */
    private void onCanceled(java.util.concurrent.Semaphore semaphore, Object o, SpeechRecognitionCanceledEventArgs args)
    {
        if (listener != null) listener.onCanceled(o, args);

        semaphore.release();

        if (args.getReason() == CancellationReason.Error)
        {
        }
    }

    private void onSessionStopped(java.util.concurrent.Semaphore semaphore, Object o, SessionEventArgs args)
    {
        if (listener != null) listener.onSessionStopped(o, args);

        semaphore.release();
    }

    private void onStart(final Void ignored)
    {
        if (listener != null) listener.onStart();
    }

    @Override
    public void close()
    {
        // The recognizer is closed before its audio input, and both fields are nulled, so repeated
        // close calls are harmless.
        if (recognizer != null)
        {
            recognizer.close();
            recognizer = null;
        }
        if (audioInput != null)
        {
            audioInput.close();
            audioInput = null;
        }
    }

    @Override
    public void start()
    {
        // Frees any earlier recognizer and audio input before new ones are assigned.
        close();

        // fileName is opened as WAV input. The speech config is the one given to the constructor.
        audioInput = AudioConfig.fromWavFileInput(fileName);

        recognizer = new SpeechRecognizer(
                speechConfig,
                audioInput);

        // Zero permits at first; the canceled and sessionStopped handlers each add one when they
        // fire.
        Semaphore stopRecognitionSemaphore = new Semaphore(0);

        // Subscribed before starting so no early event is lost.
        recognizer.recognizing.addEventListener((o, args) -> onRecognizing(o, args));

        recognizer.recognized.addEventListener((o, args) -> onRecognized(o, args));

        recognizer.canceled.addEventListener((o, args) -> onCanceled(stopRecognitionSemaphore, o, args));

        recognizer.sessionStopped.addEventListener((o, args) -> onSessionStopped(stopRecognitionSemaphore, o, args));

        task = recognizer.startContinuousRecognitionAsync();

        // onStart is handed to MainThreadExecutor as the callback for the task.
        MainThreadExecutor.getInstance().addCallback(task, (v) -> onStart(v));
    }

    @Override
    public void stop()
    {
        // Before any start this does nothing.
        if (recognizer != null)
        {
            recognizer.stopContinuousRecognitionAsync();
        }
    }
}
