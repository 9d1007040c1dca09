/*
 * Swallows request errors so a request can run without failure handling.
 */
package cc.prinoza.starcrowd.ui.chat

import com.baidu.homework.common.net.Net
import com.baidu.homework.common.net.NetError

/**
 * 忽略错误信息使用的监听器
 */
class IgnoreErrorListener : Net.ErrorListener() {

    override fun onErrorResponse(e: NetError) = Unit
}
