/*
 * Recorder contract: init with a config and callback, start or stop camera preview on a Surface,
 * start or stop recording, switch camera, release.
 */
package com.dradenor.zms.oral;

import android.view.Surface;

/**
 * Desc: 音视频录制引擎
 */
public interface IZybRecordEngine {
    boolean initRecorderSDK(ZybRecordEngine.RecorderConfig config, IZybRecordEngineCallBack callback);

    void releaseRecorderSDK();

    void startPreview(Surface surface, IZybRecordEngineCallBack callback);

    void startRecord(IZybRecordEngineCallBack callback);

    void stopPreview();

    void stopRecord(IZybRecordEngineCallBack callback);

    void switchCamera();
}
