package cc.prinoza.starcrowd.audioplayer.recorder;

import recording.RecorderConfig;

/**
 * Where a recorder takes its sound from.
 */
public interface RecorderSettings {

    RecorderConfig.PcmFormat format();

    /** The microphone, read as PCM in the given format. */
    class PcmSourceConfig implements RecorderSettings {
        private final RecorderConfig.PcmFormat format;

        public PcmSourceConfig(RecorderConfig.PcmFormat format) {
            this.format = format;
        }

        @Override
        public RecorderConfig.PcmFormat format() {
            return format;
        }
    }
}
