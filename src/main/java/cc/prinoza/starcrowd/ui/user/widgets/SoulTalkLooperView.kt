/*
 * Wraps an inflated layout in which a ViewFlipper slides its children to the left in an endless
 * loop, inside a ScrollView whose touches are swallowed. Construction inflates the layout and
 * starts the loop at once. showAnimation and stopAnimation switch the loop on and off. The
 * keyboard callbacks post those two calls onto the flipper's message queue, so they run after the
 * work already queued there.
 */
package cc.prinoza.starcrowd.ui.user.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.animation.AnimationUtils
import android.view.animation.LinearInterpolator
import android.widget.ScrollView
import android.widget.ViewFlipper
import androidx.constraintlayout.widget.ConstraintLayout
import cc.prinoza.starcrowd.R

class SoulTalkLooperView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle) {

    private lateinit var viewFlipper: ViewFlipper

    init {
        initView()
    }

    private fun initView() {
        View.inflate(context, R.layout.view_talk_looper, this)
        // swallow touches so the looping list cannot be scrolled by hand
        findViewById<ScrollView>(R.id.soultalk_scrollview).setOnTouchListener { _, _ -> true }

        viewFlipper = findViewById(R.id.soultalk_viewFlipper)

        showAnimation()
    }

    fun showAnimation() {
        // A zero interval while startFlipping schedules its first flip makes that flip come with
        // no delay. The interval set inside the posted block then applies to every later flip.
        viewFlipper.flipInterval = 0
        viewFlipper.isAutoStart = false

        var animation = AnimationUtils.loadAnimation(context, R.anim.soultalk_anim_translate_left_in)
        animation.interpolator = LinearInterpolator()
        // The 70,000 ms slide equals the 70,000 ms flip interval set below, so the outgoing child
        // finishes crossing as the next flip begins.
        animation.duration = 70 * 1000
        viewFlipper.inAnimation = animation

        animation = AnimationUtils.loadAnimation(context, R.anim.soultalk_anim_translate_left_out)
        animation.interpolator = LinearInterpolator()
        animation.duration = 70 * 1000
        viewFlipper.outAnimation = animation

        // Flipping starts from the queue rather than inline, so it begins only once the queued
        // layout work has run.
        viewFlipper.post {
            viewFlipper.startFlipping()
            viewFlipper.flipInterval = 70 * 1000
            viewFlipper.isAutoStart = true
        }
    }

    /**
     * Uses the same zero-then-interval pattern as showAnimation, with the caller's interval in
     * milliseconds. toInt keeps only the low 32 bits of a Long beyond the Int range.
     */
    fun startAnimation(time: Long) {
        viewFlipper.flipInterval = 0
        viewFlipper.startFlipping()
        viewFlipper.flipInterval = time.toInt()
        viewFlipper.isAutoStart = true
    }

    fun stopAnimation() {
        viewFlipper.flipInterval = 0
        viewFlipper.stopFlipping()

        // Clearing each child's animation stops any slide that is partway across, instead of
        // letting it play out.
        for (index in 0 until viewFlipper.childCount) {
            viewFlipper.getChildAt(index)?.let { childAt ->
                childAt.clearAnimation()
            }
        }
    }

    fun onHideKeyboard() {
        viewFlipper.post {
            showAnimation()
        }
    }

    fun onShowKeyboard() {
        viewFlipper.post {
            stopAnimation()
        }
    }
}
