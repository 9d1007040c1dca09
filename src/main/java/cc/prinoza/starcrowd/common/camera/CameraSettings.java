/*
 * Keeps camera sizing state in shared static fields and wraps Camera.Parameters queries.
 * getScreenPoint records the usable screen area. choosePreviewSize and choosePictureSize delegate
 * to a DefaultSizeChooser and store the chosen sizes with width and height swapped.
 * choosePictureSize then logs and reports all three sizes, so choosePreviewSize must run first for
 * the reported preview size to be current.
 */
package cc.prinoza.starcrowd.common.camera;

import android.app.Activity;
import android.content.Context;
import android.graphics.Point;
import android.hardware.Camera;

import cc.prinoza.starcrowd.R;
import java.util.List;

import camerasize.DefaultSizeChooser;
import camerasize.SizeChooser;
import display.DensityUtils;
import display.DisplayUtils;
import logging.Logger;
import stats.StatsTracker;

public class CameraSettings {

    private static Logger LOGGER = Logger.getLogger("CameraSetting");

    /**
     * 屏幕尺寸
     */
    public static Point screenSize = new Point();

    /**
     * 加上左右边缘距离后的屏幕尺寸
     */
    public static Point previewSizeWithPadding = new Point();

    /**
     * 预览尺寸
     */
    private static Point previewSize = new Point();
    /**
     * 拍照尺寸
     */
    private static Point pictureSize = new Point();

    /**
     * 预览边缘距离
     */
    public static int previewPadding = DensityUtils.dp2px(5.0F);
    /**
     * size选择算法
     */
    private static SizeChooser sizeChooser = new DefaultSizeChooser();


    public static int cameraMode = 1;

    private static boolean initialized = false;


    public static int zoomLevel = 0;

    private static int lastState = 0;

    private static boolean pendingUpdate = false;

    /**
     * Height comes from the decor view's measured height, so it is only meaningful after layout.
     * The returned point is the padded size, while screenSize keeps the unpadded one.
     */
    public static Point getScreenPoint(Context context, int cameraMode) {
        Activity activity = (Activity) context;
        Point point = DisplayUtils.getScreenSize(activity);
        // For any mode other than 7 the bottom bar height is subtracted. For example, a measured
        // height of 2000 px with a 300 px bar gives 1700.
        if (cameraMode != 7) {
            point.y = (int) (activity.getWindow().getDecorView().getMeasuredHeight() - context.getResources().getDimension(R.dimen.camera_bottom_bar_height));
        } else {
            point.y = activity.getWindow().getDecorView().getMeasuredHeight();
        }
        screenSize.set(point.x, point.y);
        // Padding is added on both sides: a width of 1080 with 15 px padding returns 1110.
        point.x += previewPadding * 2;
        previewSizeWithPadding.set(point.x, point.y);
        return point;
    }

    public static Camera.Size choosePictureSize(Camera.Parameters parameters, Camera.Size previewSize){
        Camera.Size pictureSize = sizeChooser.choosePictureSize(parameters, previewSize);

        // Stored height first, so x holds the chosen size's height. The returned Camera.Size is
        // left as the chooser gave it.
        CameraSettings.pictureSize.set(pictureSize.height, pictureSize.width);
        // The preview size here is whatever the last choosePreviewSize call stored, or 0/0 if none
        // has run.
        LOGGER.d("screenSize===>" + CameraSettings.screenSize.x + "/" + CameraSettings.screenSize.y +
           "===previewSize==>" + CameraSettings.previewSize.x + "/" + CameraSettings.previewSize.y +
           "====pictureSize====>" + CameraSettings.pictureSize.x + "/" + CameraSettings.pictureSize.y);

        StatsTracker.instance.trackEvent("CameraSizeChoose",
                "screenSize", CameraSettings.screenSize.x + "/" + CameraSettings.screenSize.y,
                "previewSize", CameraSettings.previewSize.x + "/" + CameraSettings.previewSize.y,
                "pictureSize", CameraSettings.pictureSize.x + "/" + CameraSettings.pictureSize.y);

        return pictureSize;
    }

    public static Camera.Size choosePreviewSize(Camera.Parameters parameters, Point realSize) {
        Camera.Size previewSize = sizeChooser.choosePreviewSize(parameters, realSize);
        CameraSettings.previewSize.set(previewSize.height, previewSize.width);
        return previewSize;
    }

    /**
     * Returns 0 when zoom is unsupported, which callers can treat as no zoom steps.
     */
    public static int getMaxZoom(Camera.Parameters parameters) {
        return supportsZoom(parameters) ? parameters.getMaxZoom() : 0;
    }

    /**
     * Returns null when zoom is unsupported or when reading the ratios throws
     * NumberFormatException, so callers must check for null.
     */
    public static List<Integer> getZoomRatios(Camera.Parameters parameters) {
        List<Integer> zoomRatios = null;
        if(supportsZoom(parameters)) {
            try {
                zoomRatios = parameters.getZoomRatios();
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }

        return zoomRatios;
    }

    /**
     * Returns false for null parameters or when no focus mode list is reported.
     */
    public static boolean supportsContinuousFocus(Camera.Parameters parameters) {
        if(parameters != null) {
            List<String> supportedFocusModes = parameters.getSupportedFocusModes();
            if(supportedFocusModes != null) {
                return supportedFocusModes.contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
            }
        }

        return false;
    }

    public static boolean isPhotoMode() {
        return cameraMode == 2;
    }

    /**
     * Unlike supportsContinuousFocus, this requires non-null parameters, and getMaxZoom and
     * getZoomRatios inherit that requirement.
     */
    public static boolean supportsZoom(Camera.Parameters parameters) {
        return parameters.isZoomSupported();
    }
}
