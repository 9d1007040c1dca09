package camerasize;

import android.graphics.Point;
import android.hardware.Camera;

/**
 * Picks the camera's preview and picture sizes.
 */
public interface SizeChooser {

    Camera.Size choosePreviewSize(Camera.Parameters parameters, Point realSize);

    Camera.Size choosePictureSize(Camera.Parameters parameters, Camera.Size previewSize);
}
