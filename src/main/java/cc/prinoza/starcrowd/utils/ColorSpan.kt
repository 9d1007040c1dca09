/*
 * Supplies the Markwon span for strong emphasis (bold) text. The span keeps the base bold styling
 * and then paints the text in the given color string, parsed on every draw and measure update.
 */
package cc.prinoza.starcrowd.utils

import android.graphics.Color
import android.text.TextPaint
import io.noties.markwon.MarkwonConfiguration
import io.noties.markwon.RenderProps

class ColorSpan(val color: String) : io.noties.markwon.core.factory.StrongEmphasisSpanFactory() {
    override fun getSpans(configuration: MarkwonConfiguration, props: RenderProps): Any {
        return object : io.noties.markwon.core.spans.StrongEmphasisSpan() {
            override fun updateDrawState(tp: TextPaint) {
                // super runs first so the bold styling is applied, and then the color overrides
                // the paint color.
                super.updateDrawState(tp)
                tp.color = Color.parseColor(color)
            }

            override fun updateMeasureState(p: TextPaint) {
                super.updateMeasureState(p)
                p.color = Color.parseColor(color)
            }
        }
    }
}
