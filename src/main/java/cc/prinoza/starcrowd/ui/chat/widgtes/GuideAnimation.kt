/*
 * Overlays a full-size Lottie guide animation on a given container and removes it when playback
 * ends or when tapped; loadApng just forwards to the ImageView extension of the same name. Each
 * removal detaches only the overlay and leaves the container's other children untouched.
 */
package cc.prinoza.starcrowd.ui.chat.widgtes

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.app.Activity
import android.view.ViewGroup
import android.widget.ImageView
import androidx.annotation.DrawableRes
import cc.prinoza.starcrowd.R
import cc.prinoza.starcrowd.common.camera.view.SecureLottieAnimationView
import cc.prinoza.starcrowd.ext.loadApng

object GuideAnimation {
    /**
     * Returns silently if either argument is null; each call adds a fresh overlay, so repeated
     * calls stack them.
     */
    fun showGuide(activity: Activity?, guideDialog: ViewGroup?)  {
        if (activity != null && guideDialog != null) {
            guideDialog.let {
                val animationView =
                    SecureLottieAnimationView(activity)
                val params = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )
                guideDialog.addView(animationView, params)

                animationView.setAnimation("anim/guide/chat_guide.json")
                animationView.imageAssetsFolder = "anim/guide/images"
                animationView.repeatCount = 1
                animationView.setBackgroundColor(activity.getColor(R.color.transparent))
                animationView.addAnimatorListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                        super.onAnimationEnd(animation)
                        // Looks up the current parent so that nothing is removed when a tap has
                        // already detached the view and its parent is null.
                        val parent = animationView.parent
                        if (parent is ViewGroup) {
                            parent.removeView(animationView)
                        }
                    }
                })
                animationView.playAnimation()

                // Tapping the overlay dismisses it early, before playback ends.
                animationView.setOnClickListener {
                    animationView.clearAnimation()
                    guideDialog.removeView(animationView)
                }
            }
        }
    }

    fun loadApng(apng: ImageView, @DrawableRes resId: Int) {
        apng.loadApng(resId)
    }
}
