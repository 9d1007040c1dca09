package cc.prinoza.starcrowd.common.camera.core;

import cc.prinoza.starcrowd.common.camera.view.CameraPreview;

/**
 * Photo callbacks: start, saved with its filename, or a TakePicErr.
 */
public interface PhotoListener {
    void onPhotoSaved(String filename);
    void onPhotoStart();
    void onPhotoError(CameraPreview.TakePicErr err);
}
