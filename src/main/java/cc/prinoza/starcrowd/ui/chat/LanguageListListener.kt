/*
 * Passes the language-list response, which may be null, to the callback, and
 * LanguageListErrorListener reports failures to the same callback type as null.
 */
package cc.prinoza.starcrowd.ui.chat

import cc.prinoza.starcrowd.common.network.SoulTalkGetailanguagelist
import com.baidu.homework.common.net.Net

class LanguageListListener(private val callback: (SoulTalkGetailanguagelist?) -> Unit) : Net.SuccessListener<SoulTalkGetailanguagelist>() {
    override fun onResponse(response: SoulTalkGetailanguagelist?) {
        callback(response)
    }
}
