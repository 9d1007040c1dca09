/*
 * A row of five tappable stars that fill in with an animation and report the chosen count.
 * initView inflates one item per star and stores its binding in order, so index i is star i + 1.
 * setStarNum moves currentStar up or down and shows or dims only the stars that change, and a tap
 * calls setStarNum before passing the new count to starClickListener.
 */
package cc.prinoza.starcrowd.ui.chat.widgtes

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout

import app.ui.binding.ChatMoreStarItemBinding

import java.util.ArrayList

class SoulTalkChatMoreStar : LinearLayout {
    var starClickListener: ((star: Int) -> Unit)? = null
    var currentStar = 0

    val MAX_COUNT = 5
    val starViews = ArrayList<ChatMoreStarItemBinding>()

    constructor(context: Context) : this(context, null)

    private fun initView() {
        val inflater = LayoutInflater.from(context)
        repeat(MAX_COUNT) { i ->
            val starItemBinding = ChatMoreStarItemBinding.inflate(inflater, this, true)
            starItemBinding.root.setOnClickListener {
                // Star i sets the count to i + 1; tapping the top lit star again clears the row,
                // so the listener then receives 0.
                setStarNum(i + 1, true)
                starClickListener?.invoke(currentStar)
            }
            starViews.add(
                starItemBinding
            )
        }
    }

    constructor(context: Context, set: AttributeSet?) : this(context, set, 0)
    constructor(context: Context, set: AttributeSet?, i: Int) : super(context, set, i) {
        initView()
    }

    fun setStarNum(num: Int, playAnim: Boolean = false) {
        // A count above five is ignored and leaves the current state as it is.
        if (num > MAX_COUNT) {
            return
        }
        if (num > currentStar) {
            // Only the newly lit stars are touched; going from 2 to 4 updates indices 2 and 3.
            // Without animation each star jumps to its last frame.
            for (i in currentStar until num) {
                if (playAnim) {
                    starViews[i].starAnimation.playAnimation()
                } else {
                    starViews[i].starAnimation.pauseAnimation()
                    starViews[i].starAnimation.progress = 1f
                }
                starViews[i].dimStar.visibility = View.GONE
            }
            currentStar = num
        } else {
            // 选中当前星数时清空，选中更少星数时回退到该星数
            currentStar = if (num < currentStar) {
                num
            } else {
                0
            }
            // Every star from the new count upward is reset to its first frame and dimmed; going
            // from 4 to 1 resets indices 1 to 4.
            for (i in currentStar until MAX_COUNT) {
                starViews[i].starAnimation.cancelAnimation()
                starViews[i].starAnimation.progress = 0f
                starViews[i].dimStar.visibility = View.VISIBLE
            }
        }
    }
}
