/*
 * Opens a camera on a new thread for each request and reports the outcome through a callback. The
 * one Camera it holds is shared state guarded by the instance lock: opening first releases the
 * previous camera, so at most one stays open.
 */
package cc.prinoza.starcrowd.common.camera.core;

import android.app.Activity;
import android.hardware.Camera;

/**
 * Opens the back camera on a worker thread and hands the result on; the one camera it opened is
 * released through it.
 */
public class CameraOpener {
    private static final CameraOpener INSTANCE = new CameraOpener();
    /**
     * Guarded by this instance's lock; null before any open and after release.
     */
    private Camera camera;

    public static CameraOpener getInstance() {
        return INSTANCE;
    }

    public interface Callback {
        void onResult(Result result);
    }

    public static class Result {
        public Camera camera;
        /**
         * Stays -1 when no camera faces the requested way.
         */
        public int cameraId = -1;
        /** 0 opened, 1 no back camera, 2 open failed. */
        public int errorCode;

        public String describeError(int code) {
            switch (code) {
                case 0:
                    return "ok";
                case 1:
                    return "no back camera";
                default:
                    return "camera open failed";
            }
        }
    }

    /** front: open the front camera instead of the back one. */
    public void openCamera(Activity activity, Callback callback, boolean front) {
        // The callback runs on this worker thread, not the main thread.
        new Thread(() -> {
            Result result = new Result();
            int facing = front ? Camera.CameraInfo.CAMERA_FACING_FRONT : Camera.CameraInfo.CAMERA_FACING_BACK;
            Camera.CameraInfo info = new Camera.CameraInfo();
            // The first camera facing the requested way is chosen; for example, with back at 0 and
            // front at 1, front gives 1.
            for (int i = 0; i < Camera.getNumberOfCameras(); i++) {
                Camera.getCameraInfo(i, info);
                if (info.facing == facing) {
                    result.cameraId = i;
                    break;
                }
            }
            if (result.cameraId < 0) {
                result.errorCode = 1;
            } else {
                try {
                    synchronized (this) {
                        // Releasing under the same lock keeps two opens from leaving two cameras
                        // held.
                        release();
                        camera = Camera.open(result.cameraId);
                        result.camera = camera;
                    }
                } catch (RuntimeException e) {
                    // cameraId stays set, so a caller can see which camera failed to open.
                    result.errorCode = 2;
                }
            }
            callback.onResult(result);
        }, "CameraOpener").start();
    }

    public synchronized boolean isReleased() {
        // Also true before any camera was opened.
        return camera == null;
    }

    public synchronized void release() {
        if (camera != null) {
            camera.release();
            camera = null;
        }
    }
}
