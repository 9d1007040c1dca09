/*
 * On failure, calls the callback with false and the error number, which is null if the error or
 * its code is missing.
 */
package cc.prinoza.starcrowd.ui.chat

import com.baidu.homework.common.net.Net
import com.baidu.homework.common.net.NetError

/**
 * 封装请求失败后将错误码返回的监听器
 */
class ErrorCodeNotifyListener(
    private val callback: (Boolean, Int?) -> Unit
) : Net.ErrorListener() {

    override fun onErrorResponse(e: NetError?) = callback(false, e?.errorCode?.errorNo)
}
