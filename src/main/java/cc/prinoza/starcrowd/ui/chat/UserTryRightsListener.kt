/*
 * Success listener that passes each SoulTalkUserTryRights response unchanged to its callback;
 * errors are not handled here.
 */
package cc.prinoza.starcrowd.ui.chat

import cc.prinoza.starcrowd.common.network.SoulTalkUserTryRights
import com.baidu.homework.common.net.Net

class UserTryRightsListener(private val c : (res : SoulTalkUserTryRights) -> Unit) : Net.SuccessListener<SoulTalkUserTryRights>() {
    override fun onResponse(response: SoulTalkUserTryRights) {
        c.invoke(response)
    }
}
