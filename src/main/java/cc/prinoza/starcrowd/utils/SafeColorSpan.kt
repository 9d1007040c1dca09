package cc.prinoza.starcrowd.utils

import android.graphics.Color
import android.text.TextPaint
import android.util.Log
import ki.g_2
import ki.q_2

class SafeColorSpan(val color: String) : mi.d_2() {
    override fun a(configuration: g_2, props: q_2): Any {
        return object : ni.e_2() {
            override fun updateDrawState(tp: TextPaint) {
                super.updateDrawState(tp)
                // An unparseable color string is logged and the paint keeps the color set by
                // super, instead of throwing as ColorSpan does.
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
