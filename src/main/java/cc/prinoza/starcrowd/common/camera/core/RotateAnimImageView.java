/*
 * ImageView that draws its content rotated about its centre. setRotate stores the angle in degrees
 * and invalidates, so the next onDraw applies it; layout bounds stay unrotated.
 */
package cc.prinoza.starcrowd.common.camera.core;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * support rotate anim
 */
public class RotateAnimImageView extends AppCompatImageView {
    private float mRotate;


    public RotateAnimImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context,attrs,defStyleAttr);
    }

    @Override
    protected void onDraw(Canvas canvas){
        // save and restore keep the rotation from affecting drawing that follows on the same
        // canvas.
        canvas.save();
        canvas.rotate(mRotate, getWidth() / 2, getHeight() / 2);
        super.onDraw(canvas);
        canvas.restore();
    }

    public void setRotate(float rotate) {
        mRotate = rotate;
        invalidate();
    }

    public RotateAnimImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RotateAnimImageView(Context context) {
        super(context);
    }
}
