/*
 * Supplies the Markwon span for emphasis (italic) text, keeping the base italic styling and then
 * applying the color string. If Color.parseColor throws, the error is logged and the paint keeps
 * its existing color, so rendering continues.
 */
package cc.prinoza.starcrowd.utils

import android.graphics.Color
import android.text.TextPaint
import android.util.Log
import io.noties.markwon.MarkwonConfiguration
import io.noties.markwon.RenderProps

class SafeColorSpan(val color: String) : io.noties.markwon.core.factory.EmphasisSpanFactory() {
    override fun getSpans(configuration: MarkwonConfiguration, props: RenderProps): Any {
        // A new span object is made for each emphasis node, and the color string is parsed again
        // on every draw and measure update.
        return object : io.noties.markwon.core.spans.EmphasisSpan() {
            override fun updateDrawState(tp: TextPaint) {
                super.updateDrawState(tp)
                try {
                    tp.color = Color.parseColor(color)
                } catch (e: Exception) {
                    Log.e("rdLog", "updateDrawState color error: $color")
                }
            }

            override fun updateMeasureState(p: TextPaint) {
                super.updateMeasureState(p)
                try {
                    p.color = Color.parseColor(color)
                } catch (e: Exception) {
                    Log.e("rdLog", "updateMeasureState color error: $color")
                }
            }

        }
    }
}
