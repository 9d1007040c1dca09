/*
 * A RecyclerView whose visible area can shrink from the top, with a soft fade at the upper edge.
 * dispatchDraw clips the children to the lowest clipHeight pixels, and draw then masks a band of
 * topFadeStrength pixels at that edge inside an offscreen layer. setShowType picks the target
 * height and animates clipHeight to it, while onLayout keeps clipHeight equal to the full height
 * in type 0. When disChildScroll is true, the list keeps touch gestures from its parent.
 */
package cc.prinoza.starcrowd.ui.chat.widgtes

import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import android.graphics.Shader
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.animation.LinearInterpolator

import androidx.recyclerview.widget.RecyclerView

import display.DensityUtils

class SoulTalkCustomRecyclerView : RecyclerView {
    private val clipBounds = Rect() // 用于裁剪
    /**
     * Height of the fade band at the top of the visible area, in pixels.
     */
    private var topFadeStrength = DensityUtils.dp(50f)    // 边缘渐变的高度
    /**
     * The gradient runs from transparent at y 0 to opaque at y 1, and draw scales it to the band
     * height.
     */
    private val shader = LinearGradient(
        0f,
        0f,
        0f,
        1f,
        Color.TRANSPARENT,
        Color.WHITE,
        Shader.TileMode.CLAMP
    ) // 渐变
    private val paint = Paint() // 画笔用于在dispatchDraw结束后绘制一个渐变的Rect到前景
    private val matrix = Matrix() // 用于同步paint渐变更新
    private var disChildScroll = true

    // 改变显示区域高度的动画
    var targetClipHeight = -1
    var clipHeight = -1
    private var currentShowType = 0
    private var changeTypeAnimator : ValueAnimator? = null

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        paint.shader = shader
        paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.DST_IN) // 按shader的透明度保留已绘制内容
        targetClipHeight = DensityUtils.dp(200f)
        clipHeight = targetClipHeight
    }

    /**
     * Cancels any running animation and starts the new one from the current clipHeight, so a quick
     * type switch continues from the height shown mid-animation.
     */
    private fun startChangeTypeAnim() {
        changeTypeAnimator?.cancel()
        changeTypeAnimator = ValueAnimator.ofInt(clipHeight, targetClipHeight).apply {
            duration = 100L
            interpolator = LinearInterpolator()
            addUpdateListener {
                clipHeight = it.animatedValue as Int
                invalidate()
            }
            start()
        }
    }

    override fun dispatchDraw(canvas: Canvas) {
        canvas.getClipBounds(clipBounds)
        // If no height has been set yet, the whole clip height is shown.
        if (clipHeight < 0) {
            clipHeight = clipBounds.bottom
        }

        // 显示区域模拟，利用高度差模拟Item总高度减少时显示区域减少的情况
        val top = clipBounds.bottom - clipHeight
        canvas.save()
        canvas.clipRect(clipBounds.left, top, clipBounds.right, clipBounds.bottom)
        super.dispatchDraw(canvas)
        canvas.restore()
    }

    override fun draw(canvas: Canvas) {
        // The offscreen layer limits DST_IN to this view's own pixels; without it, the mask would
        // also erase what the parent drew underneath.
        canvas.saveLayer(0f, 0f, canvas.width.toFloat(), canvas.height.toFloat(), null, Canvas.ALL_SAVE_FLAG)
        canvas.getClipBounds(clipBounds)

        super.draw(canvas)

        //绘制AlphaMask
        val top = clipBounds.bottom - clipHeight
        // The unit gradient is stretched to topFadeStrength and moved to the clip top, so alpha
        // rises from 0 at top to full at top + topFadeStrength.
        matrix.setScale(1f, topFadeStrength.toFloat())
        matrix.postTranslate(clipBounds.left.toFloat(), top.toFloat())
        shader.setLocalMatrix(matrix)

        // Only the band is masked; content below it stays opaque, and content above it was already
        // clipped away in dispatchDraw.
        canvas.drawRect(clipBounds.left.toFloat(), top.toFloat(), clipBounds.right.toFloat(), top + topFadeStrength.toFloat(), paint)

        canvas.restore()
    }

    override fun onInterceptTouchEvent(e: MotionEvent?): Boolean {
        if (disChildScroll) {
            // Stops the parent from taking over this gesture, so drags stay with the list.
            parent.requestDisallowInterceptTouchEvent(true)
        }
        return super.onInterceptTouchEvent(e)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(e: MotionEvent?): Boolean {
        val result =  super.onTouchEvent(e)
        // The event is reported as handled even when RecyclerView did not use it, so the gesture
        // keeps coming here.
        if (disChildScroll) {
            return true
        }
        return result
    }

    fun setDisChildScroll(enabled: Boolean) {
        disChildScroll = enabled
    }

    /**
     * 1 时显示区域收缩到固定高度，其他值显示完整高度
     */
    fun setShowType(type: Int, needAnim: Boolean = true) {
        // setShowType returns early while clipHeight is unset, without recording the type, so a
        // later call with the same type is applied.
        if (currentShowType == type) return

        if (clipHeight < 0) return

        currentShowType = type
        targetClipHeight = if (type == 1) {
            DensityUtils.dp(270f)
        } else {
            // The full height comes from clipBounds as read during the last draw.
            clipBounds.bottom
        }
        if (needAnim) {
            startChangeTypeAnim()
        } else {
            changeTypeAnimator?.cancel()
            // The height is applied at once, with any running animation cancelled so it cannot
            // overwrite this value.
            clipHeight = targetClipHeight
        }
        postInvalidate()
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        super.onLayout(changed, l, t, r, b)
        // In the full-height type, clipHeight follows each layout's height, replacing the 200dp
        // set in the constructor.
        if (currentShowType == 0) {
            clipHeight = b - t
        }
    }
}
