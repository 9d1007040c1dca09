/*
 * Sends the result value of a robot operate response to the callback; a null response instead goes
 * to the optional error callback with empty info and message, like the defaults in
 * ErrorInfoListener.
 */
package cc.prinoza.starcrowd.ui.chat

import cc.prinoza.starcrowd.common.network.SoulTalkRobotOperateMod
import com.baidu.homework.common.net.Net
import functions.ThreeArgFunction

class RobotOperateSuccessListener(
    private val callback: (Int) -> Unit,
    private val errorCallback: ThreeArgFunction<Int, String, String?, Unit>?
) : Net.SuccessListener<SoulTalkRobotOperateMod>() {

    override fun onResponse(mod: SoulTalkRobotOperateMod?) {
        if (mod != null) {
            callback(mod.result)
        } else {
            // 无响应数据时按错误码 2 回调
            errorCallback?.invoke(2, "", "")
        }
    }
}
