/*
 * Draws a rule-of-thirds guide as thin filled rectangles: first the four edges of the middle cell,
 * then two arms from each of the four points where the third-lines cross. At each crossing, one
 * arm runs to the nearest side edge and one to the nearest top or bottom edge, and each arm fades
 * from translucent white to transparent. onDraw hands the single Paint built in init to
 * drawTopHorizontalLine, which computes the third positions from the current size and calls
 * drawPath twelve times. drawPath swaps that Paint's shader for the arms.
 */
package cc.prinoza.starcrowd.common.camera.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

public class CameraGuideLineGradientView extends View {
    private Paint pathLine = null;
    private int startColor = 0xccffffff;
    private int endColor = 0x00ffffff;
    /**
     * Thickness of every segment in raw pixels, not dp.
     */
    private int lineWidth = 2;

    private final int HORIZONTAL = 0;
    private final int VERTICAL = 1;
    private final int NONE = -1;
    /**
     * Gradient stops: colors[0] at position 0.0, which is the segment's start point, and colors[1]
     * at position 1.0, its end point.
     */
    private final int[] colors = new int[]{0xccffffff, 0x00ffffff};
    private final float[] alphas = new float[]{0.0f, 1.0f};

    public CameraGuideLineGradientView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    /**
     * 画一竖直线条渐变子线条
     */
    private void drawPath(Canvas canvas, Paint paint, float startX1, float startY1, float endX2, float endY2, int gradientId) {
        // Fills the axis-aligned rectangle with corners (startX1,startY1) and (endX2,endY2); the
        // ends may come in either order, which lets arms run toward 0. HORIZONTAL runs the
        // gradient along y=startY1 from startX1 to endX2, so the colour is strongest at the
        // crossing and fades toward the edge; VERTICAL does the same along x=startX1. NONE sets no
        // shader and leaves the paint's current one in place. The shader goes on the pathLine
        // field while drawing uses paint, and onDraw passes that same object.
        if (HORIZONTAL == gradientId) {
            LinearGradient gradient = new LinearGradient(startX1, startY1
                    , endX2, startY1, colors, alphas, Shader.TileMode.CLAMP);
            pathLine.setShader(gradient);
        } else if (VERTICAL == gradientId) { // 竖线
            LinearGradient gradient = new LinearGradient(startX1, startY1
                    , startX1, endY2, colors, alphas, Shader.TileMode.CLAMP);
            pathLine.setShader(gradient);
        }

        Path path = new Path();
        path.moveTo(startX1, startY1);
        path.lineTo(endX2, startY1);
        path.lineTo(endX2, endY2);
        path.lineTo(startX1, endY2);
        path.close();
        canvas.drawPath(path, paint);

    }

    /**
     * 画上面的横向线条
     */
    private void drawTopHorizontalLine(Canvas canvas, Paint paint) {

        int width = getWidth();
        int height = getHeight();

        // Example: a 900×1500 view gives col1=300, col2=600, row1=500, row2=1000.
        float col1 = width / 3f;
        float col2 = (width * 2) / 3f;
        float row1 = height / 3f;
        float row2 = (height * 2) / 3f;


        // These four calls outline the middle cell: both verticals span row1..row2 and both
        // horizontals span col1..col2, each lineWidth thick.
        drawPath(canvas, paint, col1, row1, col1 + lineWidth, row2, NONE);
        drawPath(canvas, paint, col1, row1, col2, row1 + lineWidth, NONE);

        drawPath(canvas, paint, col2, row2, col2 + lineWidth, row1, NONE);
        drawPath(canvas, paint, col2, row2, col1, row2 + lineWidth, NONE);

        // Each remaining pair starts at one crossing. With the example sizes, this HORIZONTAL arm
        // covers x 300 down to 0 and fades toward x=0, and the VERTICAL arm covers y 500 up to 0.
        drawPath(canvas, paint, col1, row1, 0, row1 + lineWidth, HORIZONTAL);
        drawPath(canvas, paint, col1, row1, col1 + lineWidth, 0, VERTICAL);

        drawPath(canvas, paint, col2, row1, width, row1 + lineWidth, HORIZONTAL);
        drawPath(canvas, paint, col2, row1, col2 + lineWidth, 0, VERTICAL);

        drawPath(canvas, paint, col1, row2, 0, row2 + lineWidth, HORIZONTAL);
        drawPath(canvas, paint, col1, row2, col1 + lineWidth, height, VERTICAL);

        drawPath(canvas, paint, col2, row2, width, row2 + lineWidth, HORIZONTAL);
        drawPath(canvas, paint, col2, row2, col2 + lineWidth, height, VERTICAL);

    }

    /**
     * FILL style because each segment is a filled rectangle; the plain colour only shows where no
     * shader is set.
     */
    private void init() {
        pathLine = new Paint();
        pathLine.setStyle(Paint.Style.FILL);
        pathLine.setColor(startColor);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawTopHorizontalLine(canvas, pathLine);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
    }
}
