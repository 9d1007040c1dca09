/*
 * Turns any network error into false for a boolean callback and ignores the error details.
 */
package cc.prinoza.starcrowd.ui.chat

import com.baidu.homework.common.net.Net
import com.baidu.homework.common.net.NetError

class BooleanErrorListener(private val callback: (Boolean) -> Unit) : Net.ErrorListener() {
    override fun onErrorResponse(e: NetError) {
        callback.invoke(false)
    }
}
