/*
 * Shows a live preview from the legacy android.hardware.Camera API on a SurfaceView, and runs
 * focus, zoom, flash, low-light detection and still capture on top of it. onResume or resetCamera
 * opens the camera through CameraOpener, which reports back by posting a message to a main-looper
 * handler. attachWithCamera is reached from that message or from surfaceChanged, and it runs only
 * once both the camera and the surface exist. Touch, motion-sensor callbacks, autofocus results, a
 * focus timeout message and takePicture all share the focus state (currentFocusStatus, focusTime,
 * focusFailedNum). A capture can wait for a successful focus first; the JPEG is then written on a
 * TaskUtils worker and the outcome goes back through the handler to the listeners.
 */
package cc.prinoza.starcrowd.common.camera.view;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.ImageFormat;
import android.graphics.Matrix;
import android.graphics.Point;
import android.graphics.Rect;
import android.hardware.Camera;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicYuvToRGB;
import android.renderscript.Type;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import cc.prinoza.starcrowd.base.Config;
import cc.prinoza.starcrowd.base.CustomApplication;
import cc.prinoza.starcrowd.base.EventReporter;
import cc.prinoza.starcrowd.common.camera.CameraSettings;
import cc.prinoza.starcrowd.common.camera.MultiWindowUtils;
import cc.prinoza.starcrowd.common.camera.PhotoId;
import cc.prinoza.starcrowd.common.camera.core.BitmapListener;
import cc.prinoza.starcrowd.common.camera.core.CameraOpener;
import cc.prinoza.starcrowd.common.camera.core.CaptureListener;
import cc.prinoza.starcrowd.common.camera.core.FocusListener;
import cc.prinoza.starcrowd.common.camera.core.LevelListener;
import cc.prinoza.starcrowd.common.camera.core.OrientationSensor;
import cc.prinoza.starcrowd.common.camera.core.PhotoListener;
import cc.prinoza.starcrowd.common.camera.core.ScanResultListener;
import cc.prinoza.starcrowd.ui.SoulTalkHyWebActivity;

import com.baidu.homework.common.work.TaskUtils;
import com.baidu.homework.common.work.Worker;

import com.google.zxing.Result;

import dialog.DialogBuilder;

import dialog.DialogHelper;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import logging.Logger;

import performance.PerformanceTimer;

import permission.PermissionUtil;

import statistics.DebugLog;

import task.OrientationHelper;

import util.DeviceSupport;
import util.FileUtils;

/**
 * Implements the surface, preview-frame, motion, one-shot autofocus and focus-move callbacks
 * itself, so the holder, camera and OrientationSensor are all handed this same instance as their
 * listener.
 */
