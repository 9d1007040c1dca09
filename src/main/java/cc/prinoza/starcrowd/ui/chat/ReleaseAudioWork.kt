/*
 * Background work that tears down audio. It releases and clears the fragment's record mediator and
 * voice recorder, then stops and frees the sound pool and player. The player listener is dropped
 * unless local playback is running.
 */
package cc.prinoza.starcrowd.ui.chat

import cc.prinoza.starcrowd.ui.chat.audio.SoulTalkSoundPoolManager
import cc.prinoza.starcrowd.ui.chat.util.AudioPlayerManager
import com.baidu.homework.common.work.Worker
import media.audio.PlayerManager

internal class ReleaseAudioWork(
    private val fragment: SoulTalkChatFragment
) : Worker() {
    override fun work() {
        // An exception at any step skips the remaining steps and is discarded.
        try {
            fragment.getAudioRecordMediator()?.release()
            fragment.setAudioRecordMediator(null)
            fragment.getVoiceRecorder()?.detach()
            fragment.setVoiceRecorder(null)
            SoulTalkSoundPoolManager.instance.stopAll()
            SoulTalkSoundPoolManager.instance.release()
            PlayerManager.getInstance().release2()
            if (!fragment.isPlayingLocal()) {
                AudioPlayerManager.getInstance().setListener(null)
            }
        } catch (_: Exception) {
        }
    }
}
