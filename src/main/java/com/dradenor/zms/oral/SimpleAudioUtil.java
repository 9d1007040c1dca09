/*
 * Captures 16-bit PCM from the microphone with AudioRecord and pushes each full 10 ms buffer to an
 * AudioDataCallBack from a dedicated thread. The caller must first run initRecording, which sizes
 * the shared direct ByteBuffer and creates the AudioRecord. Next comes startRecording, which
 * starts capture and launches AudioThread. stopRecording signals that thread, joins it and only
 * then releases the recorder. The thread reads into the shared buffer, copies out each full read,
 * optionally amplifies it, and logs a level from doublecalculateVolume about once a second.
 * Failures are logged through the engine's native logger and reported through onRecordError.
 */
package com.dradenor.zms.oral;

import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.os.Process;

import java.nio.ByteBuffer;
import java.util.Arrays;

class SimpleAudioUtil {

    private static final String TAG = "SimpleAudioUtil:";

    // 100 buffers per second, 10 ms each.
    private static final int BUFFERS_PER_SECOND = 100;
    private static final int BITS_PER_SAMPLE = 16;
    private static final int BUFFER_SIZE_FACTOR = 2;
    private static final int CALLBACK_BUFFER_SIZE_MS = 10;
    private static final long AUDIO_RECORD_THREAD_JOIN_TIMEOUT_MS = 2000;
    private static final int DEFAULT_AUDIO_SOURCE = MediaRecorder.AudioSource.VOICE_COMMUNICATION;

    private final int audioSource;
    private AudioDataCallBack audioDataCallBack;
    private ByteBuffer audioData;
    private AudioThread audioThread;

    private AudioRecord audioRecord = null;
    /**
     * Counts forwarded buffers between level log lines. Only the capture thread touches it.
     */
    private int count = 0;

    SimpleAudioUtil(AudioDataCallBack audioDataCallBack) {
        this.audioSource = DEFAULT_AUDIO_SOURCE;
        this.audioDataCallBack = audioDataCallBack;
    }

    /*
     * 计算分贝值
     * @param buffer 音频数据
     */
    private double doublecalculateVolume(byte[] buffer) {
        double ret = 0.0;
        // Reads little-endian 16-bit samples two bytes at a time, so it expects an even buffer
        // length because each step reads buffer[i + 1].
        for (int i = 0; i < buffer.length; i += 2) {
            int x1 = (buffer[i] & 0xff) + ((buffer[i + 1] & 0xff) << 8);

            // Values at or above 0x8000 are negative samples in two's complement. Subtracting from
            // 0xffff folds them to a magnitude, e.g. 0xfffe (-2) becomes 1.
            if (x1 >= 0x8000) {
                x1 = 0xffff - x1;
            }
            ret += Math.abs(x1);
        }

        // The sum is divided by the byte count and then by 2, and the result is mapped through
        // 10*log10(1 + x), so an all-zero buffer gives 0.
        ret = ret / buffer.length / 2;
        return 10 * Math.log10(1 + ret);
    }

    private void releaseAudioSource() {
        ZybRecordEngine.nativePrintLog(TAG+"releaseAudioResources");
        if (audioRecord != null) {
            audioRecord.release();
            audioRecord = null;
        }
    }

    private int channelCountToConfiguration(int channels){
        // Any count other than 1 maps to stereo.
        return (channels == 1 ? AudioFormat.CHANNEL_IN_MONO
                : AudioFormat.CHANNEL_IN_STEREO);
    }

    // 增益
    public void amplifyPCMData(byte[] pcmData, int samplesRead, byte[] resultPCMData, float volume){
        // samplesRead is used as a byte count: i steps 2 bytes per sample and writes positions i
        // and i + 1 of resultPCMData.
        for (int i = 0; i < samplesRead; i += 2) {
            short sh = getShort(pcmData, i);
            short shr = 0;
            float ht = (float) sh * volume;
            // Products outside the 16-bit range are clamped rather than wrapped. With volume 8, a
            // sample of 5000 gives 40000 and is stored as 32767, and -5000 gives -40000 and is
            // stored as -32768.
            if (ht <= 32767F && ht >= -32768F) {
                shr = (short) (ht);
            } else {
                if (ht > 32767F) {
                    shr = (short) (32767);
                } else if (ht < -32768F) {
                    shr = (short) (-32768);
                } else {
                    shr = sh;
                }
            }

            // 按小端序写回低字节和高字节
            resultPCMData[i] = (byte) (shr & 0xFF);
            resultPCMData[i + 1] = (byte) (shr >> 8 & 0xFF);
        }
    }

    private short getShort(byte[] buffer, int offset) {
        // The low byte is masked so it is not sign-extended, while the high byte keeps its sign.
        // For example, bytes 0x00 and 0xff decode to -256.
        return  (short) ((buffer[offset] & 0x00FF) | (buffer[offset + 1] << 8));
    }


