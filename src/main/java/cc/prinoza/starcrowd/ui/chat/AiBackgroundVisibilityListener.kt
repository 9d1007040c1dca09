/*
 * Decides whether the close-button view shows when chat init data arrives, and sends an exposure
 * statistic only when the view ends up visible.
 */
package cc.prinoza.starcrowd.ui.chat

import android.view.View
import cc.prinoza.starcrowd.common.network.SoulTalkChatInit
import cc.prinoza.starcrowd.statistics.CommonStatistics
import cc.prinoza.starcrowd.ui.chat.util.isBackgroundSetShown
import app.ui.binding.CloseButtonBinding

internal class AiBackgroundVisibilityListener(private val binding: CloseButtonBinding, private val fragment: SoulTalkChatFragment) : (SoulTalkChatInit?) -> Unit {
  override fun invoke(it: SoulTalkChatInit?) {
        binding.root.setVisibility(
          if (!isBackgroundSetShown(it?.sceneId ?: 0L)) {
              if (!it?.conversationBackgroundImg.isNullOrEmpty()) {
                  // 已经设置了背景
                  View.GONE
              } else if (it?.editable == 1) {
                  // 编辑人设权限
                  View.VISIBLE
              } else {
                  View.GONE
              }
          } else {
              View.GONE
          }
        )
        // Reads back the visibility just set, so the statistic fires only on the visible branch;
        // it sends the fragment's sceneId, not the init's.
        if (binding.root.visibility == View.VISIBLE) {
            // 聊天页背景未设置-曝光
            CommonStatistics.GRM_040.send("Scenes", fragment.sceneId)
        }
    }
}
