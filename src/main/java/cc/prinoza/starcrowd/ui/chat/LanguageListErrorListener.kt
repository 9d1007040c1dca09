/*
 * Maps any language-list failure, including a null error, to a null result, using the same
 * callback type as LanguageListListener.
 */
package cc.prinoza.starcrowd.ui.chat

import cc.prinoza.starcrowd.common.network.SoulTalkGetailanguagelist
import com.baidu.homework.common.net.Net
import com.baidu.homework.common.net.NetError

class LanguageListErrorListener(private val callback: (SoulTalkGetailanguagelist?) -> Unit) : Net.ErrorListener() {
    override fun onErrorResponse(e: NetError?) {
        callback(null)
    }
}
