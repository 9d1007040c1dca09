package cc.prinoza.starcrowd.ui.homechat.view

import android.app.Activity
import android.view.View
import app.ui.binding.BannerBinding

/**
 * Reward ad card of the home chat page. show() places it at the anchor of the current chat page;
 * while the keyboard or a panel is up it is hidden temporarily and comes back afterwards if it was
 * showing.
 */
class SoulTalkHomeChatRewardView(private val activity: Activity?, private val binding: BannerBinding) :
    VisibilityView(binding.root) {

    private var showing = false
    private var hiddenTemporarily = false
    private var anchor: View? = null

    init {
        binding.closeIcon.setOnClickListener { setVisible(false) }
    }

    fun setOnRewardClickListener(listener: () -> Unit) {
        binding.banner.setOnClickListener { listener.invoke() }
    }

    fun setAnchorView(view: View?) {
        anchor = view
    }

    fun show() {
        if (activity == null || activity.isFinishing) return
        anchor?.let { target ->
            // The card's top is moved to the anchor's top, both measured on screen.
            val anchorPos = IntArray(2)
            val rootPos = IntArray(2)
            target.getLocationOnScreen(anchorPos)
            root.getLocationOnScreen(rootPos)
            root.translationY += (anchorPos[1] - rootPos[1]).toFloat()
        }
        setVisible(true)
    }

    override fun setVisible(isShow: Boolean) {
        showing = isShow
        super.setVisible(isShow && !hiddenTemporarily)
    }

    fun hideTemporarily() {
        hiddenTemporarily = true
        super.setVisible(false)
    }

    fun restoreVisibility() {
        hiddenTemporarily = false
        super.setVisible(showing)
    }
}
