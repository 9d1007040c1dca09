/*
 * Forwards audio status callbacks to the chat fragment. Start clears the input text, stop and play
 * both hand the duration and file path to updateAudioPath, and pause also passes the callback's
 * text to updateAudioText. Every stop also logs a service event.
 */
package cc.prinoza.starcrowd.ui.chat

import cc.prinoza.starcrowd.ui.chat.audio.AudioStatusCallback
import cc.prinoza.starcrowd.utils.ApmLogger

internal class AudioRecordMediatorListener(
    private val fragment: SoulTalkChatFragment,
) : AudioStatusCallback {
    override fun onStart(recordId: String) {
        // Posting defers the clear to the content view's message queue, and nothing is posted when
        // binding or contentView is null.
        fragment.binding?.contentView?.post {
            fragment.setInputText("")
        }
    }

    override fun onAudioStopped(
        recordId: String,
        text: String,
        absolutePath: String,
        duration: Long,
    ) {
        fragment.updateAudioPath(duration, absolutePath)
        ApmLogger.logService("chat_audio_request_failure_pv")
    }

    override fun onAudioPlayed(
        recordId: String,
        text: String,
        absolutePath: String,
        duration: Long,
    ) {
        fragment.updateAudioPath(duration, absolutePath)
    }

    override fun onAudioPaused(
        recordId: String,
        text: String,
        absolutePath: String,
        duration: Long,
    ) {
        fragment.updateAudioText(text, duration, null, absolutePath)
    }
}
