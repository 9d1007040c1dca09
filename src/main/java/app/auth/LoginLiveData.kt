/*
 * Holds process-wide LiveData holders in a companion object. Screens can share login, loading,
 * logout, refresh, exit and pending flags, the login result pair, the chat list, the user id and
 * the source page without passing references to each other.
 */
package app.auth

import androidx.lifecycle.MutableLiveData
import cc.prinoza.starcrowd.common.network.SoulTalkChatList

class LoginLiveData {

    companion object {
        val loggedInState: MutableLiveData<Boolean> = MutableLiveData<Boolean>()
        val loginResult: MutableLiveData<Pair<Boolean, String>?> = MutableLiveData<Pair<Boolean, String>?>()

        val chatList: MutableLiveData<List<SoulTalkChatList.ListItem>> = MutableLiveData<List<SoulTalkChatList.ListItem>>()

        val userId = MutableLiveData<Long>()

        val loadingState: MutableLiveData<Boolean> = MutableLiveData<Boolean>()

        val logoutState: MutableLiveData<Boolean> = MutableLiveData<Boolean>()

        /**
         * 从哪个页面登录过来
         */
        val fromPage: MutableLiveData<String?> = MutableLiveData<String?>()

        /**
         * Uses postValue, so it can be called off the main thread, and observers see the value on
         * a later main-thread pass.
         */
        fun postFrom(from: String) {
            fromPage.postValue(from)
        }

        val refreshState: MutableLiveData<Boolean> = MutableLiveData<Boolean>()

        val exitState: MutableLiveData<Boolean> = MutableLiveData<Boolean>()

        /**
         * This is a var, so it can be reassigned; observers attached to an earlier instance do not
         * see values set on the replacement.
         */
        var pendingState: MutableLiveData<Boolean> = MutableLiveData<Boolean>()
    }
}
