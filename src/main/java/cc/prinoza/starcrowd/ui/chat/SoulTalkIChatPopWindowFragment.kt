package cc.prinoza.starcrowd.ui.chat

/**
 * A fragment the home chat page shows in its pop window (bottom sheet). The page skips keyboard
 * handling while one is showing and asks them to redraw their texts on a language change.
 */
interface SoulTalkIChatPopWindowFragment {
    fun refreshLanguage()
}
