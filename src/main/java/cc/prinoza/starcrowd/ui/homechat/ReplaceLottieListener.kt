package cc.prinoza.starcrowd.ui.homechat

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View

/**
 * 角色解锁动画播完：收起动画层与遮罩，弹出任务解锁弹窗。
 */
internal class ReplaceLottieListener(
    private val fragment: SoulTalkHomeChatItemFragment
) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        super.onAnimationEnd(animation)
        val page = fragment.parentFragment as? SoulTalkHomeChatPageFragment
        page?.binding?.topLottieView?.visibility = View.GONE
        page?.binding?.badgeFrame?.visibility = View.GONE
        // A detached fragment has no child fragment manager to show the dialog in.
        if (fragment.isAdded) fragment.showTaskUnlockDialog()
    }
}
