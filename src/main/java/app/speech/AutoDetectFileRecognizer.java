/*
 * Runs continuous speech recognition over a WAV file and lets the service choose the spoken
 * language from the list that AppEnvironment returns. start builds the audio input and recognizer,
 * subscribes private handlers that pass each event on to the optional listener inherited from
 * RecognizerBase, and begins recognition. stop only asks the recognizer to stop, while close
 * releases the recognizer and the audio input. start calls close first, so starting again replaces
 * the previous session's objects.
 */
package app.speech;

import com.microsoft.cognitiveservices.speech.AutoDetectSourceLanguageConfig;
import com.microsoft.cognitiveservices.speech.CancellationReason;
import com.microsoft.cognitiveservices.speech.ResultReason;
import com.microsoft.cognitiveservices.speech.SessionEventArgs;
import com.microsoft.cognitiveservices.speech.SourceLanguageConfig;
import com.microsoft.cognitiveservices.speech.SpeechConfig;
import com.microsoft.cognitiveservices.speech.SpeechRecognitionCanceledEventArgs;
import com.microsoft.cognitiveservices.speech.SpeechRecognitionEventArgs;
import com.microsoft.cognitiveservices.speech.SpeechRecognitionResult;
import com.microsoft.cognitiveservices.speech.SpeechRecognizer;
import com.microsoft.cognitiveservices.speech.audio.AudioConfig;

import environment.AppEnvironment;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Semaphore;

import executor.MainThreadExecutor;

public class AutoDetectFileRecognizer extends RecognizerBase
{
    private String fileName;
    private SpeechRecognizer recognizer;
    private SpeechConfig speechConfig;
    private AudioConfig audioInput;

    /**
     * Only stores both values; nothing is opened until start, which reuses them on every call.
     */
    public AutoDetectFileRecognizer(SpeechConfig speechConfig, String fileName)
    {
        this.speechConfig = speechConfig;
        this.fileName = fileName;
    }

    /**
     * Every handler checks listener on each event, so with no listener set the events are simply
     * dropped.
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
     * The listener is told first, then one permit is added to the semaphore made in start.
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
        // The recognizer is closed before the audio input it reads from. Both fields are nulled,
        // so a second close does nothing.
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
        // Releases any recognizer and audio input from an earlier start before the fields are
        // replaced.
        close();

        List<SourceLanguageConfig> languages = new ArrayList<SourceLanguageConfig>();
        // One SourceLanguageConfig per configured language, in the order given.
        for (String language : AppEnvironment.getInstance().getLanguages())
        {
            languages.add(SourceLanguageConfig.fromLanguage(language));
        }

        AutoDetectSourceLanguageConfig autoDetectSourceLanguageConfig = AutoDetectSourceLanguageConfig.fromSourceLanguageConfigs(languages);

        // fileName is read as a WAV file. The speech config is the one given to the constructor.
        audioInput = AudioConfig.fromWavFileInput(fileName);
        recognizer = new SpeechRecognizer(
                speechConfig,
                autoDetectSourceLanguageConfig,
                audioInput);

        // Starts with zero permits; only the canceled and sessionStopped handlers add permits, one
        // each time they fire.
        Semaphore stopRecognitionSemaphore = new Semaphore(0);

        // Handlers are attached before recognition starts, so events from the first moments are
        // not missed.
        recognizer.recognizing.addEventListener((o, args) -> onRecognizing(o, args));

        recognizer.recognized.addEventListener((o, args) -> onRecognized(o, args));

        recognizer.canceled.addEventListener((o, args) -> onCanceled(stopRecognitionSemaphore, o, args));

        recognizer.sessionStopped.addEventListener((o, args) -> onSessionStopped(stopRecognitionSemaphore, o, args));

        task = recognizer.startContinuousRecognitionAsync();

        // onStart, which forwards to listener.onStart, is registered with MainThreadExecutor as
        // the callback for this task.
        MainThreadExecutor.getInstance().addCallback(task, (v) -> onStart(v));
    }

    @Override
    public void stop()
    {
        // Only requests the stop and frees nothing; close is still needed. Before any start it
        // does nothing.
        if (recognizer != null)
        {
            recognizer.stopContinuousRecognitionAsync();
        }
    }
}
