/*
 * Exposes a process-wide recording engine whose public calls each queue work on one single-thread
 * executor, so native preview, recording and teardown calls run one at a time in submission order.
 * getInstance builds the singleton once, setting up the native JVM hook and creating the native
 * media engine. initRecorderSDK must run before startRecord or stopRecord do anything. It wraps
 * the callback, creates a fresh AudioDeviceRecordPresenter, and hands both with the config to the
 * native layer. releaseRecorderSDK clears that state so init can run again. nativePrintLog is the
 * shared logger the other classes here call.
 */
package com.dradenor.zms.oral;

import android.content.Context;
import android.view.Surface;

import com.dradenor.zms.utils.ZmsUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

public class ZybRecordEngine implements IZybRecordEngine
{

    /**
     * Plain settings passed by reference to nativeInitRecorderSDK. Defaults are 1280x720 video at
     * 15 fps and 48000 Hz mono audio.
     */
    public static class RecorderConfig{
        public String filepath = "";
        /*偏好*/
        //尺寸 分辨率
        public int videoWidth = 1280;
        public int videoHeight = 720;
        public int videoFps = 15;

        public int audioSamplerate = 48000;
        public int audioChannels = 1;

        public String lessonid = "1";
        public String uid = "1";
        public String logPath = "/data/user/0/com.syronix.airclass/files/zms_oral_record";
    }

    private static final String TAG = "ZybRecordEngine:";

    /**
     * Static and volatile, so the JVM hook is set up at most once per process.
     */
    private static volatile boolean isInitJVM = false;
    private Context context;

    /**
     * Read and written only inside executor tasks, so the single worker thread sees every change
     * in order without locking.
     */
    private boolean hasInit = false;
    private static volatile ZybRecordEngine engineInstance = null;
    private ZybRecordEngineCallBack recordEnginecallBack;
    private AudioDeviceRecordPresenter audioDeviceRecordPresenter;

    private final ScheduledExecutorService executorService;

    static {
        if (ZmsUtils.use_new_sdk) {
            System.loadLibrary("zms_engine_jni_new");
        } else {
            System.loadLibrary("zms_engine_jni");
        }
    }

    private ZybRecordEngine(Context context){

        executorService = Executors.newSingleThreadScheduledExecutor();
        //jvm初始化，全局调用一次
        if (!isInitJVM) {
            synchronized(ZybRecordEngine.class) {
                // Checked again under the class lock so that racing constructors call
                // nativeInitJVM only once.
                if (!isInitJVM && context != null) {
                    nativeInitJVM(context.getApplicationContext());
                    isInitJVM = true;
                }
            }
        }

        nativeCreateMediaEngine();
        this.context = context.getApplicationContext();
    }

    public static ZybRecordEngine getInstance(Context context){
        if (engineInstance == null) {
            synchronized(ZybRecordEngine.class) {
                // A null context on the first call leaves the instance unset, so getInstance
                // returns null until it is called with a context.
                if (engineInstance == null && context != null) {
                    engineInstance = new ZybRecordEngine(context);
                    AppUtils.registBasicAPPInfo(context);
                }
            }
        }

        return engineInstance;
    }

    @Override
    public boolean initRecorderSDK(final RecorderConfig config, final IZybRecordEngineCallBack callback)
    {
        // Work runs asynchronously and the method returns true at once, whether or not this call
        // ends up initializing.
        executorService.execute(() -> {
            if(!hasInit) {
                hasInit = true;

                // An empty lesson id is replaced with "1", matching the config default.
                if ("".equals(config.lessonid))
                    config.lessonid = "1";

                if (recordEnginecallBack != null) {
                    recordEnginecallBack = null;
                }
                recordEnginecallBack = new ZybRecordEngineCallBack(callback);

               // Any earlier presenter is released first, so its capture thread and recorder are
               // stopped before a new one replaces it.
               if (audioDeviceRecordPresenter != null){
                    audioDeviceRecordPresenter.release();
                    audioDeviceRecordPresenter = null;
                }
                audioDeviceRecordPresenter = new AudioDeviceRecordPresenter();
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMddHHmmss");
                // The output path is the configured directory plus "/recorder-", a 14-digit local
                // timestamp and ".mp4".
                nativeInitRecorderSDK(config.filepath+"/recorder-"+simpleDateFormat.format(new Date())+".mp4", config, recordEnginecallBack, audioDeviceRecordPresenter);

                nativePrintLog(AppUtils.getBasicInfo().toString());
                nativePrintLog(TAG + "uid: " + config.uid + " lessonid: " + config.lessonid+ " logpath: " + config.logPath);
            }else
                nativePrintLog(TAG+"already initiation！");

        });

        return true;
    }

