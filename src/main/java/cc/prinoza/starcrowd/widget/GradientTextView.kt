/*
 * Paints the text's glyphs with a linear gradient by putting a shader on the paint just before the
 * normal text draw. The shader is rebuilt in onDraw only when none exists yet or when widthChanged
 * is set, which onSizeChanged and setGradientColors both do.
 */
package cc.prinoza.starcrowd.widget

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.LinearGradient
import android.graphics.Shader
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

class GradientTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    AppCompatTextView(context, attrs, defStyleAttr) {
    private var textShader: Shader? = null
    private var widthChanged = true
    private var colors: IntArray? = intArrayOf(
        0xFFFF6BAA.toInt(),
        0xFFFC9ADA.toInt(),
        0xFFCEAFFF.toInt(),
        0xFFFCF3FF.toInt(),
        0xFFFFBDD0.toInt(),
        0xFFFF92D5.toInt(),
        0xFFFF6BAA.toInt(),
    )

    @SuppressLint("DrawAllocation")
    override fun onDraw(canvas: Canvas) {

        if (widthChanged || textShader == null) {

            if (colors != null) {
                if (colors!!.isNotEmpty()) {
                    // The gradient spans the measured text width rather than the view width and
                    // ends at (width, textSize), so the colors stretch across the glyphs
                    // themselves.
                    val width = paint.measureText(text.toString())
                    // Positions are null, so the seven default stops are spaced evenly, and CLAMP
                    // extends the end colors past the span.
                    textShader = LinearGradient(
                        0F, 0F, width, textSize, colors!!,
                        null, Shader.TileMode.CLAMP
                    )
                    paint.shader = textShader
                } else {
                    paint.shader = null
                }
            } else {
                paint.shader = null
            }

            widthChanged = false
        }
        super.onDraw(canvas)
    }


    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        widthChanged = true
    }

    fun setGradientColors(vararg colors: Int) {
        // Calling it with no colors sets colors to null, and the next onDraw then removes the
        // shader so the plain text color shows.
        this.colors = if (colors.isEmpty()) null else colors
        widthChanged = true
        invalidate()
    }

}
