/*
 * Hands the non-null error from a failed request unchanged to the callback.
 */
package cc.prinoza.starcrowd.ui.chat

import com.baidu.homework.common.net.Net
import com.baidu.homework.common.net.NetError

/**
 * 封装请求失败后携带 [NetError] 的回调
 */
class NetErrorCallbackListener(
    private val callback: (NetError) -> Unit
) : Net.ErrorListener() {

    override fun onErrorResponse(netError: NetError) = callback(netError)
}
