/*
 * Forwards the Data part of a set-language response, which may be null, directly to the callback
 * with no checks.
 */
package cc.prinoza.starcrowd.ui.chat

import cc.prinoza.starcrowd.common.network.SoulTalkSetailanguage
import com.baidu.homework.common.net.Net

class SetLanguageDataListener(private val callback: (SoulTalkSetailanguage.Data?) -> Unit) : Net.SuccessListener<SoulTalkSetailanguage.Data?>() {
    override fun onResponse(response: SoulTalkSetailanguage.Data?) {
        callback(response)
    }
}
