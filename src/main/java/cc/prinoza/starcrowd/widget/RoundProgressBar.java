/*
 * Draws a circular progress indicator: a translucent full ring, an optional percentage text in the
 * middle, and a progress arc that starts at the top and sweeps clockwise. The three-argument
 * constructor, which the other two chain to, reads colours, sizes, text visibility and style from
 * styled attributes. setProgress clamps the value to max, turns it into a sweep angle in curDegree
 * and posts a redraw; onDraw then paints the arc from that angle. Progress and max accessors are
 * synchronized, and postInvalidate lets setProgress be called from a non-UI thread.
 */
package cc.prinoza.starcrowd.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;

import cc.prinoza.starcrowd.R;

public class RoundProgressBar extends View {

    /**
     * 画笔对象
     */
    private Paint paint;

    /**
     * 圆环的颜色
     */
    private int roundColor;

    /**
     * 圆环进度的颜色
     */
    private int roundProgressColor;

    /**
     * 中间进度百分比的字符串的颜色
     */
    private int textColor;

    /**
     * 中间进度百分比的字符串的字体
     */
    private float textSize;

    /**
     * 圆环的宽度
     */
    private float roundWidth;

    /**
     * 最大进度
     */
    private float max;

    /**
     * 当前进度
     */
    private int progress;

    private float goalDegree;

    /**
     * Sweep angle for the current progress, set only by setProgress as 360 * progress / max;
     * starts at 0, so nothing is swept until progress is set.
     */
    private float curDegree;

    /**
     * 是否显示中间的百分比进度
     */
    private boolean textIsDisplayable;

    /**
     * 进度的风格，实心或者空心
     */
    private int style;

    public static final int STROKE = 0;
    public static final int FILL = 1;

    public RoundProgressBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundProgressBar(Context context) {
        this(context, null);
    }

    private void drawArc(Canvas canvas, RectF oval) {
        // While curDegree is within goalDegree (fixed at 360), the arc uses curDegree and
        // invalidate() schedules another onDraw, so the view keeps redrawing while this branch is
        // taken.
        if (curDegree <= goalDegree) {
            canvas.drawArc(oval, -90, curDegree, false, paint); //根据进度画圆弧
            invalidate();

        } else {
            canvas.drawArc(oval, -90, goalDegree, false, paint); //根据进度画圆弧

        }

    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        /**
         * 画最外层的大圆环
         */
        int centre = getWidth() / 2; //获取圆心的x坐标
        // Centre and radius come from the width only; height is not consulted. For width 200 and
        // ring width 10: centre 100, radius 90, and the stroke, centred on that path, covers 85 to
        // 95 from the centre.
        int radius = (int) (centre - roundWidth);//圆环的半径

        paint.setColor(roundColor); //设置圆环的颜色
        paint.setStyle(Paint.Style.STROKE); //设置空心
        paint.setStrokeWidth(roundWidth); //设置圆环的宽度
        paint.setAntiAlias(true); //消除锯齿
        // setColor also sets alpha from the colour, so this alpha has to come after it to take
        // effect.
        paint.setAlpha(180); //透明度
        canvas.drawArc(new RectF(centre - radius, centre - radius, centre + radius, centre + radius), 0, 360, false, paint); //画出圆环

        /**
         * 画进度百分比
         */
        paint.setStrokeWidth(0);
        paint.setAlpha(255);
        paint.setColor(textColor);
        paint.setTextSize(textSize);
        paint.setTypeface(Typeface.DEFAULT_BOLD); //设置字体
        String string = progress + "%";
        float textWidth = paint.measureText(string); //测量字体宽度，我们需要根据字体的宽度设置在圆环中间
        // Text is drawn only in STROKE style; the baseline at centre + textSize/2 roughly centres
        // the digits vertically.
        if (textIsDisplayable && style == STROKE) {
            canvas.drawText(string, centre - textWidth / 2, centre + textSize / 2, paint); //画出进度百分比
        }

        /**
         * 画圆弧 ，画圆环的进度
         */

        paint.setStrokeWidth(roundWidth); //设置圆环的宽度
        paint.setStrokeCap(Paint.Cap.ROUND); //设置圆弧圆角
        paint.setColor(roundProgressColor);  //设置进度的颜色

        RectF oval = new RectF(centre - radius, centre - radius, centre
                + radius, centre + radius);  //用于定义的圆弧的形状和大小的界限

        //设置进度是实心还是空心
        switch (style) {
            // Style values other than STROKE and FILL match no case, so no progress arc is drawn.
            case STROKE: {
                paint.setStyle(Paint.Style.STROKE);
                drawArc(canvas, oval);
                break;
            }
            case FILL: {
                // With useCenter false, fill style fills the region between the arc and the chord
                // joining its ends.
                paint.setStyle(Paint.Style.FILL_AND_STROKE);
                drawArc(canvas, oval);
                break;
            }
        }

    }

