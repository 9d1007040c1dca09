package recording;

/**
 * How the microphone is read: the PCM format handed to android.media.AudioRecord.
 */
public final class RecorderConfig {

    private RecorderConfig() {
    }

    /** audioSource (MediaRecorder.AudioSource), encoding (AudioFormat.ENCODING_*), channelMask (AudioFormat.CHANNEL_IN_*), sampleRate in Hz. */
    public static class PcmFormat {
        public final int audioSource;
        public final int encoding;
        public final int channelMask;
        public final int sampleRate;

        public PcmFormat(int audioSource, int encoding, int channelMask, int sampleRate) {
            this.audioSource = audioSource;
            this.encoding = encoding;
            this.channelMask = channelMask;
            this.sampleRate = sampleRate;
        }

        public int channels() {
            return Integer.bitCount(channelMask);
        }

        public int bitsPerSample() {
            return encoding == android.media.AudioFormat.ENCODING_PCM_8BIT ? 8 : 16;
        }
    }
}
