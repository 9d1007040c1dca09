/*
 * Animates chat views: translationY slides up and back, a width bar that grows toward 95% of its
 * starting width, a horizontal offset and alpha fades that switch visibility. Each method returns
 * at once on a null view, and offsets come from the view's current width or height, so a view not
 * yet laid out moves by zero.
 */
package cc.prinoza.starcrowd.ui.homechat.impl

import android.animation.Animator
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.view.View
import android.view.animation.DecelerateInterpolator
import android.view.animation.LinearInterpolator

object ChatViewAnimator {

    /**
     * Slides the view up by its own height over 300 ms. endCallBack runs from onAnimationEnd,
     * which Android also calls after a cancel.
     */
    fun slideOutWithCallback(v: View?, endCallBack: () -> Unit) {
        v ?: return
        ObjectAnimator.ofFloat(v, "translationY", 0f, -v.height.toFloat())?.apply {
            duration = 300 // 动画持续时间
            interpolator = LinearInterpolator()// 动画的插值器
            addListener(AnimationEndCallback(endCallBack))
            start() // 启动动画
        }
    }

    class AnimationEndCallback(private val callback: () -> Unit) : Animator.AnimatorListener {
        override fun onAnimationStart(animation: Animator) {
            // 动画开始时的处理
        }

        override fun onAnimationEnd(animation: Animator) {
            // 动画结束时调用回调
            callback()
        }

        override fun onAnimationCancel(animation: Animator) {
            // 动画被取消时的处理
        }

        override fun onAnimationRepeat(animation: Animator) {
            // 动画重复时的处理
        }
    }

    /**
     * Grows from 0 toward 95% of the current width over 4 s, for example 400 px ends at 380 px.
     * The animator is returned so the caller can stop it.
     */
    fun animateWidthProgress(v: View?): ValueAnimator? {
        v ?: return null
        // 创建ValueAnimator对象，从0到控件宽度的95%
        val animator = ValueAnimator.ofInt(0, (v.width * 0.95f).toInt())

        // 添加更新监听器，实时设置控件的宽度，实现动画效果
        animator.addUpdateListener { animation ->
            if(animation.animatedValue is Int) {
                val params = v.layoutParams
                // This edits the existing params in place, so requestLayout is what makes the new
                // width appear.
                params.width = animation.animatedValue as Int
                v.requestLayout() // 请求布局以应用新的宽度
            }
        }
        animator.duration = 4000
        animator.interpolator = DecelerateInterpolator()

        // 启动动画
        animator.start()
        return animator
    }

    fun slideIn(v: View?) {
        v ?: return
        // Reverses slideOutWithCallback, from minus the height back to 0 in 100 ms, with no
        // callback.
        ObjectAnimator.ofFloat(v, "translationY", -v.height.toFloat(), 0f)?.apply {
            duration = 100 // 动画持续时间
            interpolator = LinearInterpolator()// 动画的插值器
            start() // 启动动画
        }
    }

    fun moveOffscreenRight(v: View?) {
        v ?: return
        // Places the view one full width to the right; resetTranslationX returns it.
        v.translationX = v.width.toFloat()
    }

    fun resetTranslationX(v: View?) {
        v ?: return
        v.translationX = 0f
    }

    /** Fades the view out over 200 ms and then hides it. */
    fun fadeOut(v: View?) {
        v ?: return
        v.animate().cancel()
        v.animate().alpha(0f).setDuration(200).withEndAction { v.visibility = View.GONE }.start()
    }

    /** Shows the view and fades it in over 200 ms. */
    fun fadeIn(v: View?) {
        v ?: return
        // Cancelling drops a running fadeOut's end action, which would otherwise set GONE after
        // this shows the view.
        v.animate().cancel()
        v.visibility = View.VISIBLE
        v.animate().alpha(1f).setDuration(200).start()
    }
}
