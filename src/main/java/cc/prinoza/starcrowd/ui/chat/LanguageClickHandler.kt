/*
 * Handles taps on the header's language control. It notifies the fragment, then shows the language
 * list from cached live data or fetches it for the scene and caches it. languageClickable is false
 * while a fetch is pending and set back to true when it returns. Without init data the control
 * stays clickable and no list is shown.
 */
package cc.prinoza.starcrowd.ui.chat

import android.util.Log
import cc.prinoza.starcrowd.ui.chat.widgtes.SoulTalkChatHeaderView
import cc.prinoza.starcrowd.utils.ApmLogger

internal class LanguageClickHandler(
    private val headerView: SoulTalkChatHeaderView,
    private val fragment: SoulTalkChatFragment,
    ) : () -> Unit {
    override fun invoke() {
        Log.w("chat", "languageClickable1 ${headerView.languageClickable}")
        fragment.onLanguageClicked()
        headerView.languageClickable = fragment.chatViewModel.chatInitLiveData.value == null
        fragment.chatViewModel.chatInitLiveData.value?.let {
            if (fragment.chatViewModel.languageListLiveData.value != null) {
                fragment.showLanguageList(fragment.chatViewModel.languageListLiveData.value!!.list)
                headerView.languageClickable = true
                Log.w("chat", "languageClickable2 ${headerView.languageClickable}")
            } else {
                // A null result leaves the cache empty, so the next tap fetches again, but the
                // control is still re-enabled.
                fragment.soulTalkChatNetViewModel.fetchLanguageList(sceneId = fragment.sceneNo) { data ->
                    data?.let {
                        fragment.chatViewModel.languageListLiveData.value = data
                        fragment.showLanguageList(fragment.chatViewModel.languageListLiveData.value!!.list)
                    }
                    headerView.languageClickable = true
                    Log.w("chat", "languageClickable3 ${headerView.languageClickable}")
                }
            }
        }
        // Logged on every tap, whichever branch ran.
        ApmLogger.logService("rd_conversation_header_language_click")
    }
}
