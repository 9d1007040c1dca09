/*
 * Draws one line of text on a translucent grey rounded box, with the whole drawing rotated 90
 * degrees about the view's centre so it reads sideways. The text is fixed by the constructor. Each
 * onDraw measures it again and recomputes the box around it.
 */
package cc.prinoza.starcrowd.common.camera.core;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.View;

import display.DisplayUtils;

public class HorizontalTipsView extends View {
    private String text = "";
    /**
     * The text baseline sits at three quarters of the canvas height, measured in the rotated
     * frame.
     */
    private final float HEIGHT_RATIO = 0.75f;
    private Paint paint = new Paint();
    private Rect textBounds = new Rect();
    private Rect backgroundRect = new Rect();

    public HorizontalTipsView(String txt, Context context) {
        super(context);
        text = txt;
    }

    @SuppressLint("DrawAllocation")
    @Override
    protected void onDraw(Canvas canvas) {
        float scale = getResources().getDisplayMetrics().density;
        // Converts 16 dp to pixels, with +0.5 for rounding; at density 2.0 this gives 32.5 px.
        paint.setTextSize(16 * scale + 0.5f);
        paint.setAntiAlias(true);
        paint.getTextBounds(text, 0, text.length(), textBounds);

        paint.setStyle(Paint.Style.FILL);

        int txtPadV = DisplayUtils.dp2px(9.0f);
        int txtPadH = DisplayUtils.dp2px(14.0f);

        // draw the rounded background and the text, rotated by 90 degrees
        canvas.save();
        canvas.rotate(90, canvas.getWidth() / 2, canvas.getHeight() / 2);

        // Text bounds are relative to the baseline origin, so adding them to the centred x and
        // baseline y frames the drawn glyphs; 14 dp is added on each side and 9 dp above and
        // below.
        backgroundRect.left = canvas.getWidth() / 2 - textBounds.width() / 2 + textBounds.left - txtPadH;
        backgroundRect.top = (int) (textBounds.top + canvas.getHeight() * HEIGHT_RATIO - txtPadV);
        backgroundRect.right = canvas.getWidth() / 2 - textBounds.width() / 2 + textBounds.right + txtPadH;
        backgroundRect.bottom = (int) (textBounds.bottom + canvas.getHeight() * HEIGHT_RATIO + txtPadV);

        paint.setColor(Color.argb(140, 75, 75, 75));
        canvas.drawRoundRect(new RectF(backgroundRect), DisplayUtils.dp2px(3.0f), DisplayUtils.dp2px(3.0f), paint);

        paint.setColor(0xFFFFDA2C);
        // Uses the same origin as the box, so the text lands inside its padding.
        canvas.drawText(text, canvas.getWidth() / 2 - textBounds.width() / 2, canvas.getHeight() * HEIGHT_RATIO, paint);
        canvas.restore();
    }
}
