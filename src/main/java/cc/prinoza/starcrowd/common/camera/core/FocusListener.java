/*
 * Callback for focus requests at coordinates, their outcome and cancellation.
 */
package cc.prinoza.starcrowd.common.camera.core;

public interface FocusListener {
    void onFocusRequested(float x, float y, boolean showUI);
    void onFocusResult(boolean success, float x, float y);
    void onFocusCancel();
}
