/*
 * Runs continuous speech recognition with automatic language detection over audio that the caller
 * pushes in through a push stream. start creates the stream and wraps it in an AudioConfig, then
 * builds the recognizer from the speech config and language list in AppEnvironment. It subscribes
 * handlers that pass events on to the optional listener, starts recognition, and only then
 * publishes the stream in the audioStream field returned by getAudioStream. close releases the
 * recognizer, then the config and the stream.
 */
package app.speech;

import com.microsoft.cognitiveservices.speech.AutoDetectSourceLanguageConfig;
import com.microsoft.cognitiveservices.speech.CancellationReason;
import com.microsoft.cognitiveservices.speech.ResultReason;
import com.microsoft.cognitiveservices.speech.SessionEventArgs;
import com.microsoft.cognitiveservices.speech.SourceLanguageConfig;
import com.microsoft.cognitiveservices.speech.SpeechRecognitionCanceledEventArgs;
import com.microsoft.cognitiveservices.speech.SpeechRecognitionEventArgs;
import com.microsoft.cognitiveservices.speech.SpeechRecognitionResult;
import com.microsoft.cognitiveservices.speech.SpeechRecognizer;
import com.microsoft.cognitiveservices.speech.audio.AudioConfig;
import com.microsoft.cognitiveservices.speech.audio.AudioInputStream;
import com.microsoft.cognitiveservices.speech.audio.PushAudioInputStream;

import environment.AppEnvironment;

import java.util.ArrayList;
import java.util.List;

import executor.MainThreadExecutor;

public class AutoDetectPushStreamRecognizer extends StreamRecognizerBase
{
    private SpeechRecognizer recognizer;

    private AudioConfig audioConfig;

    /**
     * The config is closed before the stream it wraps. Each field is checked and nulled on its
     * own, so a stream with no config is still closed.
     */
    private void releaseAudio()
    {
        if (audioConfig != null)
        {
            audioConfig.close();
            audioConfig = null;
        }
        if (audioStream != null)
        {
            audioStream.close();
            audioStream = null;
        }
    }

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
     * Cancellation and session stop are only forwarded here; no semaphore is involved.
     */
    private void onCanceled(Object o, SpeechRecognitionCanceledEventArgs args)
    {
        if (listener != null) listener.onCanceled(o, args);

        if (args.getReason() == CancellationReason.Error)
        {
        }
    }

    private void onSessionStopped(Object o, SessionEventArgs args)
    {
        if (listener != null) listener.onSessionStopped(o, args);
    }

    private void onStart(final Void ignored)
    {
        if (listener != null) listener.onStart();
    }

    @Override
    public void close()
    {
        if (recognizer != null)
        {
            recognizer.close();
            recognizer = null;
        }
        releaseAudio();
    }

    @Override
    public void start()
    {
        // Frees the recognizer, config and stream of any earlier start, which also leaves
        // getAudioStream returning null.
        close();

        List<SourceLanguageConfig> languages = new ArrayList<SourceLanguageConfig>();

        for (String language : AppEnvironment.getInstance().getLanguages())
        {
            SourceLanguageConfig config = SourceLanguageConfig.fromLanguage(language);
            languages.add(config);
        }

        AutoDetectSourceLanguageConfig autoDetectSourceLanguageConfig = AutoDetectSourceLanguageConfig.fromSourceLanguageConfigs(languages);
        // The stream stays in a local until the end of start, so getAudioStream reads null while
        // the recognizer is being set up.
        PushAudioInputStream audioStream = AudioInputStream.createPushStream();
        audioConfig = AudioConfig.fromStreamInput(audioStream);

        // The speech config is fetched from AppEnvironment on each start, so whatever it returns
        // at that moment is used.
        recognizer = new SpeechRecognizer(
                AppEnvironment.getInstance().getSpeechConfig(),
                autoDetectSourceLanguageConfig,
                audioConfig);

        recognizer.recognizing.addEventListener((o, args) -> onRecognizing(o, args));

        recognizer.recognized.addEventListener((o, args) -> onRecognized(o, args));

        recognizer.canceled.addEventListener((o, args) -> onCanceled(o, args));

        recognizer.sessionStopped.addEventListener((o, args) -> onSessionStopped(o, args));

        task = recognizer.startContinuousRecognitionAsync();

        MainThreadExecutor.getInstance().addCallback(task, (v) -> onStart(v));

        // Publishing last means that a caller who reads getAudioStream after start gets the stream
        // wired to this recognizer.
        this.audioStream = audioStream;
    }

    @Override
    public void stop()
    {
        if (recognizer != null)
        {
            // Only requests the stop; close releases the resources.
            recognizer.stopContinuousRecognitionAsync();
        }
    }
}
