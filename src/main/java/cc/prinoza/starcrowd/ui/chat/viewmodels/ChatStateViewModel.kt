/*
 * Holds chat screen state: a plain scenario string, plus LiveData for the current scene ID and the
 * loading indicator.
 */
package cc.prinoza.starcrowd.ui.chat.viewmodels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class ChatStateViewModel : ViewModel() {
    // 剧情类型
    var scenario = "1"

    // 当前场景 ID
    val sceneIdLive = MutableLiveData<Long>()

    // 加载提示
    val loadingLive = MutableLiveData<Boolean>()
}
