package recording;

import java.io.File;

import cc.prinoza.starcrowd.audioplayer.recorder.RecorderFactory;

/**
 * Builds recorders that write a WAV file.
 */
public final class RecorderBuilder {

    private RecorderBuilder() {
    }

    public static AudioRecorder build(RecorderFactory.Params params, File file) {
        return new AudioRecorder(params, file);
    }
}
