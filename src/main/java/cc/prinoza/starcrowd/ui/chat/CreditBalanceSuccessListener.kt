/*
 * Passes the server's own result flag and balance to the callback, so even a successful request
 * can report false.
 */
package cc.prinoza.starcrowd.ui.chat

import cc.prinoza.starcrowd.common.network.SoulTalkUsercreditbalance
import com.baidu.homework.common.net.Net

/**
 * 封装请求用户余额的成功回调
 */
class CreditBalanceSuccessListener(
    private val callback: (Boolean, Long) -> Unit
) : Net.SuccessListener<SoulTalkUsercreditbalance>() {

    override fun onResponse(response: SoulTalkUsercreditbalance) {
        callback(response.result, response.balance)
    }
}
