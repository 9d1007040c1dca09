package cc.prinoza.starcrowd.ui.chat.audio

import java.io.File

/**
 * Joins the chat page's recording to the recognizer controller; the page keeps one and releases
 * it when it closes.
 */
class SoulTalkSoulTalkAudioRecordMediator {
    private val controller = SoulTalkSoulTalkAudioRecognizerController()

    /**
     * One finished recording: the MP3 file (null when it could not be made), its names and the
     * duration of the source recording in milliseconds.
     */
    data class RecordingResult(
        val file: File?,
        val originalAudioName: String,
        val audioName: String,
        val audioNameWithoutExtension: String,
        val duration: Long,
    )

    /** Drops a pending recognition timeout, so it fires no callback into a closed page. */
    fun release() {
        controller.cancelOverTime()
    }
}
