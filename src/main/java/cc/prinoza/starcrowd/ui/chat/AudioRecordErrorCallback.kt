/*
 * On a recording failure, removes the streaming reply bubble, marks the pending question with
 * error reason 2, redraws it, then passes the error on to the fragment.
 */
package cc.prinoza.starcrowd.ui.chat

internal class AudioRecordErrorCallback(
    private val fragment: SoulTalkChatFragment
) : (Int, String, String?) -> Unit {
    override fun invoke(code: Int, msg: String, errJson: String?) {
        fragment.getBinding()?.contentView?.removeMessage(fragment.getCurrentStreamItem())
        fragment.getPendingQuestion()?.item?.errorReason = 2
        fragment.getBinding()?.contentView?.updateMessage(fragment.getPendingQuestion())
        fragment.handleRecordError(code, msg, errJson)
    }
}
