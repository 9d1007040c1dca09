package cc.prinoza.starcrowd.audioplayer.recorder;

/**
 * One chunk of 16-bit samples read from the microphone; only the first validLength are filled.
 */
public class AudioBuffer {
    public final short[] samples;
    public final int validLength;

    public AudioBuffer(short[] samples, int validLength) {
        this.samples = samples;
        this.validLength = validLength;
    }

    /** The filled samples as 16-bit little-endian PCM bytes, as a WAV file or a recognizer stream takes them. */
    public byte[] toPcmBytes() {
        byte[] bytes = new byte[validLength * 2];
        for (int i = 0; i < validLength; i++) {
            bytes[2 * i] = (byte) samples[i];
            bytes[2 * i + 1] = (byte) (samples[i] >> 8);
        }
        return bytes;
    }

    /** Loudness of the chunk: 10 * log10 of the mean square sample, 0 for silence. */
    public double getDecibel() {
        if (validLength <= 0) {
            return 0;
        }
        long sum = 0;
        for (int i = 0; i < validLength; i++) {
            sum += samples[i] * samples[i];
        }
        double mean = (double) sum / validLength;
        return mean <= 0 ? 0 : 10 * Math.log10(mean);
    }
}
