package cc.prinoza.starcrowd.utils

import android.graphics.Color
import android.text.TextPaint
import ki.g_2
import ki.q_2

class ColorSpan(val color: String) : mi.h_2() {
    override fun a(configuration: g_2, props: q_2): Any {
        return object : ni.i_2() {
            override fun updateDrawState(tp: TextPaint) {
                super.updateDrawState(tp)
                // Color.parseColor throws IllegalArgumentException for an invalid string, uncaught
                // here, and it parses again on every call.
                tp.color = Color.parseColor(color)
            }

            override fun updateMeasureState(p: TextPaint) {
                super.updateMeasureState(p)
                p.color = Color.parseColor(color)
            }
        }
    }
}
