/*
 * Singleton that owns at most one recorder at a time and passes its data chunks to a registered
 * listener. startRecording first stops any running recorder, then builds a new one that writes to
 * the given file with a fixed PCM source config. Each chunk goes through onRecordChunk to the
 * listener. stopRecording stops the recorder and drops it.
 */
package media.audio;

import android.os.CountDownTimer;

import cc.prinoza.starcrowd.audioplayer.recorder.AudioBuffer;
import cc.prinoza.starcrowd.audioplayer.recorder.RecorderFactory;
import cc.prinoza.starcrowd.audioplayer.recorder.RecorderSettings;

import recording.AudioRecorder;
import recording.RecorderBuilder;
import recording.RecorderConfig;

import java.io.File;
import java.io.IOException;

/**
 * 录音管理
 * example:
 * RecordManager.getInstance().startRecording(filepath, fileType);
 * RecordManager.getInstance().stopRecording();
 */

public class RecordManager {

    private static volatile RecordManager instance;
    private AudioRecorder recorder;
    private CountDownTimer timer; // 计时器
    private RecordListener listener = null; //监听器

    public static RecordManager getInstance() {
        if (null == instance) {
            synchronized (RecordManager.class) {
                if (null == instance) {
                    instance = new RecordManager();
                }
            }
        }
        return instance;
    }

    /**
     * 收到数据后的回调
     */
    private void onRecordChunk(final AudioBuffer buffer) {
        // The listener is read for each chunk, so setListener takes effect from the next chunk on.
        // With no listener set, chunks are dropped.
        if (listener != null) {
            listener.onRecordChunk(buffer);
        }
    }



    /**
     * 开始录音
     */
    public AudioRecorder startRecording(String filepath, int fileType) {
        // Each call stops any previous recorder, then builds a new one and replaces the field.
        stopRecording();
        // The lambda sends chunks back through this manager rather than straight to the listener,
        // which is why a later setListener still applies to a recorder that is already running.
        recorder = RecorderBuilder.build(
                new RecorderFactory.Params(createRecorderConfig(), buffer -> onRecordChunk(buffer)),
                new File(filepath));
        recorder.startRecording(); // start to recording
        // The caller gets the same recorder the manager holds. A later stopRecording or
        // startRecording on the manager stops it.
        return recorder;
    }

    /**
     * 录音结束
     */
    public void stopRecording() {
        if (recorder != null) {
            try {
                if (timer != null) {
                    timer.cancel(); // 关闭计时器
                }
                // An IOException is printed and swallowed; the recorder field is cleared afterwards.
                recorder.stopRecording(); // stop recording
            } catch (IOException e) {
                e.printStackTrace();
            }
            recorder = null;
        }

    }

    private RecorderSettings createRecorderConfig() {
        // Every recording uses these same PCM settings; a new settings object is built on each
        // call.
        return new RecorderSettings.PcmSourceConfig(new RecorderConfig.PcmFormat(7, 2, 16, 16000));
    }


    /**
     * May be called before or during recording; passing null stops delivery.
     */
    public void setListener(RecordListener listener) {
        this.listener = listener;
    }


    public interface RecordListener {

        void onRecordChunk(AudioBuffer buffer);

    }

}
