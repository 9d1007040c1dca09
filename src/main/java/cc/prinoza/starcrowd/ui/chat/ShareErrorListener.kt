/*
 * Turns any network error on a share request into a callback with three empty strings.
 */
package cc.prinoza.starcrowd.ui.chat

import functions.ThreeArgFunction
import com.baidu.homework.common.net.Net
import com.baidu.homework.common.net.NetError

class ShareErrorListener(private val callback: ThreeArgFunction<String, String, String, Unit>) : Net.ErrorListener() {
    override fun onErrorResponse(e: NetError) {
        callback.invoke("", "", "")
    }

}
