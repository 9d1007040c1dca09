/*
 * Retries after a result error by calling refreshChat; the error code is ignored.
 */
package cc.prinoza.starcrowd.ui.homechat

/**
 * 结果错误重试回调：忽略参数，以默认参数调用 refreshChatDefaults。
 */
internal class ResultErrorRetryCallback(
    private val fragment: SoulTalkHomeChatItemFragment
) : (Int) -> Unit {
    override fun invoke(code: Int) {
        fragment.refreshChat()
    }
}
