/*
 * Passes the failed request's error object straight to the callback so later code can inspect it.
 */
package cc.prinoza.starcrowd.ui.chat

import com.baidu.homework.common.net.Net
import com.baidu.homework.common.net.NetError

/**
 * 需要将 [NetError] 往下继续传递的监听器
 */
class NetErrorPassListener(
    private val callback: (NetError) -> Unit
) : Net.ErrorListener() {

    override fun onErrorResponse(e: NetError) = callback(e)
}
