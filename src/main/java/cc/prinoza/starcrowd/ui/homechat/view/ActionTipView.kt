/*
 * A dismissible banner that, while shown, hides a separate anchor view and restores it when the
 * banner goes away. show() records a pending request and sends a statistics event. showIfPending()
 * can redisplay the banner later. Tapping the banner sends another event and runs the confirm
 * callback, and tapping the close icon only dismisses it.
 */
package cc.prinoza.starcrowd.ui.homechat.view

import android.app.Activity
import android.view.View
import cc.prinoza.starcrowd.statistics.NewCustomStatistics
import app.ui.binding.BannerBinding

class ActionTipView(private val activity: Activity?, private val binding: BannerBinding) :
    VisibilityView(binding.root) {
    var anchorView: View? = null
    /**
     * Set only by show() and cleared by either tap, so hide() alone keeps the request alive for
     * showIfPending().
     */
    private var pendingShow = false

    var onConfirmListener: (() -> Unit)? = null

    init {
        binding.banner.setOnClickListener {
            pendingShow = false
            setVisible(false)
            NewCustomStatistics.I8O_019.send()
            onConfirmListener?.invoke()
        }
        binding.closeIcon.setOnClickListener {
            pendingShow = false
            setVisible(false)
        }
    }

    /**
     * The anchor's visibility is decided from the root's actual state after the base call, so the
     * two views are never visible together.
     */
    override fun setVisible(isShow: Boolean) {
        super.setVisible(isShow)
        if (root.visibility == View.VISIBLE) {
            anchorView?.visibility = View.GONE
        } else {
            anchorView?.visibility = View.VISIBLE
        }
    }

    fun show() {
        pendingShow = true
        setVisible(true)
        NewCustomStatistics.I8O_018.send()
    }

    fun showIfPending() {
        if (pendingShow) {
            setVisible(true)
        }
    }

    fun hide() {
        setVisible(false)
    }
}
