/*
 * Finishes the chat screen's setup once the background image loads. It copies the events
 * background into the init data's temporary background, clears temporary scene data for the scene,
 * shows the top divider, restyles the header, makes the status bar transparent and applies the
 * drawable. Load errors are ignored.
 */
package cc.prinoza.starcrowd.ui.chat

import android.graphics.drawable.Drawable
import android.view.View
import androidx.fragment.app.FragmentActivity
import cc.prinoza.starcrowd.ui.chat.util.removeTemporarySceneData
import com.baidu.homework.common.net.RecyclingImageView
import util.ActivityHelper

internal class BackgroundImageCallback(
    private val fragment: SoulTalkChatFragment,
    private val activity: FragmentActivity,
) :
    RecyclingImageView.BindCallback {
    override fun onSuccess(
        drawable: Drawable?,
        view: RecyclingImageView?,
    ) {
        fragment.chatViewModel.chatInitLiveData.value?.let { chatInit ->
            chatInit.temporaryBackgroundImg =
                fragment.chatViewModel.chatInitLiveData.value?.eventsBackgroundImg
        }
        removeTemporarySceneData(fragment.sceneNo)
        fragment.binding?.topDivider?.visibility = View.VISIBLE
        fragment.headerView?.setLanguageRootViewBackground()
        // A missing init value gives VIP type 0.
        fragment.headerView?.initBackgroundVipView(
            fragment.chatViewModel.chatInitLiveData.value?.createUserVipType ?: 0,
        )
        ActivityHelper.setStatusBarTransparent(activity)
        fragment.setBackgroundDrawable(drawable)
        // Only the first load reports completion, so later reloads just swap the drawable.
        if (fragment.isFirstLoad) {
            fragment.onInitComplete(true)
        }
    }

    override fun onError(view: RecyclingImageView?) {
    }
}
