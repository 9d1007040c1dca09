/*
 * Forwards a successfully loaded background image to the item fragment, but only while the hosting
 * activity is neither finishing nor destroyed; a failed load changes nothing.
 */
package cc.prinoza.starcrowd.ui.homechat

import android.app.Activity
import android.graphics.drawable.Drawable
import com.baidu.homework.common.net.RecyclingImageView

/**
 * 活动背景图绑定回调：加载成功后把图交给页面计算底色；页面已关闭则忽略。
 */
internal class SetBackgroundBindCallback(
    private val fragment: SoulTalkHomeChatItemFragment,
    private val activity: Activity
) : RecyclingImageView.BindCallback {
    override fun onSuccess(drawable: Drawable?, view: RecyclingImageView?) {
        // A late image load must not reach a page that is already closing.
        if (activity.isFinishing || activity.isDestroyed) return
        fragment.forwardBackgroundDrawable(drawable)
    }

    override fun onError(imageView: RecyclingImageView?) {
    }
}
