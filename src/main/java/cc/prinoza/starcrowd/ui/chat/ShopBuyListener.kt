/*
 * Reports a successful shop purchase as true with a null NetError and ignores the content of the
 * purchase response.
 */
package cc.prinoza.starcrowd.ui.chat

import cc.prinoza.starcrowd.common.network.SoulTalkShopBuy
import com.baidu.homework.common.net.Net
import com.baidu.homework.common.net.NetError

class ShopBuyListener(private val callback: (Boolean, NetError?) -> Unit) : Net.SuccessListener<SoulTalkShopBuy>() {
    override fun onResponse(response: SoulTalkShopBuy) {
        callback(true, null)
    }
}
