/*
 * Collects PCM bytes pushed by SimpleAudioUtil through onAudioData into one FIFO queue, and hands
 * them out in arrival order to callers of getAudioData. startAudioDataListener creates the capture
 * object and starts it. stopAudioDataListener and release run the same teardown: they quit the
 * handler thread and stop capture. The capture thread fills the queue while another thread drains
 * it, so both sides lock synchronizedLock.
 */
package com.dradenor.zms.oral;

import android.os.Handler;
import android.os.HandlerThread;

import java.util.LinkedList;
import java.util.Queue;

public class AudioDeviceRecordPresenter implements AudioDataCallBack{

    private SimpleAudioUtil audioUtil;

    private Handler recordHandler = null;
    private HandlerThread recorderThread = null;
    private final Object synchronizedLock = new Object();

    /**
     * Holds one boxed element per byte and keeps growing until getAudioData drains it.
     */
    private Queue<Byte> audioqueue= new LinkedList<Byte>();


    public byte[] getAudioData(){
        synchronized (synchronizedLock){
            // Size is read once under the lock, so the result holds exactly the bytes queued at
            // that moment. An empty queue yields a zero-length array.
            int size = audioqueue.size();
            byte[] result = new byte[size];
            for(int i=0; i<size; i++){
                result[i] = audioqueue.poll().byteValue();
            }
            return result;
        }
    }

    @Override
    public void onAudioData(byte[] data, int audioFormat, int channelConfig, int sampleRate) {
        synchronized (synchronizedLock){
            // Bytes are appended in order, so consecutive buffers join into one continuous stream.
            for(byte b: data){
                audioqueue.offer(b);
            }
        }

    }

    @Override
    public void onRecordError(String error) {

    }

    public void release(){
        if (recordHandler != null) {
            recordHandler.getLooper().quitSafely();
            recordHandler = null;
            recorderThread = null;
        }
        if (audioUtil !=null){
            audioUtil.stopRecording();
            audioUtil = null;
        }
    }

    public void startAudioDataListener(final int sampleRate, final int numberOfChannels){
        if (recordHandler == null){
            recorderThread = new HandlerThread("translate_audio_data");
            recorderThread.start();
            recordHandler = new Handler(recorderThread.getLooper());
        }
        // If initRecording fails, audioUtil stays set but unstarted, so later calls do nothing
        // until a stop or release clears it.
        if (audioUtil == null) {
            audioUtil = new SimpleAudioUtil(this);
            int iRet = audioUtil.initRecording(sampleRate, numberOfChannels);
            if (iRet <= 0) {
                return;
            }
            audioUtil.startRecording();
        }
    }

    public void stopAudioDataListener(){
        if (recordHandler != null){
            recordHandler.getLooper().quitSafely();
            recordHandler = null;
            recorderThread = null;
        }
        if (audioUtil != null){
            audioUtil.stopRecording();
            audioUtil = null;
        }
    }

}
