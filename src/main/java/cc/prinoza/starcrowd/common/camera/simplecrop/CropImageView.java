/*
 * Keeps a bitmap under a fixed crop frame with one Matrix. startCrop sets the matrix so the image
 * covers the frame and is centred. Drags and pinches post-multiply onto it, and after each change
 * keepCovering scales the image up and shifts it back until it contains the frame again.
 * getCurrentRect maps the drawable's bounds through that same matrix, so it reads whatever the
 * last step left. setEdge must come before startCrop; with an empty edge, startCrop leaves the
 * matrix alone but still runs onReady.
 */
package cc.prinoza.starcrowd.common.camera.simplecrop;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * The image under the crop frame: startCrop scales it to cover the frame (the edge) and centres it;
 * the user then drags and pinches it, and it never uncovers the frame. getCurrentRect is where the
 * image lies on screen.
 */
public class CropImageView extends AppCompatImageView {
    /**
     * The only transform of the image, edited in place and pushed to the view by setImageMatrix
     * after each change.
     */
    private final Matrix matrix = new Matrix();
    private final RectF edge = new RectF();
    private boolean cropCircle;
    /**
     * Position of the tracked pointer in the previous event; a drag moves the image by the
     * difference.
     */
    private float lastX;
    private float lastY;
    private final ScaleGestureDetector scaleDetector;

    public CropImageView(Context context) {
        this(context, null);
    }

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.MATRIX);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                matrix.postScale(detector.getScaleFactor(), detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
                keepCovering();
                return true;
            }
        });
    }

    public void setCropCircle(boolean cropCircle) {
        this.cropCircle = cropCircle;
    }

    public void setEdge(Rect rect) {
        edge.set(rect);
    }

    /** Fits the image to cover the edge, then tells onReady. */
    public void startCrop(Runnable onReady) {
        Bitmap bitmap = getDrawable() == null ? null : ((android.graphics.drawable.BitmapDrawable) getDrawable()).getBitmap();
        if (bitmap != null && !edge.isEmpty()) {
            // Math.max picks the larger ratio so both sides cover the frame: a 400x200 bitmap and
            // a 300x300 edge give max(0.75, 1.5) = 1.5, a 600x300 image.
            float scale = Math.max(edge.width() / bitmap.getWidth(), edge.height() / bitmap.getHeight());
            matrix.setScale(scale, scale);
            matrix.postTranslate(edge.centerX() - bitmap.getWidth() * scale / 2, edge.centerY() - bitmap.getHeight() * scale / 2);
            setImageMatrix(matrix);
        }
        if (onReady != null) {
            onReady.run();
        }
    }

    public RectF getCurrentRect() {
        RectF rect = new RectF();
        if (getDrawable() != null) {
            rect.set(0, 0, getDrawable().getIntrinsicWidth(), getDrawable().getIntrinsicHeight());
            matrix.mapRect(rect);
        }
        return rect;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        scaleDetector.onTouchEvent(event);
        if (event.getActionMasked() == MotionEvent.ACTION_MOVE && !scaleDetector.isInProgress()) {
            matrix.postTranslate(event.getX() - lastX, event.getY() - lastY);
            keepCovering();
        }
        // When the first pointer lifts while another stays down, the position is read from index
        // 1, so the next move measures from the remaining finger instead of jumping.
        int index = event.getActionMasked() == MotionEvent.ACTION_POINTER_UP && event.getActionIndex() == 0 ? 1 : 0;
        lastX = event.getX(index);
        lastY = event.getY(index);
        return true;
    }

    private void keepCovering() {
        RectF rect = getCurrentRect();
        if (rect.width() < edge.width() || rect.height() < edge.height()) {
            // Grows around the frame centre by the larger shortfall: a 200x400 image on a 300x300
            // edge gives max(1.5, 0.75) = 1.5, so 300x600.
            float grow = Math.max(edge.width() / rect.width(), edge.height() / rect.height());
            matrix.postScale(grow, grow, edge.centerX(), edge.centerY());
            rect = getCurrentRect();
        }
        // Once the image is at least as large as the frame, at most one side per axis can fall
        // inside it; a left of 20 against edge.left 0 gives dx = -20.
        float dx = rect.left > edge.left ? edge.left - rect.left : rect.right < edge.right ? edge.right - rect.right : 0;
        float dy = rect.top > edge.top ? edge.top - rect.top : rect.bottom < edge.bottom ? edge.bottom - rect.bottom : 0;
        matrix.postTranslate(dx, dy);
        setImageMatrix(matrix);
    }
}
