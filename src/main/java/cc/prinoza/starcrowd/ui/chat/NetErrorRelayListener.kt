/*
 * Relays a failed request's error, which this listener allows to be null, directly to the
 * callback.
 */
package cc.prinoza.starcrowd.ui.chat

import com.baidu.homework.common.net.Net
import com.baidu.homework.common.net.NetError

/**
 * 将错误继续往下传播使用的监听器
 */
class NetErrorRelayListener(
    private val callback: (NetError?) -> Unit
) : Net.ErrorListener() {

    override fun onErrorResponse(e: NetError?) = callback(e)
}
