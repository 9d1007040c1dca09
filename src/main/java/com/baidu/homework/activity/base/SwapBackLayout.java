/*
 * Lets the user drag the page from its left edge to close it. ViewDragHelper gets touches through
 * the intercept and touch methods, captures the topmost child only when a left-edge drag starts,
 * and moves that child horizontally. Each move records the offset and redraws the dark shade under
 * the page. On release, the page settles open or closed, with computeScroll driving each frame,
 * and reaching full width finishes the Activity that hosts the view. swipeEnabled turns the whole
 * gesture off.
 */
package com.baidu.homework.activity.base;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Canvas;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.customview.widget.ViewDragHelper;

/**
 * Desc: 左缘右滑关闭页面的容器；内容跟手移动，松手超过一定比例后关闭所在 Activity
 */
public class SwapBackLayout extends FrameLayout {

    /**
     * Letting go past 30% of the width closes the page even without a rightward fling.
     */
    private static final float CLOSE_FRACTION = 0.3f;

    private final ViewDragHelper dragHelper;
    private boolean swipeEnabled = true;
    /**
     * Scales how far each finger move shifts the page. At 1 the page follows the finger exactly.
     */
    private float effectDownRatio = 1f;
    /**
     * The child captured by the last edge drag.
     */
    private View dragged;
    /**
     * The dragged child's left edge in pixels. The shade and the close check both read it.
     */
    private int offset;

    public SwapBackLayout(Context context) {
        this(context, null);
    }

    public SwapBackLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SwapBackLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // A sensitivity of 1 keeps the helper's normal touch slop.
        dragHelper = ViewDragHelper.create(this, 1f, new DragCallback());
        // Only drags that start at the left edge are reported to onEdgeDragStarted.
        dragHelper.setEdgeTrackingEnabled(ViewDragHelper.EDGE_LEFT);
        setWillNotDraw(false);
    }

    public void setSwipeEnabled(boolean enabled) {
        swipeEnabled = enabled;
    }

    public boolean isSwipeEnabled() {
        return swipeEnabled;
    }

    /** How far a started drag follows the finger, 0..1; small values keep the page almost still. */
    public void setEffectDownRatio(float ratio) {
        // Clamps to 0..1, so 1.5 becomes 1 and -0.2 becomes 0.
        effectDownRatio = Math.max(0f, Math.min(1f, ratio));
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!swipeEnabled) {
            return super.onInterceptTouchEvent(ev);
        }
        // Takes over the touch stream once the helper sees an edge drag, so child views stop
        // getting it.
        return dragHelper.shouldInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!swipeEnabled) {
            return super.onTouchEvent(event);
        }
        // Feeds every event to the helper, which tracks the drag and the edge.
        dragHelper.processTouchEvent(event);
        // Returning true keeps later events of the gesture coming to this view.
        return true;
    }

    @Override
    public void computeScroll() {
        // Moves the settling child one step per frame until the settle animation ends.
        if (dragHelper.continueSettling(true)) {
            postInvalidateOnAnimation();
        }
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // With no offset, the page is at rest and no shade is drawn.
        if (offset > 0) {
            // Shade the uncovered strip, fading as the page moves away.
            int alpha = (int) (0x99 * (1f - offset / (float) Math.max(1, getWidth())));
            // With a width of 1000 and an offset of 300, alpha is 153 × 0.7 ≈ 107. The children
            // are drawn on top afterwards and cover the rest.
            canvas.drawColor(Color.argb(alpha, 0, 0, 0));
        }
        super.dispatchDraw(canvas);
    }

    /**
     * Walks the wrapper chain, because the view's Context may wrap the Activity. It returns null
     * if no Activity is found.
     */
    private Activity findActivity() {
        Context context = getContext();
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    private class DragCallback extends ViewDragHelper.Callback {
        @Override
        public boolean tryCaptureView(@NonNull View child, int pointerId) {
            // Direct touches never capture a child. Only the edge callback below starts a drag.
            return false;
        }

        @Override
        public void onEdgeDragStarted(int edgeFlags, int pointerId) {
            if (getChildCount() > 0) {
                // The last child is drawn on top, so that child is the one that moves.
                dragged = getChildAt(getChildCount() - 1);
                dragHelper.captureChildView(dragged, pointerId);
            }
        }

        @Override
        public int clampViewPositionHorizontal(@NonNull View child, int left, int dx) {
            // Moves from the child's current left edge by the scaled delta, not from the raw
            // finger position. At ratio 0.5, left 100 and dx 40 give 120.
            int moved = child.getLeft() + Math.round(dx * effectDownRatio);
            // Kept between 0 and the width, so the page can't move left of its home or past the
            // right edge.
            return Math.max(0, Math.min(moved, getWidth()));
        }

        @Override
        public int getViewHorizontalDragRange(@NonNull View child) {
            // A non-zero range tells the helper that horizontal drags are possible on the child.
            return getWidth();
        }

        @Override
        public void onViewPositionChanged(@NonNull View changedView, int left, int top, int dx, int dy) {
            // Stores the new left edge for dispatchDraw, and invalidate redraws the shade.
            offset = left;
            invalidate();
            // Only a full-width offset closes the page. The width check stops a view that isn't
            // laid out from closing on a zero offset.
            if (left >= getWidth() && getWidth() > 0) {
                Activity activity = findActivity();
                if (activity != null && !activity.isFinishing()) {
                    // The isFinishing check keeps later position changes from finishing the
                    // Activity twice.
                    activity.finish();
                    // No exit animation runs, because the page has already slid off screen.
                    activity.overridePendingTransition(0, 0);
                }
            }
        }

        @Override
        public void onViewReleased(@NonNull View releasedChild, float xvel, float yvel) {
            // && binds tighter than ||, so the page closes on a rightward fling while it is off
            // its home position, or when it is past 30% of the width.
            boolean close = xvel > 0 && releasedChild.getLeft() > 0
                    || releasedChild.getLeft() > getWidth() * CLOSE_FRACTION;
            // Settles fully closed or back to 0. Settling to the full width triggers the finish in
            // onViewPositionChanged.
            dragHelper.settleCapturedViewAt(close ? getWidth() : 0, 0);
            invalidate();
        }
    }
}