    @Override
    public void releaseRecorderSDK() {
        nativePrintLog(TAG+"releaseRecorderSDK begin!");
        executorService.execute(() -> {
            nativePrintLog(TAG+"releaseRecorderSDK begin! ----> internal begin");
            // Cleared first, so startRecord and stopRecord tasks queued after this do nothing
            // until the next init.
            hasInit = false;
            if (audioDeviceRecordPresenter != null) {
                audioDeviceRecordPresenter.release();
                audioDeviceRecordPresenter = null;
            }
            nativeReleaseRecorderSDK();
        });
    }

    @Override
    public void startPreview(final Surface surface, final IZybRecordEngineCallBack callback) {
        nativePrintLog(TAG+"startPreview begin!");
        // Preview tasks do not check hasInit, so they reach native code whether or not init has
        // run.
        executorService.execute(() -> {
            nativePrintLog(TAG+"startPreview begin! ----> internal begin");
            nativeStartPreview(surface);
            nativePrintLog(TAG+"startPreview end! <---- internal end");
        });
    }

    @Override
    public void startRecord(final IZybRecordEngineCallBack callback) {
        nativePrintLog(TAG+"startRecord begin!");
        executorService.execute(() -> {
            // Checked inside the task, so an init queued earlier on the same executor counts even
            // if it had not yet run when this was called.
            if(!hasInit){
                nativePrintLog(TAG+"no initiation！");
                return;
            }
            nativePrintLog(TAG + "startRecord begin! ----> internal begin");
            nativeStartRecord();
            nativePrintLog(TAG + "startRecord end! <---- internal end");
        });
    }

    @Override
    public void stopPreview() {
        nativePrintLog(TAG+"stopPreview begin!");
        executorService.execute(() -> {
            nativePrintLog(TAG+"stopPreview begin! ----> internal begin");
            nativeStopPreview();
            nativePrintLog(TAG+"stopPreview end! <---- internal end");
        });
    }

    @Override
    public void stopRecord(final IZybRecordEngineCallBack callback) {
        nativePrintLog(TAG+"stopRecord begin!");
        executorService.execute(() -> {
            if(!hasInit){
                nativePrintLog(TAG+"no initiation！");
                return;
            }
            nativePrintLog(TAG + "stopRecord begin! ----> internal begin");
            nativeStopRecord();
            nativePrintLog(TAG + "stopRecord end! <---- internal end");
        });
    }

    @Override
    public void switchCamera() {
        nativePrintLog(TAG+"switch camera!");
        executorService.execute(() -> {
            nativePrintLog(TAG+"switch camera! ----> internal begin");
            nativeSwitchCamera();
            nativePrintLog(TAG+"switch camera! ----> internal end");
        });
    }


    private static native void nativeCreateMediaEngine();
    private static native void nativeInitJVM(Context c);
    private static native void nativeInitRecorderSDK(String filepath, RecorderConfig config, IZybRecordEngineCallBack callback, AudioDeviceRecordPresenter presenter);
    public static native void  nativePrintLog(String content);
    private static native void nativeReleaseRecorderSDK();
    private static native void nativeStartPreview(Surface surface);
    private static native void nativeStartRecord();
    private static native void nativeStopRecord();
    private static native void nativeStopPreview();
    private static native void nativeSwitchCamera();
}
