/*
 * Draws its image centred on the middle of the line's ascent-to-descent span instead of resting on
 * the baseline, shifted 20 pixels right of where the span starts.
 */
package cc.prinoza.starcrowd.widget;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

import androidx.annotation.NonNull;

public class CenteredImageSpan extends ImageSpan {
    public CenteredImageSpan(Bitmap b) {
        super(b);
    }

    @Override
    public void draw(@NonNull Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, @NonNull Paint paint) {
        Drawable drawable = getDrawable();
        Paint.FontMetricsInt metrics = paint.getFontMetricsInt();
        // Center the drawable vertically on the text line
        int transY = (y + metrics.descent + y + metrics.ascent) / 2 - drawable.getBounds().bottom / 2;
        // Save and restore keep the translation from affecting whatever the canvas draws after
        // this span.
        canvas.save();
        canvas.translate(x + 20, transY);
        drawable.draw(canvas);
        canvas.restore();
    }

    public CenteredImageSpan(Drawable d) {
        super(d);
    }
}
