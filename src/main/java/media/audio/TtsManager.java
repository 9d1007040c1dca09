/*
 * Singleton that turns SSML into a WAV file with the speech SDK and reports the file and a
 * duration to one callback. speakToFile starts a new thread for each request. Under the manager's
 * lock, that thread copies its text and file into the shared fields and calls synthesize.
 * synthesize builds a fresh synthesizer that writes to outputFile, speaks synchronously, then
 * closes the result, the synthesizer and the audio config before calling back.
 */
package media.audio;

import android.text.TextUtils;

import com.microsoft.cognitiveservices.speech.ResultReason;
import com.microsoft.cognitiveservices.speech.SpeechSynthesisCancellationDetails;
import com.microsoft.cognitiveservices.speech.SpeechSynthesisEventArgs;
import com.microsoft.cognitiveservices.speech.SpeechSynthesisResult;
import com.microsoft.cognitiveservices.speech.SpeechSynthesizer;
import com.microsoft.cognitiveservices.speech.audio.AudioConfig;

import environment.AppEnvironment;

import java.io.File;

/**
 * Tts 语音合成管理器 (合成文字转语音)
 * 示例：
 * TtsManager.getInstance().setListener(callback);
 * TtsManager.getInstance().speakToFile(text, outputFile);
 * <p>
 * //停止合成
 * TtsManager.getInstance().stop();
 */

public class TtsManager {

    private static volatile TtsManager instance;
    private SpeechSynthesizer synthesizer; // tts合成器
    private TtsCallback listener; // 合成回调
    private String text = ""; // 等待合成的文字
    /**
     * synthesize writes to whatever file this field holds, so it must be set first. When it is
     * null, the call fails and the callback receives a null file and 0.
     */
    private File outputFile = null; // 输出文件

    public static TtsManager getInstance() {
        if (null == instance) {
            synchronized (TtsManager.class) {
                if (null == instance) {
                    instance = new TtsManager();
                }
            }
        }
        return instance;
    }

    private TtsManager() {
    }

    /**
     * 停止合成tts
     */
    public void stop() {
        // Closes only the synthesizer held in the field. A queued request that has not reached
        // synthesize yet will still run.
        if (synthesizer != null) {
            synthesizer.close();
            synthesizer = null;
        }
    }

    /**
     * Expects SSML markup and blocks the calling thread until synthesis ends. Any earlier
     * synthesizer is closed first, so only one is open at a time.
     */
    public void synthesize(String textMarket) {
        try {
            if (synthesizer != null) {
                synthesizer.close();
                synthesizer = null;
            }
            // A null outputFile throws here and goes to the catch block, which reports a duration
            // of 0.
            AudioConfig audioFileConfig = AudioConfig.fromWavFileOutput(outputFile.getAbsolutePath());

            synthesizer = new SpeechSynthesizer(AppEnvironment.getInstance().getSpeechConfig(), audioFileConfig);

            //Subscribe to synthesizing event.
            synthesizer.Synthesizing.addEventListener((s, e) -> {
                onSynthesizing(s, e);
            });
            long startTime = System.currentTimeMillis();
            // Synthesize text to speech.
            SpeechSynthesisResult result = synthesizer.SpeakSsml(textMarket);
            long endTime = System.currentTimeMillis();

            // Checks result.
            long elapsed = result.getAudioDuration();//合成音频的时长
            if (result.getReason() == ResultReason.SynthesizingAudioCompleted) {
                //  合成成功
                long audioDuration = elapsed / 10000;
                long audioLength = result.getAudioLength() / 1000;
            } else if (result.getReason() == ResultReason.Canceled) {
                SpeechSynthesisCancellationDetails cancellation = SpeechSynthesisCancellationDetails.fromResult(result);
                String errorDetails = cancellation.toString() + System.lineSeparator() + System.lineSeparator();
            }
            result.close();
            if (synthesizer != null) {
                synthesizer.close();
                synthesizer = null;
            }
            audioFileConfig.close();

            //合成完成后回调
            if (listener != null) {
                // Called after both success and cancellation. The duration reported is the
                // result's audio duration divided by 10000, so 30000000 becomes 3000.
                listener.onSynthesisDone(outputFile, elapsed / 10000);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            if (listener != null) {
                // Any failure, such as a missing output file, still calls back with duration 0.
                listener.onSynthesisDone(outputFile, 0);
            }
        }


    }


    /**
     * Carries one request's text and file, so concurrent calls cannot overwrite each other while
     * they wait their turn.
     */
    class SynthesisTask implements Runnable {
        private final String text;
        private final File outputFile;

        SynthesisTask(String text, File outputFile) {
            this.text = text;
            this.outputFile = outputFile;
        }

        @Override
        public void run() {
            // Null or empty text is skipped, and no callback is made.
            if (!TextUtils.isEmpty(text)) {
                // Holding the manager's monitor across the field writes and the whole synthesis
                // keeps another request from swapping the output file mid-run. Waiting threads get
                // the lock in no set order.
                synchronized (TtsManager.this) {
                    TtsManager.this.text = text;
                    TtsManager.this.outputFile = outputFile;
                    TtsManager.this.synthesize(text);
                }
            }

        }
    }

    /**
     * The task keeps the text and outputFile given to this call; each call starts its own
     * thread, and syntheses run one at a time.
     */
    public void speakToFile(String text, File outputFile) {
        Runnable command = new SynthesisTask(text, outputFile);

        new Thread(command).start();
    }

    private static void onSynthesizing(Object sender, SpeechSynthesisEventArgs e) {

    }


    /**
     * 设置合成回调
     */
    public void setListener(TtsCallback listener) {
        // The listener is read when a synthesis finishes, so the most recently set listener gets
        // each result.
        this.listener = listener;
    }


    public interface TtsCallback {

        void onSynthesisDone(File outputFile, long duration);

    }
}
