/*
 * Adds the push stream that subclasses create in start and callers feed audio into.
 */
package app.speech;

import com.microsoft.cognitiveservices.speech.audio.PushAudioInputStream;

public abstract class StreamRecognizerBase extends RecognizerBase
{
    public PushAudioInputStream getAudioStream()
    {
        return audioStream;
    }

    PushAudioInputStream audioStream;
}
