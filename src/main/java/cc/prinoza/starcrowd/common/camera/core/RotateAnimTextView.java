/*
 * TextView that draws its text rotated about its centre. setRotate stores the angle in degrees and
 * invalidates, so the next onDraw applies it; measured size stays unrotated.
 */
package cc.prinoza.starcrowd.common.camera.core;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * support rotate anim
 */
public class RotateAnimTextView extends TextView {
    private float mRotate;


    public RotateAnimTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context,attrs,defStyleAttr);
    }

    @Override
    protected void onDraw(Canvas canvas){
        // save and restore keep the rotation from affecting later drawing on the canvas.
        canvas.save();
        canvas.rotate(mRotate, getWidth() / 2, getHeight() / 2);
        super.onDraw(canvas);
        canvas.restore();
    }

    public void setRotate(float rotate) {
        mRotate = rotate;
        invalidate();
    }

    public RotateAnimTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RotateAnimTextView(Context context) {
        super(context);
    }
}
