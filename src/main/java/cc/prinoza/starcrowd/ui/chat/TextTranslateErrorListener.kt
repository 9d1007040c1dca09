/*
 * Gives the callback an empty string when translation fails, the same value a missing success text
 * produces.
 */
package cc.prinoza.starcrowd.ui.chat

import com.baidu.homework.common.net.Net
import com.baidu.homework.common.net.NetError

/**
 * 请求文字翻译失败的异常回调
 */
class TextTranslateErrorListener(
    private val callback: (String) -> Unit
) : Net.ErrorListener() {

    override fun onErrorResponse(e: NetError) = callback("")
}
