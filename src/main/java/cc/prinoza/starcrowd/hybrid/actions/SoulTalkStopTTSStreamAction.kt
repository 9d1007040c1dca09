/*
 * Stops text-to-speech playback on request. On non-x86 devices it first detaches the listener from
 * AudioPlayerManager and stops that player. It then stops PlayerManager on every device and
 * reports play state 4 through SoulTalkPlayTTSStreamAction. No reply is sent through
 * returnCallback.
 */
package cc.prinoza.starcrowd.hybrid.actions

import android.app.Activity
import cc.prinoza.starcrowd.common.utils.DebugLog
import cc.prinoza.starcrowd.ui.chat.util.AudioPlayerManager
import cc.prinoza.starcrowd.utils.CpuAbiUtils
import com.baidu.homework.activity.web.actions.WebAction
import com.baidu.homework.common.ui.widget.HybridWebView
import com.dradenor.annotation.FeAction
import media.audio.PlayerManager
import org.json.JSONObject

@FeAction(name = "stopTTSStream")
class SoulTalkStopTTSStreamAction : WebAction() {

    /**
     * The ABI check runs once per action instance, the first time it is used.
     */
    private val isX86: Boolean by lazy { CpuAbiUtils.isX86() }

    override fun onAction(
        activity: Activity?, jsonObject: JSONObject?, returnCallback: HybridWebView.ReturnCallback?
    ) {
        DebugLog.logError("__call__", "stopTTSStream")
        if (!isX86) {
            AudioPlayerManager.getInstance().setListener(null)
            AudioPlayerManager.getInstance().stopPlayback()
        }

        PlayerManager.getInstance().stop2()
        SoulTalkPlayTTSStreamAction.reportPlayState(4, "强制关闭")
    }
}