    int initRecording(int sampleRate, int channels) {
        // A second init without stopRecording is refused, because releaseAudioSource is the only
        // place that clears audioRecord.
        if (audioRecord != null) {
            ZybRecordEngine.nativePrintLog(TAG+"init record called twice without releaseAudioResources");
            if (audioDataCallBack != null) {
                audioDataCallBack.onRecordError("init record called twice without stopRecording");
            }
            return -1;
        }

        // For 48000 Hz mono this gives 2 bytes per frame and 480 frames per buffer, so audioData
        // holds 960 bytes, or 10 ms of audio. A rate under 100 gives 0 frames, the method returns
        // 0, and AudioDeviceRecordPresenter treats that as failure.
        final int bytesPerFrame = channels * (BITS_PER_SAMPLE / 8);
        final int framesPerBuffer = sampleRate / BUFFERS_PER_SECOND;
        audioData = ByteBuffer.allocateDirect(bytesPerFrame * framesPerBuffer);
        // The capture loop copies out of audioData.array(), so a buffer without an accessible
        // backing array cannot be used.
        if (!audioData.hasArray()) {
            String errorMessage = "ByteBuffer does not have backing array.";
            ZybRecordEngine.nativePrintLog(TAG+errorMessage);
            if (audioDataCallBack != null) {
                audioDataCallBack.onRecordError(errorMessage);
            }
            return -1;
        }
        ZybRecordEngine.nativePrintLog(TAG + "audioData.capacity(): " + audioData.capacity());
        int channelConfig = channelCountToConfiguration(channels);
        int minBufferSize = AudioRecord.getMinBufferSize(sampleRate, channelConfig, AudioFormat.ENCODING_PCM_16BIT);
        if (minBufferSize == AudioRecord.ERROR || minBufferSize == AudioRecord.ERROR_BAD_VALUE) {
            String errorMessage = "AudioRecord.getMinBufferSize failed: " + minBufferSize;
            ZybRecordEngine.nativePrintLog(TAG+errorMessage);
            if (audioDataCallBack != null) {
                audioDataCallBack.onRecordError(errorMessage);
            }
            return -1;
        }
        ZybRecordEngine.nativePrintLog(TAG + "AudioRecord.getMinBufferSize succeed: " + minBufferSize);
        // The recorder's internal buffer is twice the platform minimum, or one callback buffer if
        // that is larger. For example, a minimum of 3840 bytes gives 7680.
        int bufferSizeInBytes = Math.max(BUFFER_SIZE_FACTOR * minBufferSize, audioData.capacity());
        try {
            audioRecord = new AudioRecord(
                    audioSource, sampleRate, channelConfig, AudioFormat.ENCODING_PCM_16BIT, bufferSizeInBytes);
        } catch (IllegalArgumentException e) {
            String errorMessage = "Failed to create a new AudioRecord instance";
            ZybRecordEngine.nativePrintLog(TAG+errorMessage);
            if (audioDataCallBack != null) {
                audioDataCallBack.onRecordError(errorMessage);
            }
            return -1;
        }

        // Returns frames per 10 ms buffer on success and -1 on any failure.
        return framesPerBuffer;
    }

    void startRecording() {
        ZybRecordEngine.nativePrintLog(TAG+"startRecording");
        if (audioRecord == null) {
            ZybRecordEngine.nativePrintLog(TAG+"please init first");
            if (audioDataCallBack != null) {
                audioDataCallBack.onRecordError("please init first");
            }
            return;
        }
        // An existing thread means capture is already active. A second start is reported as an
        // error and leaves that thread running.
        if (audioThread != null) {
            ZybRecordEngine.nativePrintLog(TAG+"audio record has start please stop first");
            if (audioDataCallBack != null) {
                audioDataCallBack.onRecordError("audio record has start please stop first");
            }
            return;
        }

        try {
            audioRecord.startRecording();
        } catch (IllegalStateException e) {
            String errorMessage = "AudioRecord.startRecording failed:" + e.getMessage();
            ZybRecordEngine.nativePrintLog(TAG+errorMessage);
            if (audioDataCallBack != null) {
                audioDataCallBack.onRecordError(errorMessage);
            }
            return;
        }

        // startRecording can return without throwing and still not be recording, so the state is
        // checked before the thread is launched.
        if (audioRecord.getRecordingState() != AudioRecord.RECORDSTATE_RECORDING) {
            String errorMessage = "AudioRecord.startRecording failed - incorrect state :"
                    + audioRecord.getRecordingState();
            ZybRecordEngine.nativePrintLog(TAG+errorMessage);
            if (audioDataCallBack != null) {
                audioDataCallBack.onRecordError(errorMessage);
            }
            return;
        }
        audioThread = new AudioThread("AudioRecordJavaThread");
        audioThread.start();
    }

