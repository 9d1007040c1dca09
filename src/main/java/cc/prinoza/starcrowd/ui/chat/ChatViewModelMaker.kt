/*
 * Function object returning a new ChatViewModel on each invocation.
 */
package cc.prinoza.starcrowd.ui.chat

private object ChatViewModelMaker : () -> ChatViewModel {
    override fun invoke(): ChatViewModel {
        return ChatViewModel()
    }
}