public class CameraPreview extends SurfaceView implements SurfaceHolder.Callback, Camera.PreviewCallback,
        OrientationSensor.MotionListener, Camera.AutoFocusCallback, Camera.AutoFocusMoveCallback {

    /**
     * Created in attachWithCamera; until then it is null and onTouchEvent skips pinch handling.
     */
    private ScaleGestureDetector scaleGestureDetector = null;

    /**
     * Assigned in the CameraOpener result callback, even when the open failed, and read by handler
     * messages and UI callbacks; volatile so every reader sees the latest reference. closeCamera
     * sets it back to null.
     */
    volatile Camera camera = null;

    private SurfaceHolder surfaceHolder = null;
    OrientationSensor cameraSensor = null;
    static Logger log = Logger.forTag("CameraPreview");
    private Context context = null;
    /**
     * Target file for the next JPEG, set through setPhotoPath; pictureCallback reports noPhotoPath
     * while it is null, and the handler passes it to onPhotoSaved after a successful write.
     */
    String PHOTO_PATH = null;
    // 相机相关
    private String currentFlashMode = Camera.Parameters.FLASH_MODE_OFF;
    /**
     * Becomes continuous-picture only in setCameraParameters, when the driver supports it;
     * attachWithCamera checks this value to turn on continuous focus.
     */
    private String currentFocusMode = Camera.Parameters.FOCUS_MODE_AUTO;
    /**
     * Replaced by the id CameraOpener reports, and used in every getCameraInfo lookup of facing
     * and sensor orientation.
     */
    int CAMERA_ID = Camera.CameraInfo.CAMERA_FACING_BACK;
    Camera.Size pictureSize = null;

    /**
     * Focus states: UNFOCUS lets the next motion stop start a centre focus; FOCUSING is set before
     * each autoFocus call; FOCUSED carries focusTime; FAILED returns to UNFOCUS one second later
     * through MESSAGE_ON_FOCUS_CLEAR.
     */
    private final int FOCUS_STATUS_UNFOCUS = 0;
    private final int FOCUS_STATUS_FOCUSING = 1;
    private final int FOCUS_STATUS_FOCUSED = 2;
    private final int FOCUS_STATUS_FAILED = 3;

    int currentFocusStatus = FOCUS_STATUS_UNFOCUS;
    private Point focusPoint = new Point(0, 0);
    long focusTime = 0;
    /**
     * Lifetime of a finished focus, in milliseconds, as checked by takePicture. For example, a
     * focus that finished 1500 ms before the shutter shoots at once, while one that finished 2500
     * ms before starts a new focus first.
     */
    private final int FOCUS_VALID_TIME = 2 * 1000;
    /**
     * Timeout after each autoFocus call: if the driver has not answered after 6000 ms, the handler
     * calls onAutoFocus(false) itself so the state cannot stay FOCUSING forever.
     */
    private final long MANUL_FOCUS_DELAY = 6 * 1000;

    private int focusFailedNum = 0;
    /**
     * After this many failures in a row, onDeviceDecelerate calls cameraStatusCallback.onStart and
     * resets the count; any successful focus also resets it.
     */
    private int MAX_FOCUS_FAILED_NUM = 3;

    /**
     * True when the driver accepts at least one focus area; only then do touch focus and centre
     * focus send or clear focus areas.
     */
    private boolean isSupportFocusArea = false;
    /**
     * Cleared by setFocus when the driver does not keep a requested focus mode; while false, touch
     * and motion focus do nothing and takePicture shoots without focusing.
     */
    private boolean isSupportAutoFocus = true;
    /**
     * Set in attachWithCamera when continuous-picture mode is active. While it is true, motion
     * callbacks do not touch the focus, takePicture shoots at once, and onAutoFocus switches back
     * to continuous after a touch focus.
     */
    private boolean isSupportContinuousFocus = false;

    /**
     * Zoom state: zoom_factor is an index into zoom_ratios, whose entries are percentages where
     * 100 means 1x, and max_zoom_factor is the highest index. zoom_factor outlives a reopen and
     * setCameraParameters applies it again.
     */
    boolean has_zoom = false;
    private int zoom_factor = 0;
    private int max_zoom_factor = 0;
    private List<Integer> zoom_ratios = null;

    /**
     * Set while more than one pointer is down, so the ACTION_UP that ends a pinch does not trigger
     * touch focus.
     */
    private boolean isMultitouch = false;

    /**
     * Listeners assigned through the public setters near the end of the class.
     */
    FocusListener focusCallback = null;
    PhotoListener takePictureCallback = null;
    CaptureListener cameraStatusCallback = null;
    BitmapListener cameraSearchModeCallback = null;
    LevelListener phoneLevelCallback = null;
    ScanResultListener scanCodeDataListener = null;

    // handler
    private final int MESSAGE_ON_PICTURE_TAKEN = 0;
    /**
     * Message codes for the main-looper handler below, which runs open results, capture results,
     * focus timeouts and clears, the delayed sensor start and the low-light notice.
     */
    private final int MESSAGE_ON_FOCUS_CALLBACK = 1;
    private final int MESSAGE_ON_FOCUS_CLEAR = 2;
    private final int MESSAGE_ON_PICTURE_TAKEN_ERROR = 3;
    private final int MESSAGE_ON_START_SENSOR = 4;
    private final int MESSAGE_ON_CAMERA_OPEN_SUCCESS = 5;
    private final int MESSAGE_ON_CAMERA_OPEN_FAIL = 6;
    private final int MESSAGE_ON_LIGHT_LOW = 7;
    /**
     * Guards against overlapping captures. takePicture sets it; it is cleared on every error path,
     * on a failed focus while waiting to shoot, and after the preview stops for a saved photo.
     */
    boolean isTakingPicture = false;
    /**
     * When true, onAutoFocus shoots as soon as a focus succeeds; takePicture clears it when it
     * shoots at once without waiting.
     */
    private boolean autoFocusTakePic = false;

    /**
     * Display rotation in degrees, set by setCameraOritation; it feeds the touch-to-driver
     * coordinate matrix and the photo-mode JPEG rotation.
     */
    private int displayOritation = 0;

    /**
     * Single preview buffer, sized in attachWithCamera, that every path through onPreviewFrame
     * except a null frame queues again.
     */
    byte[] previewBuffer;
    private Camera.Size previewSize;
    /**
     * JPEG rotation for non-photo mode, kept current by onOrientationChanged unless
     * fixPicturePortraint forces 90.
     */
    private int pictureOritation = 0;

    /**
     * Set and cleared by the surface callbacks; attachWithCamera does nothing while it is false.
     */
    boolean isSurfaceCreated = false;
    /**
     * Limits a swipe to one mode step; it is cleared on ACTION_UP.
     */
    private boolean hasMoveChangedMode;
    private int searchType;
    /**
     * modes holds the selectable values from initModes, and modeType is the current one, passed to
     * CameraSettings.getScreenPoint and to the bitmap listener.
     */
    private int[] modes;
    private int modeType;
    /**
     * Set by a horizontal swipe or by setModeType. The next active preview frame consumes it to
     * deliver one RGBA bitmap. It also stops the ACTION_UP that ends a swipe from focusing.
     */
    private boolean isChangeSearchMode;
    /**
     * Latched brightness state, so the listener hears about each change between dark and bright
     * once rather than on every frame.
     */
    private boolean isLightLow = false;
    /**
     * Becomes true one second after a successful attach; before that, frames only put the buffer
     * back in the queue.
     */
    boolean isLightDetectionActive = false;
    /**
     * When true, a non-photo capture always rotates the JPEG by 90 instead of following
     * pictureOritation.
     */
    private boolean fixPicturePortraint;
    private DialogHelper dialogUtil = new DialogHelper();
    private float downX;
    private float downY;
    /**
     * Platform touch slop in pixels; a horizontal move longer than this counts as a mode swipe.
     */
    private int mTouchSlop = 0;
    /**
     * Moves from UnInit to Opening in openCamera, then to Success in attachWithCamera or to Failed
     * when the open-fail message is handled.
     */
    private CameraStatus cameraStatus = CameraStatus.UnInit;
    /**
     * Set when the permission dialog is shown, so onResume and resetCamera do not reopen the
     * camera until the user taps the settings button.
     */
    private boolean permissionDenied;
    private String permissionUrl; // 没有相机权限时，跳转到的页面url

    public enum CameraStatus {
        UnInit, Opening, Success, Failed
    }

    /**
     * Only registers as the holder's callback and keeps the screen on; the camera is not opened
     * until onResume or resetCamera runs.
     */
    public CameraPreview(Context context, PhotoId photoId) {
        super(context);
        this.context = context;
        this.photoId = photoId;

        surfaceHolder = getHolder();
        surfaceHolder.addCallback(this);
        surfaceHolder.setKeepScreenOn(true);
        surfaceHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);


        mTouchSlop = ViewConfiguration.get(this.context).getScaledTouchSlop();
    }

    /**
     * Passes the incremental factor of each pinch step to scaleZoom. Returning true marks the step
     * as handled, so each factor is relative to the previous step rather than to the start of the
     * gesture.
     */
    private class ScaleZoomListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {
        @Override
        public boolean onScale(ScaleGestureDetector detector) {
            if (null != camera && has_zoom) {
                scaleZoom(detector.getScaleFactor());
            }
            return true;
        }
    }

    /**
     * Builds the map from the driver's focus coordinates, which run from -1000 to 1000 on both
     * axes, to view pixels: mirror for a front camera, rotate by the display orientation, scale
     * 2000 units to the view size, then move the origin to the view centre. For example, with a
     * 1080x1920 view, a back camera and rotation 90, driver point (1000,0) rotates to (0,1000),
     * scales to (0,960) and moves to (540,1920).
     */
    private Matrix calculateCameraToPreviewMatrix() {
        Matrix matrix = new Matrix();
        Camera.CameraInfo cameraInfo = new Camera.CameraInfo();
        Camera.getCameraInfo(CAMERA_ID, cameraInfo);
        boolean mirror = (cameraInfo.facing == Camera.CameraInfo.CAMERA_FACING_FRONT);
        matrix.setScale(mirror ? -1 : 1, 1);
        matrix.postRotate(displayOritation);
        matrix.postScale(getWidth() / 2000f, getHeight() / 2000f);
        matrix.postTranslate(getWidth() / 2f, getHeight() / 2f);
        return matrix;
    }

    /**
     * Swallows driver exceptions so callers can always reset a running focus before changing the
     * focus configuration.
     */
    private void cancelAutoFocus() {
        try {
            if (camera != null) {
                camera.cancelAutoFocus();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sets the JPEG rotation for the current mode, mutes the shutter where the camera allows it,
     * drops every preview-callback registration and requests the JPEG, whose bytes arrive in
     * pictureCallback. Only attachWithCamera registers the frame callback again, so after a
     * capture reAttachWithCamera restarts both the preview and the frame analysis. A failure
     * clears isTakingPicture and is reported instead of thrown.
     */
    private synchronized void doTakePicture() {
        takePictureCallback.onPhotoStart();
        try {
            Camera.Parameters parameters = camera.getParameters();

            // 再次确认拍照方向问题
            if (CameraSettings.isPhotoMode()) {
                // Photo mode rotates only when the display itself is upside down (180); otherwise
                // the JPEG keeps the sensor's orientation.
                parameters.setRotation((displayOritation == 180) ? 180 : 0);
            } else {
                parameters.setRotation(fixPicturePortraint ? 90 : pictureOritation);
            }
            camera.setParameters(parameters);

            // 关闭快门声
            Camera.CameraInfo info = new Camera.CameraInfo();
            Camera.getCameraInfo(CAMERA_ID, info);
            // NoSuchFieldError is caught so that a runtime without canDisableShutterSound only
            // logs the problem and the capture goes on.
            try {
                if (info.canDisableShutterSound) {
                    camera.enableShutterSound(false);
                }
            } catch (NoSuchFieldError e) {
                log.error("shut down sound fail: " + e.toString());
            }
            // For this one device model the flash is forced off and the parameters are applied
            // again before the capture.
            if ("SM-N9002".equals(Build.MODEL)) {
                parameters.setFlashMode(Camera.Parameters.FLASH_MODE_OFF);
                camera.setParameters(parameters);
            }

            // Clears all three kinds of preview callback so onPreviewFrame does not run while the
            // capture is in progress.
            camera.setPreviewCallbackWithBuffer(null);
            camera.setPreviewCallback(null);
            camera.setOneShotPreviewCallback(null);
            camera.takePicture(null, null, pictureCallback);
        } catch (Exception e) {
            isTakingPicture = false;
            log.error("take picture fail: " + e.toString());
            DebugLog.report("CAMERA_TAKING_PICTURE_FAIL", "err", e.toString());
        }
    }

    /**
     * Inverts the camera-to-preview matrix to turn a view touch into driver coordinates, then
     * builds a 100x100 area around it. The area is shifted, not shrunk, to stay inside plus or
     * minus 1000. For example, a point that maps to (980,-20) gives right 1030, so the rect
     * becomes left 900, right 1000, top -70, bottom 30. Weight 1000 is the highest Camera.Area
     * weight.
     */
    private ArrayList<Camera.Area> getAreas(float x, float y) {
        float[] coords = {x, y};
        Matrix matrix = calculateCameraToPreviewMatrix();
        Matrix matrix2 = new Matrix();
        matrix.invert(matrix2);
        matrix2.mapPoints(coords);
        x = coords[0];
        y = coords[1];

        int left;
        int right;
        int top;
        int bottom;

        Rect rect = new Rect();
        int focusArea = 50;
        rect.left = (int) x - focusArea;
        rect.right = (int) x + focusArea;
        rect.top = (int) y - focusArea;
        rect.bottom = (int) y + focusArea;
        left = rect.left;
        right = rect.right;
        top = rect.top;
        bottom = rect.bottom;
        if (left < -1000) {
            left = -1000;
            rect.left = left;
            rect.right = left + focusArea * 2;
        } else if (right > 1000) {
            right = 1000;
            rect.left = right - focusArea * 2;
            rect.right = right;
        }
        if (top < -1000) {
            top = -1000;
            rect.top = top;
            rect.bottom = top + focusArea * 2;
        } else if (bottom > 1000) {
            bottom = 1000;
            rect.top = bottom - focusArea * 2;
            rect.bottom = bottom;
        }

        ArrayList<Camera.Area> focusAreas = new ArrayList<Camera.Area>();
        int weight = 1000;
        focusAreas.add(new Camera.Area(rect, weight));
        return focusAreas;
    }

    /**
     * Finds modeType in modes, steps by direction and clamps at the ends, with no wrap-around. For
     * example, with modes {a,b,c}, current c and direction 1, posIndex 3 clamps to 2 and returns c
     * unchanged, so onTouchEvent sees no change. If modeType is missing, posIndex stays 0 and the
     * first mode comes back; a single-entry array returns modeType, and null returns 0.
     */
    private int getNextMode(int direction) {
        if (modes == null) {
            return 0;
        }

        int posIndex = 0;
        for (int i = 0; i < modes.length; i++) {
            if (modes[i] == modeType) {
                posIndex = i + direction;
                break;
            }
        }

        int result = modeType;
        if (modes.length > 1) {
            result = (posIndex >= 0) ? posIndex : 0;
            result = (result > (modes.length - 1)) ? (modes.length - 1) : result;
            result = modes[result];
        }

        return result;
    }

    /**
     * Combines the sensor's mounting angle with the screen rotation. For a back camera mounted at
     * 90 on an unrotated screen, (90 - 0 + 360) % 360 = 90. For a front camera mounted at 270,
     * (270 + 0) % 360 = 270, then (360 - 270) % 360 = 90 to cancel the mirror. Returns -1 on any
     * failure, and setCameraOritation then keeps its default.
     */
    private int getPreviewOrientation() {
        try {
            Camera.CameraInfo info = new Camera.CameraInfo();
            Camera.getCameraInfo(CAMERA_ID, info);
            WindowManager windowManager = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
            int rotation = windowManager.getDefaultDisplay().getRotation();
            int degrees = 0;
            switch (rotation) {
                case Surface.ROTATION_0:
                    degrees = 0;
                    break;
                case Surface.ROTATION_90:
                    degrees = 90;
                    break;
                case Surface.ROTATION_180:
                    degrees = 180;
                    break;
                case Surface.ROTATION_270:
                    degrees = 270;
                    break;
                default:
                    break;
            }
            int result;
            if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
                result = (info.orientation + degrees) % 360;
                result = (360 - result) % 360;  // compensate the mirror
            } else {  // back-facing
                result = (info.orientation - degrees + 360) % 360;
            }

            return result;
        } catch (Throwable e) {
            e.printStackTrace();
        }

        return -1;
    }

    /**
     * Cancels any running focus, points focus and metering at the touch and switches out of
     * continuous mode (dropping the move callback), then starts autoFocus with the six-second
     * timeout. The focus listener gets false as its first argument here; onDeviceDecelerate's
     * centre focus passes true.
     */
    private void handleTouchFocus(int x, int y) {
        if (camera == null || !isSupportAutoFocus) {
            return;
        }
        focusPoint.x = x;
        focusPoint.y = y;
        log.info("x: " + focusPoint.x + "  y:" + focusPoint.y);
        try {
            cancelAutoFocus();
            setFocusArea(x, y);
            if (currentFocusMode != Camera.Parameters.FOCUS_MODE_AUTO) {
                setFocusMode(Camera.Parameters.FOCUS_MODE_AUTO);
                camera.setAutoFocusMoveCallback(null);
            }
            currentFocusStatus = FOCUS_STATUS_FOCUSING;
            // A pending clear would reset the state from FAILED during this new focus; removing it
            // keeps the FOCUSING state intact.
            handler.removeMessages(MESSAGE_ON_FOCUS_CLEAR);
            log.info("focus start");
            camera.autoFocus(this);

            handler.sendMessageDelayed(handler.obtainMessage(MESSAGE_ON_FOCUS_CALLBACK, false),
                    MANUL_FOCUS_DELAY);
            if (focusCallback != null) {
                focusCallback.onFocusResult(false, focusPoint.x, focusPoint.y);
            }
        } catch (Exception e) {
            log.error("exception: " + e.toString());
        }
    }

    /**
     * Bound to the main looper, so listener calls, camera attachment after an open and focus
     * timeouts all run on the UI thread, whatever thread posted the message.
     */
    Handler handler = new android.os.Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            switch (msg.what) {
                // A saved photo is reported first, then the preview stops and the capture guard is
                // released; the preview stays stopped until it is reattached.
                case MESSAGE_ON_PICTURE_TAKEN:
                    if (camera != null) {
                        try {
                            if (takePictureCallback != null) {
                                takePictureCallback.onPhotoSaved(PHOTO_PATH);
                            }
                            camera.stopPreview();
                            isTakingPicture = false;
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    break;

                case MESSAGE_ON_FOCUS_CALLBACK:
                    log.info("focus end by hanlder");
                    // A late timeout is ignored once a real result has moved the state past
                    // FOCUSING; onAutoFocus also removes pending timeouts.
                    if (currentFocusStatus == FOCUS_STATUS_FOCUSING) {
                        if (camera != null) {
                            onAutoFocus(false, camera);
                        }
                    }
                    break;

                case MESSAGE_ON_FOCUS_CLEAR:
                    // Only a failure is cleared back to UNFOCUS, which lets the next motion stop
                    // try again; a successful focus is left as it is.
                    if (currentFocusStatus == FOCUS_STATUS_FAILED) {
                        currentFocusStatus = FOCUS_STATUS_UNFOCUS;
                    }
                    break;

                case MESSAGE_ON_PICTURE_TAKEN_ERROR:
                    if (takePictureCallback != null) {
                        takePictureCallback.onPhotoError((TakePicErr) msg.obj);
                    }
                    break;

                case MESSAGE_ON_CAMERA_OPEN_SUCCESS:
                    // When the open finishes before the surface exists, surfaceChanged does the
                    // attach later, because it checks for a non-null camera.
                    if (isSurfaceCreated) {
                        attachWithCamera();
                    }
                    break;

                case MESSAGE_ON_CAMERA_OPEN_FAIL:
                    // Marks the failure and releases whatever did open before the listener hears
                    // the error text.
                    cameraStatus = CameraStatus.Failed;
                    closeCamera();
                    if (cameraStatusCallback != null) {
                        cameraStatusCallback.onError((String) msg.obj);
                    }
                    break;

                case MESSAGE_ON_START_SENSOR:
                    if (cameraSensor != null && cameraSensor.isSupported()) {
                        cameraSensor.start();
                    }
                    break;
                case MESSAGE_ON_LIGHT_LOW:
                    if (null != cameraStatusCallback) {
                        cameraStatusCallback.onFlashChanged(true);
                    }
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Checks the bytes, the target path and free external storage before writing; each failure
     * clears isTakingPicture and posts an error code. A successful write keeps isTakingPicture
     * true until the handler has reported the save and stopped the preview.
     */
    private final Camera.PictureCallback pictureCallback = new Camera.PictureCallback() {
        @Override
        public void onPictureTaken(final byte[] data, Camera camera) {
            if (data == null || data.length <= 0) {
                isTakingPicture = false;
                handler.sendMessage(handler.obtainMessage(MESSAGE_ON_PICTURE_TAKEN_ERROR, TakePicErr.emptyDataErr));
                return;
            }
            if (PHOTO_PATH == null) {
                isTakingPicture = false;
                handler.sendMessage(handler.obtainMessage(MESSAGE_ON_PICTURE_TAKEN_ERROR, TakePicErr.noPhotoPath));
                return;
            }
            // 存储空间不足
            if (FileUtils.getAvailableBytes(Environment.getExternalStorageDirectory()) < data.length) {
                handler.sendMessage(handler.obtainMessage(MESSAGE_ON_PICTURE_TAKEN_ERROR, TakePicErr.sdcardErr));
                isTakingPicture = false;
                return;
            }
            // 在后台线程写入图片
            TaskUtils.execute(new Worker() {
                @Override
                public void work() {
                    if (FileUtils.writeFile(PHOTO_PATH, data)) {
                        handler.sendMessage(handler.obtainMessage(MESSAGE_ON_PICTURE_TAKEN, false));
                    } else {
                        isTakingPicture = false;
                        handler.sendMessage(handler.obtainMessage(MESSAGE_ON_PICTURE_TAKEN_ERROR, TakePicErr.writeDataErr));
                    }
                }
            });
        }
    };

    private long costTime = 0;

    /**
     * Marks the status Opening and re-arms the first-frame timing in onPreviewFrame. The
     * CameraOpener callback stores the camera and id even on failure, then posts either the
     * success message or the fail message with the error description, so the rest of the work
     * always happens on the handler.
     */
    private void openCamera() {
        costTime = System.currentTimeMillis();
        isCallOpenCamera = true;
        cameraStatus = CameraStatus.Opening;
        Activity activity = (Activity) getContext();
        if (activity == null) {
            return;
        }
        CameraPreview preview = this;
        CameraOpener.getInstance().openCamera(activity, result -> {
            preview.camera = result.camera;
            preview.CAMERA_ID = result.cameraId;
            int errorCode = result.errorCode;
            if (errorCode == 0 && result.camera != null) {
                handler.sendEmptyMessage(MESSAGE_ON_CAMERA_OPEN_SUCCESS);
            } else {
                handler.obtainMessage(MESSAGE_ON_CAMERA_OPEN_FAIL, result.describeError(errorCode)).sendToTarget();
            }
        }, false);
        EventReporter.INSTANCE.trackEvent("CAMERA_OPEN_CAMERA");
    }

    /**
     * <p>设置摄像头方向</p>
     */
    private void setCameraOritation() {
        // On tablets whose current configuration orientation differs from
        // CameraSettings.cameraMode, the orientation is left alone. Otherwise it defaults to 0 for
        // photo mode or 90, which the computed preview orientation replaces unless that
        // computation returned -1.
        if (DeviceSupport.isTablet()
                && getResources().getConfiguration().orientation != CameraSettings.cameraMode) {
            return;
        }
        Camera.Parameters parameters = camera.getParameters();
        if (CameraSettings.isPhotoMode()) {
            displayOritation = 0;
            parameters.set("orientation", "landscape");
        } else {
            displayOritation = 90;
            parameters.set("orientation", "portrait");
            parameters.setRotation(90);
        }

        int _dspOritation = getPreviewOrientation();
        if (_dspOritation != -1) {
            displayOritation = _dspOritation;
        }

        camera.setDisplayOrientation(displayOritation);
    }

    /**
     * Reads the driver's capabilities, then chooses the preview size, resizes the view to cover
     * the available area, and sets picture size, JPEG quality, flash and focus mode in a single
     * setParameters call. Any saved zoom level is applied afterwards.
     */
    private void setCameraParameters() {
        if (null == camera) {
            return;
        }
        Camera.Parameters parameters = camera.getParameters();

        isSupportFocusArea = parameters.getMaxNumFocusAreas() > 0;
        parameters.setPictureFormat(ImageFormat.JPEG);

        // Zoom
        has_zoom = CameraSettings.supportsZoom(parameters);
        max_zoom_factor = CameraSettings.getMaxZoom(parameters);
        zoom_ratios = CameraSettings.getZoomRatios(parameters);

        previewSize = CameraSettings.choosePreviewSize(parameters,
                CameraSettings.getScreenPoint(getContext(), modeType));
        if (null != previewSize) {
            parameters.setPreviewSize(previewSize.width, previewSize.height);
        }

        ViewGroup.LayoutParams layoutParams = getLayoutParams();
        if (null != layoutParams) {
            // previewSizeWithPadding's axes are swapped here and compared with the preview's width
            // and height swapped, so both are portrait ratios. The view is then scaled so it
            // covers the area with the preview's aspect ratio kept, and the overflow is cropped.
            int sx = CameraSettings.previewSizeWithPadding.y;
            int sy = CameraSettings.previewSizeWithPadding.x;
            int rx = previewSize.height;
            int ry = previewSize.width;

            // For example, with an area of 1080x2160 and a 1920x1080 preview, 1080/2160 = 0.5 is
            // below 1080/1920 = 0.5625, so the height becomes 2160 and the width 2160/1920*1080 =
            // 1215, which overflows the width. With an area of 1080x1920 the ratios are equal and
            // the view is exactly 1080x1920.
            if (((sy * 1.0f / sx) >= (rx * 1.0f / ry))) {
                layoutParams.width = sy;
                layoutParams.height = (int) ((sy * 1.0f / rx) * ry);
            } else {
                layoutParams.height = sx;
                layoutParams.width = (int) ((sx * 1.0f / ry) * rx);
            }
            log.info("cameraPreview====>" + layoutParams.width + "/" + layoutParams.height);
            requestLayout();
        }

        pictureSize = CameraSettings.choosePictureSize(parameters, previewSize);
        if (null != pictureSize) {
            // choose best picture size
            try {
                parameters.setPictureSize(pictureSize.width, pictureSize.height);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // 设置图片质量
        parameters.setJpegQuality(70);

        // 部分机型不支持闪光灯
        if (parameters.getSupportedFlashModes() != null) {
            parameters.setFlashMode(currentFlashMode);
        } else {
            // A null flash mode records that the device has no flash modes.
            currentFlashMode = null;
        }

        // 自动对焦
        if (CameraSettings.supportsContinuousFocus(parameters)) {
            setFocus(parameters, Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
            currentFocusMode = Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE;
        } else {
            setFocus(parameters, Camera.Parameters.FOCUS_MODE_AUTO);
        }

        camera.setParameters(parameters);
        // zoom_factor is reset to 0 first because zoomTo returns early when the target equals
        // zoom_factor; this way the saved level is really sent to the reconfigured camera.
        if (has_zoom && 0 != zoom_factor) {
            int zoom_factor = this.zoom_factor;
            this.zoom_factor = 0;
            zoomTo(zoom_factor);
        }
    }

    /**
     * Registers this view for focus-movement callbacks; a driver RuntimeException is only printed.
     */
    private void setContinuousFocus() {
        try {
            camera.setAutoFocusMoveCallback(this);
        } catch (RuntimeException e) {
            e.printStackTrace();
        }
    }

    /**
     * Applies the mode only when the driver lists it, then reads the mode back. If what the driver
     * reports differs from the request, autofocus is marked unsupported and the device model is
     * reported. For example, a request for auto on a camera that stays at some other mode clears
     * isSupportAutoFocus.
     */
    private void setFocus(Camera.Parameters parameters, String focusMode) {
        if (parameters == null) {
            return;
        }

        // 自动对焦
        if (parameters.getSupportedFocusModes() != null
                && parameters.getSupportedFocusModes().contains(focusMode)) {
            parameters.setFocusMode(focusMode);
        }

        String currentFocusMode = parameters.getFocusMode();
        if (currentFocusMode != null && !currentFocusMode.equals(focusMode)) {
            isSupportAutoFocus = false;
            DebugLog.report("CAMERA_NOT_SUPPORT_AUTO_FOCUS", "info_model",
                    Build.MODEL, "modes",
                    parameters.getSupportedFocusModes().toString());
        }
    }

    /**
     * The same parameters object serves both steps, so the metering call sends the focus areas
     * again along with the metering areas. Each setParameters failure is logged, and the other
     * step still runs.
     */
    private void setFocusArea(int x, int y) {
        if (camera == null) {
            return;
        }

        Camera.Parameters parameters = camera.getParameters();
        if (isSupportFocusArea) {
            parameters.setFocusAreas(this.getAreas(x, y));
            try {
                camera.setParameters(parameters);
            } catch (Exception e) {
                log.error("set focus area fail: " + e.toString());
            }
        }

        if (parameters.getMaxNumMeteringAreas() > 0) {
            parameters.setMeteringAreas(this.getAreas(x, y));
            try {
                camera.setParameters(parameters);
            } catch (Exception e) {
                log.error("set metering area fail: " + e.toString());
            }
        }
    }

    /**
     * Reads the current parameters, applies the mode through setFocus and writes them back; any
     * exception is dropped without logging.
     */
    private void setFocusMode(String mode) {
        if (camera != null) {
            try {
                Camera.Parameters p = camera.getParameters();
                setFocus(p, mode);
                camera.setParameters(p);
            } catch (Exception e) {
            }
        }
    }

    /**
     * Does nothing without a surface or camera, or when already attached, which makes the open
     * message and surfaceChanged safe to both call it. The order is fixed: preview display first,
     * then a new sensor and pinch detector, parameters, orientation, startPreview, delayed sensor
     * start, focus setup, status, frame buffer and light detection. isCameraAttached is set last,
     * so any early return leaves a later surfaceChanged or reAttachWithCamera free to retry.
     */
    void attachWithCamera() {

        if (!isSurfaceCreated || camera == null || isCameraAttached) {
            return;
        }

        if (surfaceHolder != null) {
            try {
                camera.setPreviewDisplay(surfaceHolder);
            } catch (RuntimeException e) {
                e.printStackTrace();
                // A RuntimeException here is reported as a permission denial one second later; the
                // removeMessages call after a successful setPreviewDisplay cancels that report if
                // a retry succeeds within that second.
                Message msg = handler.obtainMessage(MESSAGE_ON_CAMERA_OPEN_FAIL,
                        "setPreviewDisplay, Permission Denied " + e);
                handler.sendMessageDelayed(msg, 1000);
                return;
            } catch (IOException e) {
                e.printStackTrace();
                handler.obtainMessage(MESSAGE_ON_CAMERA_OPEN_FAIL, "setPreviewDisplay, " + e)
                        .sendToTarget();
                return;
            }
            handler.removeMessages(MESSAGE_ON_CAMERA_OPEN_FAIL);

            // Any earlier sensor is stopped before a new one is made, so a reattach never leaves
            // two sensors delivering motion callbacks.
            if (cameraSensor != null) {
                try {
                    cameraSensor.stop();
                } catch (Throwable e) {

                }
            }

            cameraSensor = new OrientationSensor(context, photoId);
            cameraSensor.setListener(this);

            scaleGestureDetector = new ScaleGestureDetector(context, new ScaleZoomListener());

            try {
                // A failure to set the parameters posts an open failure, but the attach still goes
                // on to set the orientation and start the preview.
                setCameraParameters();
            } catch (RuntimeException e) {
                handler.obtainMessage(MESSAGE_ON_CAMERA_OPEN_FAIL, "setParameters").sendToTarget();
            }


            try {
                setCameraOritation();
            } catch (RuntimeException e) {
                e.printStackTrace();
                handler.obtainMessage(MESSAGE_ON_CAMERA_OPEN_FAIL, "setCameraOrientation")
                        .sendToTarget();
                return;
            }

            try {
                camera.startPreview();
            } catch (RuntimeException e) {
                handler.obtainMessage(MESSAGE_ON_CAMERA_OPEN_FAIL, "startPreview, " + e)
                        .sendToTarget();
                e.printStackTrace();
                return;
            }

            // 1秒后再去启动陀螺仪
            if (handler != null) {
                handler.sendMessageDelayed(
                        handler.obtainMessage(MESSAGE_ON_START_SENSOR, false), 1000);
            }

            // In continuous mode the move callback is registered and any one-shot focus is
            // cancelled; the flag set here later makes motion callbacks and takePicture skip
            // manual focusing.
            if (currentFocusMode.equals(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)) {
                setContinuousFocus();
                cancelAutoFocus();
                isSupportContinuousFocus = true;
            }

            setWillNotDraw(true);

            cameraStatus = CameraStatus.Success;
            if (cameraStatusCallback != null) {
                // The status listener's onStop is called once the preview is running and the
                // status is Success.
                cameraStatusCallback.onStop();
            }

            try {
                if (null != camera) {
                    camera.setPreviewCallbackWithBuffer(this);
                    // The buffer holds one frame at the preview format's bit depth. For example,
                    // NV21 at 12 bits per pixel and 1920x1080 gives 2,073,600 * 12 / 8 = 3,110,400
                    // bytes.
                    previewBuffer = new byte[previewSize.width
                            * previewSize.height
                            * ImageFormat.getBitsPerPixel(camera.getParameters()
                            .getPreviewFormat()) / 8];
                    camera.addCallbackBuffer(previewBuffer);
                }
            } catch (OutOfMemoryError e) {
                e.printStackTrace();
            } catch (RuntimeException e) {
                e.printStackTrace();
            }
            // Frames in the first second after an attach only return the buffer to the queue; only
            // later frames run the mode bitmap and the brightness check.
            postDelayed(new Runnable() {
                @Override
                public void run() {
                    isLightDetectionActive = true;
                }
            }, 1000);

            // Without continuous focus, the camera starts with a touch-style focus at the view's
            // centre.
            if (!isSupportContinuousFocus) {
                int x = getWidth() / 2;
                int y = getHeight() / 2;
                handleTouchFocus(x, y);
            }

            isCameraAttached = true;
        } else {
            // Without a holder the camera is released and an open failure is posted.
            closeCamera();
            handler.obtainMessage(MESSAGE_ON_CAMERA_OPEN_FAIL, "noSurfaceHolder").sendToTarget();
        }

    }

    private boolean isCameraAttached = false;

    /**
     * <p>切换闪光灯的状态</p>
     */
    public void changeFlashMode() {

        try {
            if (camera != null) {
                String flashMode = TextUtils.equals(currentFlashMode, Camera.Parameters.FLASH_MODE_OFF)
                        ? Camera.Parameters.FLASH_MODE_TORCH
                        : Camera.Parameters.FLASH_MODE_OFF;
                Camera.Parameters parameters = camera.getParameters();
                parameters.setFlashMode(flashMode);
                camera.setParameters(parameters);
                currentFlashMode = flashMode;
                if (TextUtils.equals(flashMode, Camera.Parameters.FLASH_MODE_TORCH)) {
                    isLightLow = false;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Passing null lets the driver choose the focus and metering areas again. The camera must be
     * non-null; zoomTo and onDeviceDecelerate check that before calling this.
     */
    public void clearFocusAreas() {

        Camera.Parameters parameters = camera.getParameters();
        boolean update = false;
        if (parameters.getMaxNumFocusAreas() > 0) {
            parameters.setFocusAreas(null);
            update = true;
        }
        if (parameters.getMaxNumMeteringAreas() > 0) {
            parameters.setMeteringAreas(null);
            update = true;
        }

        if (update) {
            try {
                camera.setParameters(parameters);
            } catch (Exception e) {
                log.error("set parameters failed: " + e.toString());
            }
        }
    }

    /**
     * <p>关闭相机</p>
     */
    public void closeCamera() {
        // In the multi-window case checked through MultiWindowUtils, the call does nothing when
        // another activity is in front. Release goes through CameraOpener, and only when it has
        // not already released. isCameraAttached is not touched here; onPause, resetCamera and
        // surfaceDestroyed clear it before calling.
        if (MultiWindowUtils.isHuaweiMultiWindow() &&
                CustomApplication.getCurrentActivity() != getContext()) return;
        log.info("close camera!");
        handler.removeMessages(MESSAGE_ON_CAMERA_OPEN_FAIL);
        try {
            if (camera != null) {
                camera.setPreviewCallback(null);
                camera.stopPreview();
                if (!CameraOpener.getInstance().isReleased()) {
                    CameraOpener.getInstance().release();
                }
                camera = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            if (cameraSensor != null) {
                cameraSensor.stop();
                cameraSensor = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * With fewer than three modes the first is chosen, otherwise the second; with three modes that
     * is the middle one, which leaves one swipe step in each direction. A null or empty array
     * leaves modeType unchanged.
     */
    public void initModes(int... types) {
        modes = types;
        if (types != null && types.length > 0) {
            if (types.length < 3) {
                modeType = types[0];
            } else {
                modeType = types[1];
            }
        }
    }

    @Override
    public void onAutoFocus(boolean success, Camera camera) {
        if (null != handler) {
            handler.removeMessages(MESSAGE_ON_FOCUS_CALLBACK);
        }

        if (success) {
            currentFocusStatus = FOCUS_STATUS_FOCUSED;
            focusTime = System.currentTimeMillis();
            if (isTakingPicture && autoFocusTakePic) {
                doTakePicture();
            }

            focusFailedNum = 0;
        } else {
            if (isTakingPicture) {
                isTakingPicture = false;
                if (cameraStatusCallback != null) {
                    cameraStatusCallback.onStart();
                }
            }
            currentFocusStatus = FOCUS_STATUS_FAILED;
            ++focusFailedNum;
            if (null != handler) {
                handler.sendMessageDelayed(handler.obtainMessage(MESSAGE_ON_FOCUS_CLEAR, false),
                        1000);
            }
        }

        if (isSupportContinuousFocus) {
            setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
            setContinuousFocus();
            cancelAutoFocus();
        }

        if (focusCallback != null) {
            focusCallback.onFocusRequested(focusPoint.x, focusPoint.y, success);
        }
    }

    @Override
    public void onAutoFocusMoving(boolean start, Camera camera) {
        if (start) {
            currentFocusStatus = FOCUS_STATUS_FOCUSING;
        } else {
            currentFocusStatus = FOCUS_STATUS_FOCUSED;
            focusTime = System.currentTimeMillis();
        }
    }

    @Override
    public void onDeviceAccelerate() {
        if (!isTakingPicture && !isSupportContinuousFocus) {
            currentFocusStatus = FOCUS_STATUS_UNFOCUS;
            focusFailedNum = 0;
            try {
                cancelAutoFocus();
            } catch (RuntimeException e) {
                e.printStackTrace();
            }

            if (focusCallback != null) {
                focusCallback.onFocusCancel();
            }
        }
    }

    /**
     * <p>陀螺仪停止移动之后的调用</p>
     */
    @Override
    public void onDeviceDecelerate() {
        if (isTakingPicture || isSupportContinuousFocus) {
            return;
        }

        if (!isSupportAutoFocus) {
            return;
        }

        if (focusFailedNum >= MAX_FOCUS_FAILED_NUM) {
            if (cameraStatusCallback != null) {
                cameraStatusCallback.onStart();
            }
            focusFailedNum = 0;
        }
        try {
            // A RuntimeException from the driver returns the state to UNFOCUS, so the next motion
            // stop can try again.
            if (camera != null && currentFocusStatus == FOCUS_STATUS_UNFOCUS) {
                log.info("start focus");
                if (isSupportFocusArea) {
                    clearFocusAreas();
                }
                currentFocusStatus = FOCUS_STATUS_FOCUSING;
                focusPoint.x = getWidth() / 2;
                focusPoint.y = getHeight() / 2;
                cancelAutoFocus();
                camera.autoFocus(this);
                if (null != handler) {
                    handler.sendMessageDelayed(
                            handler.obtainMessage(MESSAGE_ON_FOCUS_CALLBACK, false),
                            MANUL_FOCUS_DELAY);
                }
                if (focusCallback != null) {
                    focusCallback.onFocusResult(true, getWidth() / 2, getHeight() / 2);
                }
            }
        } catch (RuntimeException e) {
            currentFocusStatus = FOCUS_STATUS_UNFOCUS;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Resets flash to off, so the next setCameraParameters opens the camera with the flash off,
     * and clears the attach flag before closing so a later open attaches again.
     */
    public void onPause() {
        log.info("camera on pause");
        currentFocusStatus = FOCUS_STATUS_UNFOCUS;
        currentFlashMode = Camera.Parameters.FLASH_MODE_OFF;
        isCameraAttached = false;
        closeCamera();
    }

    /**
     * Passes the sensor's three values straight on to the level listener.
     */
    @Override
    public void onPhoneLevel(float f1, float f2, float f3) {
        if (phoneLevelCallback != null) {
            phoneLevelCallback.onPhoneLevel(f1, f2, f3);
        }
    }


    /**
     * Re-armed by openCamera so that only the first frame after each open records the open timing
     * and whether the camera permission is held.
     */
    private boolean isCallOpenCamera = true;

    /**
     * <p>
     * 处理相机帧回调
     */
    @Override
    public void onPreviewFrame(byte[] data, Camera camera) {
        if (isCallOpenCamera) {
            isCallOpenCamera = false;
            PerformanceTimer.sessionStartTime = System.currentTimeMillis();
            boolean permission = false;
            if (context != null) {
                permission = PermissionUtil.hasPermission(context, Manifest.permission.CAMERA);
            }
            PerformanceTimer.finishSearch(System.currentTimeMillis(), permission);
            EventReporter.INSTANCE.trackEvent("CAMERA_OPEN_PREVIEW");
        }
        if (!isLightDetectionActive) {
            camera.addCallbackBuffer(previewBuffer);
            return;
        }
        if (data == null || previewSize == null) {
            return;
        }

        // 如果相机处于切换模式中的可见状态，把要显示的图片装入背景Bitmap
        if (isChangeSearchMode) {
            isChangeSearchMode = false;  // 装一张背景图片就够了
            if (null != cameraSearchModeCallback) {
                Allocation alloc = renderScriptNV21ToRGBA888(context, previewSize.width,
                        previewSize.height, data);
                if (null != alloc) {
                    try {
                        if (null == blurBitmap) {
                            blurBitmap = Bitmap.createBitmap(previewSize.width,
                                    previewSize.height, Bitmap.Config.ARGB_8888);
                        }
                        alloc.copyTo(blurBitmap);
                        cameraSearchModeCallback.onBitmapReady(modeType, blurBitmap);
                    } catch (Throwable e) {
                        cameraSearchModeCallback.onBitmapReady(modeType, null);
                    } finally {
                        alloc.destroy();
                    }
                } else {
                    cameraSearchModeCallback.onBitmapReady(modeType, null);  // No blur
                }
            }
        }

        // 采样计算平均亮度
        int rectPixels = previewSize.width * previewSize.height;
        // Only the first width*height bytes, the NV21 luma plane, are sampled, and limit keeps
        // reads inside short buffers.
        float sampleRectPixels = previewSize.width / 100f;
        int limit = Math.min(rectPixels, data.length);
        int brightValue = 0;

        // The compound add truncates back to int each step, so a stride of 19.2 advances i by 19
        // every time.
        for (int i = 0; i < limit; i += sampleRectPixels) {
            brightValue += (int) data[i] & 0xff;
        }

        // Approximate mean luma of the Y plane. One byte in every width/100 is summed, then
        // divided by the full pixel count and scaled back up by the stride. For 1920x1080 with
        // every Y byte at 100: stride 19.2, about 108,000 samples, sum 10,800,000, 10,800,000 /
        // 2,073,600 is about 5.21, and 5.21 * 19.2 gives 100.
        int brightAvg = (int) ((brightValue * 1f / rectPixels) * sampleRectPixels);
        // Below 70 the dark state is latched and one message notifies the listener on the main
        // thread; a message already pending is not duplicated.
        if (brightAvg < 70 && !isLightLow) {
            isLightLow = true;
            if (!handler.hasMessages(MESSAGE_ON_LIGHT_LOW)) {
                handler.sendMessageDelayed(handler.obtainMessage(MESSAGE_ON_LIGHT_LOW), 0);
            }
        } else if (brightAvg >= 70 && isLightLow) {
            // At 70 or above after a dark period, any pending dark notice is cancelled and the
            // listener is called directly rather than through the handler.
            isLightLow = false;
            if (handler.hasMessages(MESSAGE_ON_LIGHT_LOW)) {
                handler.removeMessages(MESSAGE_ON_LIGHT_LOW);
            }
            if (null != cameraStatusCallback) {
                cameraStatusCallback.onFlashChanged(false);
            }
        }

        camera.addCallbackBuffer(previewBuffer);
    }

    /**
     * Opens only when the permission dialog has not blocked it; attaching waits for the open
     * result and the surface.
     */
    public void onResume() {
        log.info("camera on resume");
        if (!permissionDenied) {
            openCamera();
        }
    }

    /**
     * Passes a decoded scan result to the scan listener, if one is set.
     */
    public void onScanCodeSuccess(@NonNull Result result) {
        if (scanCodeDataListener != null) {
            scanCodeDataListener.onScanResult(result);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        try {
            if (scaleGestureDetector != null) {
                scaleGestureDetector.onTouchEvent(event);
            }
            // Any event with more than one pointer marks the gesture as multitouch and is
            // consumed; the final ACTION_UP, which has one pointer, then skips focus.
            if (event.getPointerCount() != 1) {
                isMultitouch = true;
                return true;
            }
            if (event.getAction() == MotionEvent.ACTION_UP) {
                hasMoveChangedMode = false;
                if (isMultitouch) {
                    return true;
                }
                // View coordinates are passed to touch focus.
                if (!this.isChangeSearchMode) {
                    int x = (int) (event.getX());
                    int y = (int) (event.getY());
                    handleTouchFocus(x, y);
                }
            } else {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    downX = event.getX();
                    downY = event.getY();
                    isMultitouch = false;
                    isChangeSearchMode = false;
                }

                if (event.getAction() == MotionEvent.ACTION_MOVE && modes.length > 1) {
                    isMultitouch = false;
                    int absY = (int) Math.abs(event.getY() - downY);
                    int absX = (int) Math.abs(event.getX() - downX);

                    // A move counts as a swipe only when it is more horizontal than vertical. A
                    // leftward swipe (negative dx) steps to the next mode and a rightward one to
                    // the previous; when getNextMode returns the same value at either end,
                    // hasMoveChangedMode stays false.
                    if (absY < absX && absX > mTouchSlop) {
                        if (!hasMoveChangedMode) {
                            int modeType = event.getX() - downX < 0 ?
                                    getNextMode(1) : getNextMode(-1);
                            if (modeType != this.modeType) {  // 防抖动
                                hasMoveChangedMode = true;
                                this.modeType = modeType;
                            }
                        }
                        // Set even when the mode did not change at an end, so the next active
                        // frame still delivers a bitmap and this gesture's ACTION_UP does not
                        // focus.
                        isChangeSearchMode = true;
                    }
                }
                return true;
            }
        } catch (Exception e) {
            // incase crash
        }

        return super.onTouchEvent(event);
    }

    /**
     * Clears the attach guard so the full attach sequence runs again; this is what restarts the
     * preview and frame callbacks after a capture has stopped them.
     */
    public void reAttachWithCamera() {
        isCameraAttached = false;
        attachWithCamera();
    }

    private Bitmap blurBitmap;
    private RenderScript renderScript;
    private ScriptIntrinsicYuvToRGB yuvToRgbScript;

    /**
     * Creates the RenderScript context and the YUV-to-RGB intrinsic once and reuses them. Each
     * call copies the NV21 bytes into a one-dimensional U8 input and converts them into a new
     * width-by-height RGBA allocation. The input is destroyed here; the returned output belongs to
     * the caller, and onPreviewFrame destroys it. OutOfMemoryError and any Exception give null.
     */
    public Allocation renderScriptNV21ToRGBA888(Context context, int width, int height, byte[] nv21) {
        try {
            if (yuvToRgbScript == null) {
                if (renderScript == null) {
                    renderScript = RenderScript.create(context);
                }
                yuvToRgbScript = ScriptIntrinsicYuvToRGB
                        .create(renderScript, Element.U8_4(renderScript));
            }
            RenderScript mRS = renderScript;
            ScriptIntrinsicYuvToRGB yuvToRgbIntrinsic = yuvToRgbScript;

            Type.Builder yuvType = new Type.Builder(mRS, Element.U8(mRS)).setX(nv21.length);
            Allocation in = Allocation.createTyped(mRS, yuvType.create(), Allocation.USAGE_SCRIPT);

            Type.Builder rgbaType = new Type.Builder(mRS, Element.RGBA_8888(mRS)).setX(width).setY(
                    height);
            Allocation out = Allocation.createTyped(mRS, rgbaType.create(), Allocation.USAGE_SCRIPT);

            in.copyFrom(nv21);
            yuvToRgbIntrinsic.setInput(in);
            yuvToRgbIntrinsic.forEach(out);
            in.destroy();
            return out;
        } catch (OutOfMemoryError e) {
            return null;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Fully closes and reopens the camera, unless the permission dialog has blocked reopening.
     */
    public void resetCamera() {
        isCameraAttached = false;
        closeCamera();
        if (!permissionDenied) {
            openCamera();
        }
    }

    /**
     * Multiplies the current ratio by the pinch factor and picks an index: zooming in rounds up to
     * the first ratio at or above the target, and zooming out rounds down to the first at or below
     * it. For example, with ratios {100,110,120} at index 1, a factor of 1.05 gives 1.155 and
     * index 2, and a factor of 0.95 from index 2 gives 1.14 and index 1. So any factor other than
     * 1 moves at least one step until an end is reached.
     */
    public void scaleZoom(float scaleFactor) {
        if (camera == null || !has_zoom) {
            return;
        }
        float newRatio = zoom_ratios.get(zoom_factor) / 100f * scaleFactor;
        int newZoomFactor = zoom_factor;

        if (newRatio <= 1.0f) {
            newZoomFactor = 0;
        } else if (newRatio >= zoom_ratios.get(max_zoom_factor) / 100f) {
            newZoomFactor = max_zoom_factor;
        } else {
            if (scaleFactor > 1f) {
                for (int i = zoom_factor; i < zoom_ratios.size(); i++) {
                    if (zoom_ratios.get(i) / 100f >= newRatio) {
                        newZoomFactor = i;
                        break;
                    }
                }
            } else {
                for (int i = zoom_factor; i >= 0; i--) {
                    if (zoom_ratios.get(i) / 100f <= newRatio) {
                        newZoomFactor = i;
                        break;
                    }
                }
            }
        }
        zoomTo(newZoomFactor);
    }

    /**
     * Ignored while an earlier change is still waiting for its frame; a new snapshot is requested
     * only when the mode really changes.
     */
    public void setModeType(int searchModeType) {
        if (isChangeSearchMode) return;
        isChangeSearchMode = searchModeType != modeType;
        modeType = searchModeType;
    }

    /**
     * <p>显示没有相机权限的Dialog提示</p>
     */
    public void showCameraPermissionFailedDialog() {
        if (context instanceof Activity) {
            permissionDenied = true;
            final Activity activity = (Activity) context;
            final DialogBuilder dialog = dialogUtil.createDialog(
                    activity);
            dialog.setTitle("温馨提示")
                    .setMessage("获取相机权限失败，\r\n请前往系统设置允许示例应用使用相机")
                    .setLeftButton("取消")
                    .setRightButton("去设置").setCancelable(false).setCanceledOnTouchOutside(false);
            dialog.setButtonClickListener(new DialogHelper.ButtonClickListener() {
                @Override
                public void OnRightButtonClick() {
                    permissionDenied = false;
                    activity.startActivity(SoulTalkHyWebActivity.createIntent(
                            activity, Config.getFullUrl(TextUtils.isEmpty(permissionUrl ) ? "" : permissionUrl))
                    );
                }

                @Override
                public void OnLeftButtonClick() {
                    activity.finish();
                }
            });
            if (activity != null && !activity.isFinishing()) {
                try {
                    dialog.show();
                } catch (WindowManager.BadTokenException e) {

                }
            }
        }
    }


    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int w, int h) {
        if (camera == null || !isSurfaceCreated) {
            return;
        }

        attachWithCamera();
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // Only records that the surface exists; attaching waits for surfaceChanged or the open
        // message.
        log.info("surface on created");
        isSurfaceCreated = true;
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        try {
            isSurfaceCreated = false;
            isCameraAttached = false;
            closeCamera();
        } catch (Exception e) {
            ((Activity) getContext()).finish();
        }
    }

    /**
     * Synchronized with doTakePicture. A call made while a capture is in progress is ignored. It
     * shoots at once when autofocus is unsupported, when focus is continuous, or when the last
     * focus is under two seconds old. Otherwise it starts an auto focus with a timeout and leaves
     * the shot to onAutoFocus; if a focus is already running, the capture waits for that focus's
     * result instead. After an exception the flag is cleared and a direct capture is still
     * attempted.
     */
    public synchronized void takePicture(boolean fixPicturePortraint) {
        this.fixPicturePortraint = fixPicturePortraint;
        autoFocusTakePic = true;
        try {
            if (isTakingPicture) {
                return;
            }

            isTakingPicture = true;

            if (isSupportAutoFocus) {
                // 对焦仍在有效期内时直接拍照，否则先对焦
                if (isSupportContinuousFocus
                        || (currentFocusStatus == FOCUS_STATUS_FOCUSED
                                && System.currentTimeMillis()
                                - focusTime < FOCUS_VALID_TIME)) {
                    autoFocusTakePic = false;
                    doTakePicture();
                } else {
                    if (currentFocusStatus != FOCUS_STATUS_FOCUSING) {
                        cancelAutoFocus();
                        // The camera may have been closed by the time the shutter is pressed; the
                        // guard is released so a later call can try again.
                        if(camera == null){
                            isTakingPicture = false;
                            return;
                        }
                        Camera.Parameters parameters = camera.getParameters();
                        setFocus(parameters, Camera.Parameters.FOCUS_MODE_AUTO);
                        camera.setParameters(parameters);
                        currentFocusStatus = FOCUS_STATUS_FOCUSING;
                        camera.autoFocus(this);
                        handler.sendMessageDelayed(
                                handler.obtainMessage(MESSAGE_ON_FOCUS_CALLBACK, false),
                                MANUL_FOCUS_DELAY);
                    }
                }
            } else {
                doTakePicture();
            }

        } catch (Exception e) {
            isTakingPicture = false;
            log.info("take picture fail: " + e.toString());
            doTakePicture();
        }
    }

    /**
     * <p>缩放到指定级别</p>
     */
    public void zoomTo(int newZoom) {

        if (newZoom < 0)
            newZoom = 0;
        if (newZoom > max_zoom_factor)
            newZoom = max_zoom_factor;
        if (newZoom != zoom_factor) {
            if (camera != null) {
                Camera.Parameters parameters = camera.getParameters();
                if (parameters.isZoomSupported()) {
                    parameters.setZoom(newZoom);
                    try {
                        camera.setParameters(parameters);
                        zoom_factor = newZoom;
                    } catch (RuntimeException e) {
                        e.printStackTrace();
                    }
                    clearFocusAreas();

                    if (focusCallback != null) {
                        focusCallback.onFocusCancel();
                    }
                    currentFocusStatus = FOCUS_STATUS_UNFOCUS;
                }
            }
        }
    }

    public void setPictreTakenCallback(PhotoListener pictureCallback) {
        this.takePictureCallback = pictureCallback;
    }

    public void setFocusCallback(FocusListener focusCallback) {
        this.focusCallback = focusCallback;
    }

    public void setSearchSource(int source) {
        this.searchType = source;
    }

    public void setPhoneLevelCallback(LevelListener callback) {
        this.phoneLevelCallback = callback;
    }

    public void setPhotoPath(String filepath) {
        PHOTO_PATH = filepath;
    }

    public void setCameraStatusCallback(CaptureListener callback) {
        this.cameraStatusCallback = callback;
    }

    public void setScanCodeDataListener(ScanResultListener scanCodeDataListener) {
        this.scanCodeDataListener = scanCodeDataListener;
    }

    public void setCameraSearchModeCallback(BitmapListener callback) {
        this.cameraSearchModeCallback = callback;
    }

    /**
     * Error codes that pictureCallback posts through MESSAGE_ON_PICTURE_TAKEN_ERROR and the
     * handler passes to onPhotoError; getErrStr gives each code's text.
     */
    public enum TakePicErr {
        sdcardErr("noSdcard"), writeDataErr("writeDataErr"), emptyDataErr("emptyDataErr"), noPhotoPath(
                "noPhotoPath"),

        ;

        private String errStr;

        private TakePicErr(String errStr) {
            this.errStr = errStr;
        }

        public String getErrStr() {
            return errStr;
        }
    }

    /**
     * 获取当前的cameraStatus
     */
    public CameraStatus cameraStatus() {
        return cameraStatus;
    }

    public Camera.Size getPictureSize() {
        return pictureSize;
    }

    public int getDisplayOritation() {
        return displayOritation;
    }

    public boolean isOpening() {
        return cameraStatus() == CameraStatus.Opening;
    }

    public boolean isFailed() {
        return cameraStatus() == CameraStatus.Failed;
    }

    public boolean isSuccess() {
        return cameraStatus() == CameraStatus.Success;
    }

    public boolean isUnInit() {
        return cameraStatus() == CameraStatus.UnInit;
    }

    public boolean isDeviceSupportAutoFocus() {
        return isSupportAutoFocus;
    }

    /**
     * Returns whether the driver accepts focus areas, as read in setCameraParameters.
     */
    public boolean isDeviceSupportManulFocus() {
        return isSupportFocusArea;
    }

    public String getCurrentFlashMode() {
        return currentFlashMode;
    }

    public void setPermissionUrl(String permissionUrl) {
        this.permissionUrl = permissionUrl;
    }

    /**
     * Passed to each OrientationSensor created in attachWithCamera.
     */
    PhotoId photoId;

    /**
     * Ignores -1. Otherwise it rounds the angle to the nearest multiple of 90 and combines it with
     * the sensor's mounting angle to get the JPEG rotation that doTakePicture uses outside photo
     * mode. For example, 130 rounds to (175/90)*90 = 90; a back sensor at 90 then gives (90+90) %
     * 360 = 180, and a reading of 350 rounds to 360 and gives 90. A sensor angle of 0 on a back
     * camera is treated as 90. A failure yields 365, which accept rejects, as it does any value
     * equal to the current pictureOritation.
     */
    public void onOrientationChanged(int orientation) {
        if (orientation == -1) {
            return;
        }

        OrientationHelper.observe(new OrientationHelper.Callback<Integer>() {
            @Override
            public Integer compute() {
                try {
                    int swapOrientation = orientation;
                    Camera.CameraInfo info = new Camera.CameraInfo();
                    Camera.getCameraInfo(CAMERA_ID, info);
                    swapOrientation = ((orientation + 45) / 90) * 90;

                    if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
                        swapOrientation = (info.orientation - swapOrientation + 360) % 360;
                    } else {  // back-facing
                        if (info.orientation == 0) {
                            info.orientation = 90;
                        }
                        swapOrientation = (info.orientation + swapOrientation) % 360;
                    }

                    return swapOrientation;
                } catch (Exception e) {
                    DebugLog.report("CAMERA_PREVIEW_NEW_ROTATION", "param", e.getMessage());
                }

                // 超出有效范围的值，表示计算失败
                return 365;
            }

            @Override
            public void accept(Integer integer) {
                if (integer >= 360 || integer == pictureOritation) {
                    return;
                }
                pictureOritation = integer;
            }
        });
    }

}
