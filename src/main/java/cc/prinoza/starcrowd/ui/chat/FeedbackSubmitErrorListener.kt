/*
 * Tells the callback false when feedback submission fails, dropping the error details.
 */
package cc.prinoza.starcrowd.ui.chat

import com.baidu.homework.common.net.Net
import com.baidu.homework.common.net.NetError

/**
 * 提交反馈失败
 */
class FeedbackSubmitErrorListener(
    private val callback: (Boolean) -> Unit
) : Net.ErrorListener() {

    override fun onErrorResponse(e: NetError) = callback(false)
}
