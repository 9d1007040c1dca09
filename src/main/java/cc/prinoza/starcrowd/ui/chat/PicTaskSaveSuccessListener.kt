/*
 * Reports a saved event as true with no error code, fitting callbacks that take a success flag and
 * an optional code.
 */
package cc.prinoza.starcrowd.ui.chat

import cc.prinoza.starcrowd.common.network.SoulTalkPictaskEventSave
import com.baidu.homework.common.net.Net

/**
 * 封装事件保存请求成功的回调
 */
class PicTaskSaveSuccessListener(
    private val callback: (Boolean, Int?) -> Unit
) : Net.SuccessListener<SoulTalkPictaskEventSave>() {

    override fun onResponse(response: SoulTalkPictaskEventSave) = callback(true, null)
}
