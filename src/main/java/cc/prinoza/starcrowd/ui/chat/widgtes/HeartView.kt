/*
 * Builds the heart outline from the view's size in onSizeChanged, and onDraw fills it by clipping
 * a pink rectangle to that path and then stroking the outline in white. setHeartProcess stores the
 * clamped percent and invalidates, which triggers the redraw.
 */
package cc.prinoza.starcrowd.ui.chat.widgtes

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.View

/**
 * Task score heart on the home chat page: an outlined heart filled from the bottom up to the score
 * in percent, e.g. 40 fills the lower 40 %.
 */
class HeartView
@JvmOverloads
constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : View(context, attrs, defStyleAttr) {

    // Fill percent, 0..100. It starts at 0, so the heart is drawn empty until a score is set.
    private var process = 0
    private val heart = Path()
    private val fillPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.parseColor("#FF5C8A") }
    private val strokePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.WHITE
        style = Paint.Style.STROKE
        strokeWidth = 3f
    }

    /**
     * Scores outside 0..100 are clamped, so 120 shows a full heart.
     */
    fun setHeartProcess(score: Int) {
        process = score.coerceIn(0, 100)
        invalidate()
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        val width = w.toFloat()
        val height = h.toFloat()
        heart.reset()
        heart.moveTo(width / 2, height * 0.95f)
        // Left half, from the bottom tip at 95 % height to the top notch at 28 %.
        heart.cubicTo(-width * 0.25f, height * 0.45f, width * 0.2f, -height * 0.15f, width / 2, height * 0.28f)
        heart.cubicTo(width * 0.8f, -height * 0.15f, width * 1.25f, height * 0.45f, width / 2, height * 0.95f)
        heart.close()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // The fill line is measured from the top: at 40 percent on a 100 px view, top = 100 × 0.6
        // = 60, so rows 60..100 are filled.
        val top = height * (1f - process / 100f)
        canvas.save()
        // The clip keeps the rectangle inside the heart, and restore lifts the clip so the outline
        // stroke is drawn unclipped.
        canvas.clipPath(heart)
        canvas.drawRect(0f, top, width.toFloat(), height.toFloat(), fillPaint)
        canvas.restore()
        canvas.drawPath(heart, strokePaint)
    }
}
