// Stand-in for the Microsoft Speech SDK (helper of the recognizer and synthesizer stand-ins): reads
// the 16-bit PCM of a WAV file and turns it into the 16 kHz mono PCM that pocketsphinx's en-us
// model expects (channels averaged, windowed-sinc resampling).
package com.microsoft.cognitiveservices.speech;

import java.io.File;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.file.Files;

final class WavPcm {
    static final int RATE = 16000;

    final int sampleRate;
    final int channels;
    final byte[] data;

    private WavPcm(int sampleRate, int channels, byte[] data) {
        this.sampleRate = sampleRate;
        this.channels = channels;
        this.data = data;
    }

    static WavPcm read(File file) throws IOException {
        ByteBuffer b = ByteBuffer.wrap(Files.readAllBytes(file.toPath())).order(ByteOrder.LITTLE_ENDIAN);
        if (b.limit() < 12 || b.getInt(0) != 0x46464952 || b.getInt(8) != 0x45564157) {
            throw new IOException("not a RIFF/WAVE file: " + file);
        }
        int format = -1, channels = 0, rate = 0, bits = 0;
        for (int pos = 12; pos + 8 <= b.limit(); ) {
            int id = b.getInt(pos);
            int size = (int) Math.min(b.getInt(pos + 4) & 0xffffffffL, b.limit() - pos - 8);
            if (id == 0x20746d66 && size >= 16) { // "fmt "
                format = b.getShort(pos + 8) & 0xffff;
                channels = b.getShort(pos + 10);
                rate = b.getInt(pos + 12);
                bits = b.getShort(pos + 22);
            } else if (id == 0x61746164) { // "data"
                if ((format != 1 && format != 0xfffe) || bits != 16 || channels < 1 || rate <= 0) {
                    throw new IOException("unsupported WAV format " + format + ", " + bits + " bit, "
                            + channels + " channel(s), " + rate + " Hz: " + file);
                }
                byte[] data = new byte[size - size % (2 * channels)];
                b.position(pos + 8);
                b.get(data);
                return new WavPcm(rate, channels, data);
            }
            pos += 8 + size + (size & 1);
        }
        throw new IOException("no audio data in WAV file: " + file);
    }

    /** Duration in 100-ns ticks. */
    long durationTicks() {
        return data.length / (2L * channels) * 10_000_000L / sampleRate;
    }

    byte[] toPcm16kMono() {
        ByteBuffer in = ByteBuffer.wrap(data).order(ByteOrder.LITTLE_ENDIAN);
        int n = data.length / (2 * channels);
        double[] mono = new double[n];
        for (int i = 0; i < n; i++) {
            double sum = 0;
            for (int c = 0; c < channels; c++) sum += in.getShort((i * channels + c) * 2);
            mono[i] = sum / channels;
        }
        double step = (double) sampleRate / RATE;
        double cutoff = 0.45 / Math.max(1, step);
        int half = (int) Math.ceil(16 * Math.max(1, step));
        int m = (int) (n / step);
        ByteBuffer out = ByteBuffer.allocate(m * 2).order(ByteOrder.LITTLE_ENDIAN);
        for (int i = 0; i < m; i++) {
            double x = i * step, s;
            int j = (int) x;
            if (sampleRate == RATE) {
                s = mono[i];
            } else {
                s = 0;
                for (int k = Math.max(0, j - half + 1); k <= j + half && k < n; k++) {
                    double t = x - k;
                    double sinc = t == 0 ? 2 * cutoff : Math.sin(2 * Math.PI * cutoff * t) / (Math.PI * t);
                    s += mono[k] * sinc * (0.5 + 0.5 * Math.cos(Math.PI * t / half));
                }
            }
            out.putShort((short) Math.max(-32768, Math.min(32767, Math.round(s))));
        }
        return out.array();
    }

    /** A WAV header for endless 16 kHz mono PCM, for a reader that takes the audio from a pipe. */
    static byte[] streamHeader() {
        ByteBuffer h = ByteBuffer.allocate(44).order(ByteOrder.LITTLE_ENDIAN);
        h.putInt(0x46464952).putInt(Integer.MAX_VALUE).putInt(0x45564157);
        h.putInt(0x20746d66).putInt(16).putShort((short) 1).putShort((short) 1)
                .putInt(RATE).putInt(RATE * 2).putShort((short) 2).putShort((short) 16);
        h.putInt(0x61746164).putInt(Integer.MAX_VALUE - 36);
        return h.array();
    }
}
