/*
 * Draws a framing overlay in which everything outside a rectangle is dimmed and the rectangle gets
 * a thin white outline with thicker white corner brackets. An optional picture is drawn centred in
 * the view. Callers set the rectangle with drawRect and may then call drawAvatarOutline, which
 * scales a drawable to the rectangle's size and requests a redraw.
 */
package cc.prinoza.starcrowd.common.camera.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import cc.prinoza.starcrowd.R;
import imaging.BitmapCodec;
import display.DensityUtils;

//自定义视图
public class RectangleView extends View {

    Paint rectPaint = new Paint();
    Paint cornerPaint = new Paint();
    Paint bgPaint = new Paint();
    Bitmap mOutlineBitmap;

    // 封面四角的长度和线宽
    private static final float cornerLength = DensityUtils.dpToPx(17.0F);
    /**
     * Also sets the bracket offset: each bracket line sits cornerWidth/2 outside the frame edge,
     * so its stroke covers from the edge outward by cornerWidth.
     */
    private static final float cornerWidth = DensityUtils.dpToPx(3.0F);

    /**
     * Frame bounds in view pixels, all 0 until drawRect is called.
     */
    float left, top, right, bottom;

    public RectangleView(Context context) {
        super(context);
        init();
    }


    public RectangleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }


    /**
     * 属性初始化
     */
    private void init() {
        rectPaint.setColor(Color.WHITE);
        rectPaint.setStyle(Paint.Style.STROKE);
        // 3 is in raw pixels, unlike the dp-based corner sizes.
        rectPaint.setStrokeWidth(3.0f);

        cornerPaint.setColor(Color.WHITE);
        cornerPaint.setStyle(Paint.Style.STROKE);
        cornerPaint.setStrokeWidth(cornerWidth);
        // 封面周边的颜色
        bgPaint.setColor(getResources().getColor(R.color.black_six_opacity));
        bgPaint.setStyle(Paint.Style.FILL);

    }

    public void drawAvatarOutline() {
        try {
            Drawable drawable = getResources().getDrawable(R.drawable.camera_ic_cover_selected);
            Bitmap bitmap = BitmapCodec.drawableToBitmap(drawable);
            // Size comes from the bounds set by drawRect. Before that, or with right<=left, the
            // size is 0 or negative, the scaling throws and the catch only logs it, leaving any
            // earlier bitmap in place.
            int oWidth = (int) (right - left);
            int oHeight = (int) (bottom - top);
            mOutlineBitmap = Bitmap.createScaledBitmap(bitmap, oWidth, oHeight, false);
            invalidate();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * 定义封面的位置信息 左，上，右，下
     */
    public void drawRect(float l, float t, float r, float b) {
        // Only stores the bounds; the view redraws on the next invalidate, such as the one
        // drawAvatarOutline makes.
        left = l;
        top = t;
        right = r;
        bottom = b;
    }


    @Override
    protected void onDraw(Canvas canvas) {
        // After the default drawing, four bands cover everything but the frame: full width above
        // top, left and right bands between top and bottom, and full width below bottom. The last
        // band ends at getBottom(), the view's bottom edge in its parent, which equals the height
        // only when the view's top is 0.
        super.onDraw(canvas);
        // 先画背景阴影，主要是设置了封面之外的颜色
        canvas.drawRect(0, 0, getWidth(), top, bgPaint);
        // 左中右下四个点的位置信息为了设置周围的颜色
        canvas.drawRect(0, top, left, bottom, bgPaint);
        canvas.drawRect(right, top, getWidth(), bottom, bgPaint);
        canvas.drawRect(0, bottom, getWidth(), this.getBottom(), bgPaint);

        // 根据点的位置
        canvas.drawRect(left, top, right, bottom, rectPaint);


        // 左上角
        canvas.drawLine(left - cornerWidth / 2, top + cornerLength, left - cornerWidth / 2, top - cornerWidth, cornerPaint);

        // Example at density 3 (cornerWidth 9px, cornerLength 51px) with left=100 and top=200. The
        // vertical stroke above fills x 91..100 from y 191 to 251, and this horizontal one fills y
        // 191..200 from x 100 to 151, so the two form an L that also covers the outer corner
        // square.
        canvas.drawLine(left, top - cornerWidth / 2, left + cornerLength, top - cornerWidth / 2, cornerPaint);

        //  右上角
        canvas.drawLine(right - cornerLength, top - cornerWidth / 2, right + cornerWidth, top - cornerWidth / 2, cornerPaint);

        canvas.drawLine(right + cornerWidth / 2, top, right + cornerWidth / 2, top + cornerLength, cornerPaint);

        //右下角
        canvas.drawLine(right + cornerWidth / 2, bottom - cornerLength, right + cornerWidth / 2, bottom + cornerWidth, cornerPaint);

        canvas.drawLine(right - cornerLength, bottom + cornerWidth / 2, right + cornerWidth / 2, bottom + cornerWidth / 2, cornerPaint);

        //左下角
        canvas.drawLine(left - cornerWidth / 2, bottom - cornerLength, left - cornerWidth / 2, bottom + cornerWidth, cornerPaint);

        canvas.drawLine(left - cornerWidth / 2, bottom + cornerWidth / 2, left + cornerLength, bottom + cornerWidth / 2, cornerPaint);

        // Centred in the whole view rather than placed at left/top, so it lines up with the frame
        // only when the frame is centred; its size matches the frame.
        if (mOutlineBitmap != null) {
            int oWidth = mOutlineBitmap.getWidth();
            int oHeight = mOutlineBitmap.getHeight();
            float ox = (getWidth() - oWidth) / 2f;
            float oy = (getHeight() - oHeight) / 2f;
            canvas.drawBitmap(mOutlineBitmap, ox, oy, rectPaint);
        }
    }

}
