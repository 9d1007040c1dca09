package cc.prinoza.starcrowd.ui.chat

/**
 * An action posted to the chat page through ChatViewModel.actionLiveData; it carries nothing yet.
 */
class ChatAction
