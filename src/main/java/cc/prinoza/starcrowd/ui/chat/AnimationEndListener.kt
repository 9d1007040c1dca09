/*
 * Wraps a no-argument callback as an animator listener that runs it once the animation ends.
 */
package cc.prinoza.starcrowd.ui.chat

import android.animation.Animator
import android.animation.AnimatorListenerAdapter

class AnimationEndListener(private val endListener: () -> Unit) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        super.onAnimationEnd(animation)
        endListener()
    }
}
