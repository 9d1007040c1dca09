/*
 * Passes the count of messages picked for deletion to the parent page's delete view, which
 * restyles its confirm button.
 */
package cc.prinoza.starcrowd.ui.homechat

/**
 * 删除计数回调：通知上层更新确认按钮样式。
 */
internal class MessageDelCountCallback(
    private val fragment: SoulTalkHomeChatItemFragment
) : (Int) -> Unit {
    override fun invoke(size: Int) {
        val page = fragment.parentFragment as? SoulTalkHomeChatPageFragment
        page?.binding?.messageDeleteView?.updateConfirmButtonStyle(size)
    }
}
