package app.auth

import androidx.lifecycle.e0_2
import cc.prinoza.starcrowd.common.network.SoulTalkChatList

class LoginLiveData {

    /**
     * These holders are shared by the whole process, so every observer of a field sees the same
     * value.
     */
    companion object LiveDataCompanion{
        val loggedInState: e0_2<Boolean> = e0_2<Boolean>()
        val loginResult: e0_2<Pair<Boolean, String>?> = e0_2<Pair<Boolean, String>?>()

        val chatList: e0_2<List<SoulTalkChatList.ListItem>> = e0_2<List<SoulTalkChatList.ListItem>>()

        val userId = e0_2<Long>()

        val loadingState: e0_2<Boolean> = e0_2<Boolean>()

        val logoutState: e0_2<Boolean> = e0_2<Boolean>()

        /**
         * 从哪个页面登录过来
         */
        val fromPage: e0_2<String?> = e0_2<String?>()

        fun postFrom(from: String) {
            fromPage.n(from)
        }

        val refreshState: e0_2<Boolean> = e0_2<Boolean>()

        val exitState: e0_2<Boolean> = e0_2<Boolean>()

        /**
         * Being a var, this holder can be replaced, and observers of the old instance would then
         * stop getting updates.
         */
        var pendingState: e0_2<Boolean> = e0_2<Boolean>()
    }
}
