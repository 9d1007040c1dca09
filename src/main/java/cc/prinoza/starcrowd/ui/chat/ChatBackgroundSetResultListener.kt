/*
 * Handles the result of setting a chat background. On success it stores the file path for the
 * fragment's scene, reloads the background and posts true to the login pending state; on failure
 * it shows a toast.
 */
package cc.prinoza.starcrowd.ui.chat

import app.auth.LoginLiveData
import cc.prinoza.starcrowd.R
import cc.prinoza.starcrowd.ui.chat.util.saveSceneData
import java.io.File

internal class ChatBackgroundSetResultListener(private val fragment: SoulTalkChatFragment, private val file: File?) : (Boolean, Int?) -> Unit {
  override fun invoke(success: Boolean, sceneNo: Int?): Unit {
        if (success) {
            // The let block also runs when file is null, so saveSceneData gets a null path then;
            // the callback's sceneNo is not used, only fragment.sceneNo.
            file?.absolutePath.let {
                saveSceneData(fragment.sceneNo, it)
            }
            fragment.initBackground()
            LoginLiveData.pendingState.postValue(true)
        } else {
            fragment.showStringResToast(R.string.chat_background_set_failed)
        }
    }
}
