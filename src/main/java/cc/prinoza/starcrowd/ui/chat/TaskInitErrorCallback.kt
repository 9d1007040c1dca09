/*
 * Wraps an error handler that accepts nullable errors as a function taking a non-null NetError.
 */
package cc.prinoza.starcrowd.ui.chat

import com.baidu.homework.common.net.NetError

internal class TaskInitErrorCallback(private val error: (NetError?) -> Unit)
    : (NetError) -> Unit {
    override fun invoke(it: NetError) {
        error(it)
    }
}
