/*
 * Passes the model list response directly to the callback without inspecting it, although the
 * override declares it nullable.
 */
package cc.prinoza.starcrowd.ui.chat

import cc.prinoza.starcrowd.common.network.SoulTalkModelList
import com.baidu.homework.common.net.Net

class ModelListListener(private val callback: (SoulTalkModelList?) -> Unit) : Net.SuccessListener<SoulTalkModelList>() {
    override fun onResponse(response: SoulTalkModelList?) {
        callback(response)
    }
}
