/*
 * Posts a save-archive request for a scene and reports the outcome to the caller as a Boolean. The
 * success listener turns the response result into true or false, and the error listener reports
 * false.
 */
package cc.prinoza.starcrowd.ui.chat.menu

import androidx.lifecycle.ViewModel

import cc.prinoza.starcrowd.base.CustomApplication
import cc.prinoza.starcrowd.common.network.SoulTalkChatSaveArchive

import com.baidu.homework.common.net.Net
import com.baidu.homework.common.net.NetError

class ChatMenuViewModel : ViewModel() {

    fun saveChat(sceneId: Long, callback: (Boolean) -> Unit){
        val input = SoulTalkChatSaveArchive.Input.buildInput(sceneId)
        Net.post(
            CustomApplication.getApplication(), input, SaveSuccessListener(callback), SaveErrorListener(callback)
        )
    }

    class SaveSuccessListener(private val function: (Boolean) -> Unit) : Net.SuccessListener<SoulTalkChatSaveArchive>()  {
        override fun onResponse(response: SoulTalkChatSaveArchive?) {
            // A null response or result falls back to 0 and reports false. Only a result of
            // exactly 1 counts as saved.
            if ((response?.result ?: 0L) == 1L) {
                function.invoke(true)
            } else {
                function.invoke(false)
            }
        }
    }

    class SaveErrorListener(private val function: (Boolean) -> Unit) : Net.ErrorListener(){
        override fun onErrorResponse(error: NetError) {
            function.invoke(false)
        }
    }

}
