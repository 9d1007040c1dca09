/*
 * Lazily created singleton that builds speech recognizers. The file-based ones get the shared
 * speech config from AppEnvironment plus a path, and the push-stream ones take no arguments. Each
 * call returns a new object.
 */
package media.audio;

import app.speech.AutoDetectFileRecognizer;
import app.speech.AutoDetectPushStreamRecognizer;
import app.speech.FileRecognizer;
import app.speech.PushStreamRecognizer;
import environment.AppEnvironment;

/**
 * Audio 工厂类
 */

public class AudioFactory {

    /**
     * Volatile together with the second null check under the lock means threads that skip the lock
     * see a fully built instance. Only the first thread to get the lock creates it.
     */
    private static volatile AudioFactory instance;

    public static AudioFactory getInstance() {
        if (null == instance) {
            synchronized (AudioFactory.class) {
                if (null == instance) {
                    instance = new AudioFactory();
                }
            }
        }
        return instance;
    }

    private AudioFactory() {

    }

    public AutoDetectFileRecognizer createPlayer(String path) {
        return new AutoDetectFileRecognizer(AppEnvironment.getInstance().getSpeechConfig(), path);
    }

    public FileRecognizer createStream(String path) {
        return new FileRecognizer(AppEnvironment.getInstance().getSpeechConfig(), path);
    }

    public AutoDetectPushStreamRecognizer newProcessor() {
        return new AutoDetectPushStreamRecognizer();
    }

    public PushStreamRecognizer newBuffer() {
        return new PushStreamRecognizer();
    }
}
