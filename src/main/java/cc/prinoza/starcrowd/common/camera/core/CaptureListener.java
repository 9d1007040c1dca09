/*
 * Callback for capture start, stop, error text and flash availability.
 */
package cc.prinoza.starcrowd.common.camera.core;

public interface CaptureListener {
    void onStop();
    void onStart();
    void onError(String s);
    void onFlashChanged(boolean hasFlash);
}