    void stopRecording() {
        ZybRecordEngine.nativePrintLog(TAG+"stopRecording");
        // With no thread, the recorder is still released, so an instance that was initialized but
        // never started does not keep its AudioRecord.
        if (audioThread == null) {
            String errorMessage ="AudioRecord audiothread is null ";
            ZybRecordEngine.nativePrintLog(TAG+errorMessage);
            if (audioDataCallBack != null) {
                audioDataCallBack.onRecordError(errorMessage);
            }
            releaseAudioSource();
            return;
        }
        // The flag is cleared first, then the join waits up to 2000 ms so the thread's last read
        // and its audioRecord.stop() call can finish before the recorder is released below.
        audioThread.stopThread();
        if (ThreadUtils.joinUninterruptibly(audioThread, AUDIO_RECORD_THREAD_JOIN_TIMEOUT_MS)) {
            ZybRecordEngine.nativePrintLog(TAG+"audio thread join timeout");
        }
        audioThread = null;
        releaseAudioSource();
    }

    /**
     * Runs the read loop. keepAlive is volatile, so a stopThread call from another thread is seen
     * by the loop on its next check.
     */
    private class AudioThread extends Thread {
        private volatile boolean keepAlive = true;

        AudioThread(String name) {
            super(name);
        }

        @Override
        public void run() {
            Process.setThreadPriority(Process.THREAD_PRIORITY_URGENT_AUDIO);
            // This check only logs; the loop still starts.
            if (audioRecord == null || audioRecord.getState() != 3) {
                String errorMessage = audioRecord == null ? "audio record is null" : "audio record state = " + audioRecord.getState();
                ZybRecordEngine.nativePrintLog(TAG+errorMessage);
            }
            while (keepAlive) {
                long bTime = System.currentTimeMillis();
                int bytesRead = audioRecord.read(audioData, audioData.capacity());
                long eTime = System.currentTimeMillis();
                // Each buffer holds 10 ms of audio, so a read taking over 25 ms is logged as slow.
                if(eTime - bTime > 25) {
                    ZybRecordEngine.nativePrintLog(TAG+ "AudioReocrd.read cost:" + (eTime - bTime) + ", bytes:" + bytesRead);
                }

                // Only full buffers are forwarded. Short reads are logged and dropped. Any
                // negative error code ends the loop.
                if (bytesRead == audioData.capacity()) {
                    // audioData is overwritten by the next read, so each callback gets its own
                    // copied array.
                    byte[] rawdata = Arrays.copyOfRange(audioData.array(), audioData.arrayOffset(),
                            audioData.capacity() + audioData.arrayOffset());

                    // On devices whose name matches this string, samples are amplified by a gain
                    // of 8 with clamping before delivery. All other devices get the raw copy.
                    if(AppUtils.device.contains("RedmiK30")) {
                        byte[] resultData = new byte[bytesRead];
                        amplifyPCMData(rawdata, bytesRead, resultData, 8.f);
                        audioDataCallBack.onAudioData(resultData, audioRecord.getAudioFormat(),
                            audioRecord.getChannelConfiguration(), audioRecord.getSampleRate());
                    }else{
                        audioDataCallBack.onAudioData(rawdata, audioRecord.getAudioFormat(),
                            audioRecord.getChannelConfiguration(), audioRecord.getSampleRate());
                    }

                    // count rises from 0 to 100 over 100 buffers and the level is logged on the
                    // next one, so one line is written every 101 full buffers, roughly once a
                    // second.
                    if(count == BUFFERS_PER_SECOND){
                        ZybRecordEngine.nativePrintLog(TAG + "push audio data 100 frame, sound level:" + doublecalculateVolume(rawdata));
                        count = 0;
                    }else
                        count++;

                } else {
                    String errorMessage = "AudioRecord.read failed:" + bytesRead;
                    ZybRecordEngine.nativePrintLog(TAG+errorMessage);
                    // Short but non-negative reads only log, and the loop reads again.
                    if (bytesRead < 0) {
                        keepAlive = false;
                        if (audioDataCallBack != null) {
                            audioDataCallBack.onRecordError(errorMessage);
                        }
                    }
                }
            }

            try {
                // The recorder is stopped here on the capture thread once the loop ends. A state
                // error is only logged.
                if (audioRecord != null) {
                    audioRecord.stop();
                }
            } catch (IllegalStateException e) {
                ZybRecordEngine.nativePrintLog(e+"stop record with illeagl state");
            }
        }

        void stopThread() {
            ZybRecordEngine.nativePrintLog(TAG+"stopThread");
            keepAlive = false;
        }
    }
}
