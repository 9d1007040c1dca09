/*
 * Plays and stops APNG animations on an ImageView. loadApng restarts a drawable that is already an
 * APNGDrawable and ignores the resource, loop limit and callback in that case. Otherwise it builds
 * a drawable from the resource, applies the loop limit and callback, sets it and starts it.
 */
package cc.prinoza.starcrowd.ext

import android.widget.ImageView
import androidx.annotation.DrawableRes
import androidx.vectordrawable.graphics.drawable.Animatable2Compat
import com.github.penfeizhou.animation.apng.APNGDrawable
import com.github.penfeizhou.animation.loader.ResourceStreamLoader

/**
 * APNG扩展方法
 * 简洁的 loadApng 扩展
 *
 * @param resId APNG资源ID
 * @param loopLimit 循环播放次数，默认 -1
 * @param callback 动画回调（可选）
 */

fun ImageView.loadApng(
    @DrawableRes resId: Int,
    loopLimit: Int = -1,
    callback: Animatable2Compat.AnimationCallback? = null
) {
    // 已是 APNG 动画时直接播放
    (drawable as? APNGDrawable)?.start()?: run {
        val apngConfig = ResourceStreamLoader(context, resId)
        val apngDrawable = APNGDrawable(apngConfig).apply {
            setLoopLimit(loopLimit)
            callback?.let { registerAnimationCallback(it) }
        }
        setImageDrawable(apngDrawable)
        apngDrawable.start()
    }
}

fun ImageView.stopApng() {
    (drawable as? APNGDrawable)?.apply {
        stop()
    }
    // Clearing the drawable makes the next loadApng build a fresh APNGDrawable instead of
    // restarting the old one.
    setImageDrawable(null)
}
