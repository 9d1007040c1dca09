/*
 * Runs continuous speech recognition in the configured language over audio that the caller pushes
 * into a push stream. start builds the stream, the config and the recognizer, wires the event
 * handlers to the optional listener and starts recognition. It then assigns the stream and config
 * fields together, so getAudioStream exposes the new stream. close shuts the recognizer first and
 * then the audio objects.
 */
package app.speech;

import com.microsoft.cognitiveservices.speech.CancellationReason;
import com.microsoft.cognitiveservices.speech.ResultReason;
import com.microsoft.cognitiveservices.speech.SessionEventArgs;
import com.microsoft.cognitiveservices.speech.SpeechRecognitionCanceledEventArgs;
import com.microsoft.cognitiveservices.speech.SpeechRecognitionEventArgs;
import com.microsoft.cognitiveservices.speech.SpeechRecognitionResult;
import com.microsoft.cognitiveservices.speech.SpeechRecognizer;
import com.microsoft.cognitiveservices.speech.audio.AudioConfig;
import com.microsoft.cognitiveservices.speech.audio.AudioInputStream;
import com.microsoft.cognitiveservices.speech.audio.PushAudioInputStream;

import environment.AppEnvironment;

import executor.MainThreadExecutor;

public class PushStreamRecognizer extends StreamRecognizerBase
{
    private SpeechRecognizer recognizer;

    private AudioConfig audioConfig;

    /**
     * The stream is closed only when a config is held. start always assigns both fields together,
     * so this check covers the stream as well.
     */
    private void closeAudio()
    {
        if (audioConfig != null)
        {
            audioConfig.close();
            audioConfig = null;
            audioStream.close();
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

    private void onCanceled(Object o, SpeechRecognitionCanceledEventArgs args)
    {
        if (listener != null) listener.onCanceled(o, args);

        if (args.getReason() == CancellationReason.Error)
        {
        }
    }

    /**
     * Forwarded only; no other state changes.
     */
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
        closeAudio();
    }

    @Override
    public void start()
    {
        // Releases the previous session so the fields can be replaced.
        close();

        // Both objects stay in locals until the end of start, so the fields read null during
        // setup.
        PushAudioInputStream audioStream = AudioInputStream.createPushStream();
        AudioConfig audioConfig = AudioConfig.fromStreamInput(audioStream);

        recognizer = new SpeechRecognizer(
                AppEnvironment.getInstance().getSpeechConfig(),
                audioConfig);

        recognizer.recognizing.addEventListener((o, args) -> onRecognizing(o, args));
        recognizer.recognized.addEventListener((o, args) -> onRecognized(o, args));
        recognizer.canceled.addEventListener((o, args) -> onCanceled(o, args));
        recognizer.sessionStopped.addEventListener((o, args) -> onSessionStopped(o, args));

        task = recognizer.startContinuousRecognitionAsync();

        MainThreadExecutor.getInstance().addCallback(task, (v) -> onStart(v));

        // Assigned together because closeAudio decides from audioConfig alone whether to close the
        // stream.
        this.audioStream = audioStream;
        this.audioConfig = audioConfig;
    }

    @Override
    public void stop()
    {
        if (recognizer != null)
        {
            // Only asks the recognizer to stop; close is still needed to free it.
            recognizer.stopContinuousRecognitionAsync();
        }
    }
}
