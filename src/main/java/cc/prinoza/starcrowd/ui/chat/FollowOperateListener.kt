/*
 * Reports a successful follow operation as true with the followed count, which falls back to 0
 * when the response or its count is null.
 */
package cc.prinoza.starcrowd.ui.chat

import cc.prinoza.starcrowd.common.network.SoulTalkFollowOperate
import com.baidu.homework.common.net.Net

class FollowOperateListener(private val callback: (Boolean, Long?) -> Unit) : Net.SuccessListener<SoulTalkFollowOperate>() {
    override fun onResponse(response: SoulTalkFollowOperate?) {
        callback.invoke(true, response?.followedCnt?:0L)
    }
}
