/*
 * Passes the translated text to the callback, using an empty string when the response or its text
 * is null, so empty results and failures look alike.
 */
package cc.prinoza.starcrowd.ui.chat

import cc.prinoza.starcrowd.common.network.SoulTalkTextTranslate
import com.baidu.homework.common.net.Net

/**
 * 封装文字翻译请求成功的回调
 */
class TextTranslateSuccessListener(
    private val callback: (String) -> Unit
) : Net.SuccessListener<SoulTalkTextTranslate>() {

    override fun onResponse(translate: SoulTalkTextTranslate?) = callback(translate?.text ?: "")
}
