/*
 * Forwards each message-record-list response to the callback, which accepts null even though the
 * response arrives non-null here.
 */
package cc.prinoza.starcrowd.ui.chat

import cc.prinoza.starcrowd.common.network.SoulTalkMessageRecordList
import com.baidu.homework.common.net.Net

class MessageRecordListListener(private val callback: (SoulTalkMessageRecordList?) -> Unit) : Net.SuccessListener<SoulTalkMessageRecordList>() {
    override fun onResponse(response: SoulTalkMessageRecordList) {
        callback(response)
    }
}
