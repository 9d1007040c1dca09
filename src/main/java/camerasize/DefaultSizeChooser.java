package camerasize;

import android.graphics.Point;
import android.hardware.Camera;

import java.util.List;

/**
 * The preview size whose shape is nearest the view's (the view is portrait, camera sizes are
 * landscape), the largest among equals; the picture size whose shape is nearest the preview's,
 * again the largest.
 */
public class DefaultSizeChooser implements SizeChooser {

    @Override
    public Camera.Size choosePreviewSize(Camera.Parameters parameters, Point realSize) {
        float ratio = realSize.x == 0 ? 0 : (float) Math.max(realSize.x, realSize.y) / Math.min(realSize.x, realSize.y);
        return nearest(parameters.getSupportedPreviewSizes(), ratio);
    }

    @Override
    public Camera.Size choosePictureSize(Camera.Parameters parameters, Camera.Size previewSize) {
        return nearest(parameters.getSupportedPictureSizes(), (float) previewSize.width / previewSize.height);
    }

    private static Camera.Size nearest(List<Camera.Size> sizes, float ratio) {
        Camera.Size best = null;
        float bestDiff = Float.MAX_VALUE;
        for (Camera.Size s : sizes) {
            float diff = Math.abs((float) s.width / s.height - ratio);
            if (best == null || diff < bestDiff - 0.01f
                    || (Math.abs(diff - bestDiff) <= 0.01f && s.width * s.height > best.width * best.height)) {
                best = s;
                bestDiff = diff;
            }
        }
        return best;
    }
}
