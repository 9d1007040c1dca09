/*
 * Reports a failure as false with a count of 0, never null, and ignores the error itself.
 */
package cc.prinoza.starcrowd.ui.chat

import com.baidu.homework.common.net.Net
import com.baidu.homework.common.net.NetError

class LongErrorListener(private val callback: (Boolean, Long?) -> Unit) : Net.ErrorListener() {
    override fun onErrorResponse(e: NetError) {
        callback.invoke(false, 0L)
    }
}
