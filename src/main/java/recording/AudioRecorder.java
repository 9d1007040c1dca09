/*
 * Records PCM from AudioRecord on a worker thread into a WAV file. startRecording sizes the buffer
 * and starts the thread, which writes a blank header, appends each chunk it reads and passes a
 * copy to the listener. stopRecording clears the running flag, waits for the thread and rethrows
 * any IOException it stored. The header is filled in last, once the data length is known.
 */
package recording;

import android.annotation.SuppressLint;
import android.media.AudioRecord;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;

import cc.prinoza.starcrowd.audioplayer.recorder.AudioBuffer;
import cc.prinoza.starcrowd.audioplayer.recorder.RecorderFactory;

/**
 * Reads the microphone on its own thread into a WAV file, handing each chunk to the listener;
 * stopRecording ends the thread and completes the WAV header.
 */
public class AudioRecorder {
    private final RecorderFactory.Params params;
    private final File file;
    private volatile boolean running;
    private Thread thread;
    private IOException failure;

    AudioRecorder(RecorderFactory.Params params, File file) {
        this.params = params;
        this.file = file;
    }

    @SuppressLint("MissingPermission")
    public void startRecording() {
        RecorderConfig.PcmFormat format = params.settings.format();
        // The buffer is at least 2048 bytes; for 16-bit samples the short array below holds half
        // as many entries, so 2048 bytes give 1024 samples.
        int size = Math.max(AudioRecord.getMinBufferSize(format.sampleRate, format.channelMask, format.encoding), 2048);
        AudioRecord record = new AudioRecord(format.audioSource, format.sampleRate, format.channelMask, format.encoding, size);
        running = true;
        thread = new Thread(() -> {
            try (RandomAccessFile out = new RandomAccessFile(file, "rw")) {
                out.setLength(0);
                // 44 zero bytes reserve the header's place; they are overwritten after the loop.
                out.write(new byte[44]);
                record.startRecording();
                short[] samples = new short[size / 2];
                long dataBytes = 0;
                while (running) {
                    int n = record.read(samples, 0, samples.length);
                    // A negative count is an AudioRecord error code; the loop ends, but the header
                    // is still written for the data read so far.
                    if (n < 0) {
                        failure = new IOException("AudioRecord.read returned " + n);
                        break;
                    }
                    if (n == 0) {
                        continue;
                    }
                    byte[] bytes = new AudioBuffer(samples, n).toPcmBytes();
                    out.write(bytes);
                    dataBytes += bytes.length;
                    if (params.listener != null) {
                        // The listener gets a copy because samples is refilled on the next read.
                        params.listener.onChunk(new AudioBuffer(samples.clone(), n));
                    }
                }
                out.seek(0);
                out.write(wavHeader(format, dataBytes));
            } catch (IOException e) {
                failure = e;
            } finally {
                record.stop();
                record.release();
            }
        }, "AudioRecorder");
        thread.start();
    }

    public void stopRecording() throws IOException {
        running = false;
        if (thread != null) {
            try {
                thread.join();
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        if (failure != null) {
            // join makes the worker's write to failure visible here.
            throw failure;
        }
    }

    static byte[] wavHeader(RecorderConfig.PcmFormat f, long dataBytes) {
        int channels = f.channels();
        int bits = f.bitsPerSample();
        // For example, 16000 Hz mono 16-bit gives a byteRate of 32000 and a block align of 2.
        int byteRate = f.sampleRate * channels * bits / 8;
        java.nio.ByteBuffer b = java.nio.ByteBuffer.allocate(44).order(java.nio.ByteOrder.LITTLE_ENDIAN);
        b.put("RIFF".getBytes()).putInt((int) (36 + dataBytes)).put("WAVE".getBytes());
        b.put("fmt ".getBytes()).putInt(16).putShort((short) 1).putShort((short) channels)
                .putInt(f.sampleRate).putInt(byteRate).putShort((short) (channels * bits / 8)).putShort((short) bits);
        b.put("data".getBytes()).putInt((int) dataBytes);
        return b.array();
    }
}
