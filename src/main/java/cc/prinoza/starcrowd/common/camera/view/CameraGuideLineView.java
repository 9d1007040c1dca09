/*
 * Draws a one-pixel rule-of-thirds grid in translucent white: two horizontal and two vertical 1px
 * rectangles across the whole canvas, placed with integer division.
 */
package cc.prinoza.starcrowd.common.camera.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class CameraGuideLineView extends View {
    private final int lineColor = 0xccffffff;
    private Paint line = new Paint();

    public CameraGuideLineView(Context context, AttributeSet attrs) {
        super(context, attrs);
        line.setColor(lineColor);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int totalWidth = canvas.getWidth();
        int totalHeight = canvas.getHeight();
        // Integer division truncates: a height of 1000 puts the rows at 333 and 666 (2000/3), each
        // line covering the one pixel below that value.
        int row = totalHeight / 3;
        int col = totalWidth / 3;
        // row line
        canvas.drawRect(0, row, totalWidth, row + 1, line);
        canvas.drawRect(0, totalHeight * 2 / 3, totalWidth, (totalHeight * 2 / 3) + 1, line);
        // col line
        canvas.drawRect(col, 0, col + 1, totalHeight, line);
        canvas.drawRect(totalWidth * 2 / 3, 0, (totalWidth * 2 / 3) + 1, totalHeight, line);
        super.onDraw(canvas);
    }
}
