/*
 * Forwards a request error to a callback that may be null; without a callback, the error is
 * dropped.
 */
package cc.prinoza.starcrowd.ui.chat

import com.baidu.homework.common.net.Net
import com.baidu.homework.common.net.NetError

/**
 * 错误回调使用的监听器，在使用时再检查回调是否为 null
 */
class NullCheckedErrorListener(
    private val callback: ((NetError) -> Unit)?
) : Net.ErrorListener() {

    override fun onErrorResponse(e: NetError) {
        callback?.invoke(e)
    }
}
