/*
 * When the balance request fails, the callback gets false and a balance of 0.
 */
package cc.prinoza.starcrowd.ui.chat

import com.baidu.homework.common.net.Net
import com.baidu.homework.common.net.NetError

/**
 * 封装请求用户余额的失败回调
 */
class CreditBalanceErrorListener(
    private val callback: (Boolean, Long) -> Unit
) : Net.ErrorListener() {

    override fun onErrorResponse(e: NetError?) = callback(false, 0)
}
