/*
 * Image view that clips its drawing to a rounded rectangle of the set radius in pixels; at a
 * radius of 0 or below it draws exactly as its parent class does.
 */
package com.syronix.design.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.baidu.homework.common.net.RecyclingImageView;

/**
 * Desc: 圆角网络图片，按设置的圆角半径裁剪绘制
 */
public class RoundRecyclingImageView extends RecyclingImageView {

    /**
     * Reused by every onDraw, so drawing allocates nothing.
     */
    private final Path clipPath = new Path();
    private final RectF bounds = new RectF();
    private float cornerRadius;

    public RoundRecyclingImageView(Context context) {
        super(context);
    }

    public RoundRecyclingImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RoundRecyclingImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** Corner radius in px. */
    public void setCornerRadius(float radiusPx) {
        cornerRadius = radiusPx;
        invalidate();
    }

    public float getCornerRadius() {
        return cornerRadius;
    }

    public void setCornerRadiusForDimen(int dimenRes) {
        // getDimension returns the resource value already in pixels, as a float.
        setCornerRadius(getResources().getDimension(dimenRes));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (cornerRadius <= 0) {
            super.onDraw(canvas);
            return;
        }
        // Rebuilt on each draw from the current size, so the clip follows resizes.
        bounds.set(0, 0, getWidth(), getHeight());
        clipPath.reset();
        clipPath.addRoundRect(bounds, cornerRadius, cornerRadius, Path.Direction.CW);
        int save = canvas.save();
        canvas.clipPath(clipPath);
        super.onDraw(canvas);
        // Restoring to the saved count removes the clip before anything else draws on the shared
        // canvas.
        canvas.restoreToCount(save);
    }
}
