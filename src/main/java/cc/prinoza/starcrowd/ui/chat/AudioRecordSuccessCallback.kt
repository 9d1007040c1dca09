/*
 * Completes a voice exchange when the answer request returns. A non-null result is copied into the
 * streaming reply item, and the pending question receives the server ids. The reply is then
 * redrawn with its retry and edit limits and may auto-play. A null result instead removes the
 * reply and flags the question as the error callback does. Both paths then re-enable input and log
 * the outcome.
 */
package cc.prinoza.starcrowd.ui.chat

import cc.prinoza.starcrowd.common.network.SoulTalkGetGPTResult
import cc.prinoza.starcrowd.utils.ApmLogger
import org.json.JSONObject

internal class AudioRecordSuccessCallback(
    private val fragment: SoulTalkChatFragment,
    private val isRetry: Int
) : (SoulTalkGetGPTResult?) -> Unit {
    override fun invoke(result: SoulTalkGetGPTResult?) {
        if (result != null) {
            val currentStreamItem = fragment.getCurrentStreamItem()
            val msgListItem = currentStreamItem?.item?.msgListItem
            msgListItem?.content = result.answer
            msgListItem?.language = result.language
            msgListItem?.msgId = result.msgId
            msgListItem?.parentId = result.parentMsgId
            msgListItem?.parentParentMsgId = result.parentParentMsgId
            msgListItem?.audioDuration = result.duration
            msgListItem?.audioUrl = result.audioUrl
            msgListItem?.createTime = System.currentTimeMillis()
            msgListItem?.mediaType = result.mediaType
            msgListItem?.selectId = result.selectId
            // The question takes its ids from the result's parent fields, so the question's msgId
            // equals the reply's parentId.
            fragment.getPendingQuestion()?.let {
                it.item.msgListItem.msgId = result.parentMsgId
                it.item.msgListItem.parentId = result.parentParentMsgId
            }
            fragment.getCurrentStreamItem()?.let {
                it.item.isLoading = false
                // showMore reads the content view's retry limit with a default of 0: a missing
                // view gives false, and a limit of 3 gives true.
                var retryCount = fragment.getBinding()?.contentView?.retryMsgLimit
                if (retryCount == null) {
                    retryCount = 0
                }
                it.item.showMore = retryCount > 0
                it.item.moreMessage.add(fragment.getCurrentStreamItem())
                // Here the same limit defaults to 3 instead, so with no content view showMore is
                // false yet the stored limit is 3; the edit limit defaults to 50.
                var retryMsgLimit = fragment.getBinding()?.contentView?.retryMsgLimit
                if (retryMsgLimit == null) {
                    retryMsgLimit = 3
                }
                it.item.retryMsgLimit = retryMsgLimit.toInt()
                var editMsgLimit = fragment.getBinding()?.contentView?.editMsgLimit
                if (editMsgLimit == null) {
                    editMsgLimit = 50
                }
                it.item.editMsgLimit = editMsgLimit.toInt()
                // Without showMore, getEditCount starts at the full edit limit, for example 50
                // when the view supplies none.
                if (!it.item.showMore) {
                    it.item.getEditCount = it.item.editMsgLimit
                }
                fragment.getBinding()?.contentView?.updateMessage(it)
                // Scrolls to the end 300 ms later, posted through the content view.
                fragment.getBinding()?.contentView?.postDelayed({
                    fragment.getBinding()?.contentView?.scrollToEnd()
                }, 300L)
                if ((fragment.getChatViewModel().chatInitLiveData.value)?.isAudioAutoPlay == 1) {
                    fragment.playAudioItem(it, true)
                }
            }
            if (!fragment.isSceneRestarted()) {
                fragment.getNetViewModel().clearUnreadMessages(fragment.getSceneNo())
            }
            fragment.onErrorCodeHandled(isRetry)
        }
        if (result == null) {
            fragment.getBinding()?.contentView?.removeMessage(fragment.getCurrentStreamItem())
            fragment.getPendingQuestion()?.item?.errorReason = 2
            fragment.getBinding()?.contentView?.updateMessage(fragment.getPendingQuestion())
        }
        // Runs for both outcomes; the log records "success", or the literal "null", for the scene.
        fragment.enableInputAndAudio()
        ApmLogger.logDetails("rd_conversation_get_result", null, null, JSONObject().apply {
            put("sceneId", fragment.getSceneNo())
            put("result", result?.let { "success" } ?: "null")
        })
    }
}
