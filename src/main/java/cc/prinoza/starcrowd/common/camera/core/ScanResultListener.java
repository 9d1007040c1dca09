/*
 * Callback delivering one decoded ZXing Result from a scan.
 */
package cc.prinoza.starcrowd.common.camera.core;

public interface ScanResultListener {
    void onScanResult(com.google.zxing.Result strResult);
}