    /**
     * Negative values are ignored and zero is accepted. Changing max does not re-clamp the stored
     * progress or recompute curDegree until setProgress is called again.
     */
    public synchronized void setMax(int max) {
        if (max < 0) {
            return;
        }
        this.max = max;
    }

    public synchronized void setProgress(int progress) {
        if (progress < 0) {
            return;
        }

        // With max 100, a progress of 150 is clamped to 100 (sweep 360), and 25 gives 9000 / 100 =
        // 90 degrees.
        if (progress > max) {
            progress = (int) max;
        }
        if (progress <= max) {
            this.progress = progress;
            curDegree = 360 * progress / max ;

            postInvalidate();
        }

    }

    public int getCricleColor() {
        return roundColor;
    }

    /**
     * These colour and size setters only store the value; it shows on the next onDraw.
     */
    public void setCricleColor(int cricleColor) {
        this.roundColor = cricleColor;
    }

    public int getCricleProgressColor() {
        return roundProgressColor;
    }

    public void setCricleProgressColor(int cricleProgressColor) {
        this.roundProgressColor = cricleProgressColor;
    }

    public int getTextColor() {
        return textColor;
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
    }

    public float getTextSize() {
        return textSize;
    }

    public void setTextSize(float textSize) {
        this.textSize = textSize;
    }

    public float getRoundWidth() {
        return roundWidth;
    }

    public void setRoundWidth(float roundWidth) {
        this.roundWidth = roundWidth;
    }

    public synchronized float getMax() {
        return max;
    }

    public synchronized int getProgress() {
        return progress;
    }

    public boolean isTextIsDisplayable() {
        return textIsDisplayable;
    }

    public void setTextIsDisplayable(boolean textIsDisplayable) {
        this.textIsDisplayable = textIsDisplayable;
    }

    public RoundProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        max = 100;
        goalDegree = 360f;
        curDegree = 0f;
        paint = new Paint();
        /**
         * 获取自定义属性和默认值
         */
        TypedArray mTypedArray = context.obtainStyledAttributes(attrs, R.styleable.RoundProgressBar);
        // Attributes are read by index into R.styleable.RoundProgressBar, so each index must match
        // that styleable's declared order. Defaults are red for the ring, green for progress and
        // text, and 15 and 10 pixels for text size and ring width.
        roundColor = mTypedArray.getColor(2, 0xFFFF0000);
        roundProgressColor = mTypedArray.getColor(0, 0xFF00FF00);
        textColor = mTypedArray.getColor(4, 0xFF00FF00);
        textSize = mTypedArray.getDimension(6, 15);
        roundWidth = mTypedArray.getDimension(1, 10);
        textIsDisplayable = mTypedArray.getBoolean(5, true);
        style = mTypedArray.getInt(3, STROKE);
        // The TypedArray is recycled once all values have been copied into fields.
        mTypedArray.recycle();

    }

}
