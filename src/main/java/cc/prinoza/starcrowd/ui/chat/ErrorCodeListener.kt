/*
 * Reports failure as false plus the server error number, which is null when the error or its code
 * is missing.
 */
package cc.prinoza.starcrowd.ui.chat

import com.baidu.homework.common.net.Net
import com.baidu.homework.common.net.NetError

class ErrorCodeListener(private val callback: (Boolean, Int?) -> Unit) : Net.ErrorListener() {
    override fun onErrorResponse(e: NetError?) {
        callback.invoke(false, e?.errorCode?.errorNo)
    }
}
