package cc.prinoza.starcrowd.ui.chat.audio

import android.os.Handler
import android.os.Looper
import app.speech.StreamRecognizerBase
import com.baidu.homework.common.utils.DirectoryManager
import media.audio.RecordManager
import java.io.File

/**
 * Joins the chat page's recording to the recognizer controller: the microphone goes into a WAV
 * file and, chunk by chunk, into a stream recognizer in the given languages; the recognized text
 * and the recording (as MP3) reach the page's listener on the main thread. The page keeps one and
 * releases it when it closes.
 */
class SoulTalkAudioRecordMediator(
    private val languages: ArrayList<String>,
    private val listener: AudioStatusCallback,
) {
    private val controller = SoulTalkAudioRecognizerController()
    private val main = Handler(Looper.getMainLooper())
    private var recognizer: StreamRecognizerBase? = null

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

    /** Starts a recording (at most 60 s); the listener hears onStart with its id. */
    fun start() {
        val recordId = System.currentTimeMillis().toString()
        val wav = File(DirectoryManager.getDirectory(DirectoryManager.DirectoryType.AUDIO), "audio_$recordId.wav")
        val recognizer = controller.startStreamRecognition(languages, wav, object : AudioRecordCallback {
            override fun onRecordUpload(file: File, str: String, recordingResult: RecordingResult, duration: Long) {
                main.post { listener.onAudioPaused(recordId, str, recordingResult.file?.absolutePath ?: "", recordingResult.duration) }
            }

            override fun onRecordFinished(file: File, str: String, duration: Long, md5: String) {
                main.post { listener.onAudioStopped(recordId, str, file.absolutePath, 0) }
            }

            override fun onRecordDeleted(file: File) {}

            override fun onRecordCanceled(file: File) {}
        }) ?: return
        this.recognizer = recognizer
        recognizer.start()
        RecordManager.getInstance().setListener { buffer -> recognizer.audioStream?.write(buffer.toPcmBytes()) }
        RecordManager.getInstance().startRecording(wav.absolutePath, 60_000)
        listener.onStart(recordId)
    }

    /** Ends the recording; the recognizer finishes with the audio it got and the listener hears the result. */
    fun stop() {
        RecordManager.getInstance().stopRecording()
        RecordManager.getInstance().setListener(null)
        recognizer?.stop()
    }

    /** Drops the recording: nothing is recognized or reported. */
    fun cancel() {
        RecordManager.getInstance().stopRecording()
        RecordManager.getInstance().setListener(null)
        recognizer?.setListener(null)
        recognizer?.close()
        recognizer = null
    }

    /** Drops a pending recognition timeout, so it fires no callback into a closed page. */
    fun release() {
        controller.cancelOverTime()
    }
}
