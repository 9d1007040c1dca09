/*
 * Runs speech recognition over recorded audio, either live through a stream recognizer or
 * afterwards from the saved file, and reports the text plus an MP3 RecordingResult through
 * callbacks. A single main-looper Runnable acts as a 20-second watchdog. Each session installs its
 * own overTimeCallback, and the timer is restarted on every recognized phrase and removed on stop
 * or cancel. In the stream flow, startStreamRecognition wires a RecognitionEventHandler to a
 * recognizer that the caller must start. When the session stops, the handler either reports
 * directly or falls back to recognizeFile, whose results ForwardingFileListener maps back onto the
 * record callback. A shared startTapTime value is zeroed once a result is delivered, so later stop
 * events report nothing.
 */
package cc.prinoza.starcrowd.ui.chat.audio

import android.os.Handler
import android.os.Looper

import cc.prinoza.starcrowd.base.utils.SpeakTokenManager
import cc.prinoza.starcrowd.common.managers.SafeRunner
import cc.prinoza.starcrowd.utils.AudioFileUtils

import com.microsoft.cognitiveservices.speech.AutoDetectSourceLanguageResult
import com.microsoft.cognitiveservices.speech.CancellationReason
import com.microsoft.cognitiveservices.speech.ResultReason
import com.microsoft.cognitiveservices.speech.SessionEventArgs
import com.microsoft.cognitiveservices.speech.SpeechRecognitionCanceledEventArgs
import com.microsoft.cognitiveservices.speech.SpeechRecognitionEventArgs

import dev.hupo.converter.Mp3ConverterConfig
import dev.hupo.converter.WavToMp3Converter

import app.speech.RecognitionListenerAdapter
import app.speech.RecognizerBase
import app.speech.StreamRecognizerBase

import environment.AppEnvironment
import util.StringUtil
import media.audio.AudioFactory
import media.AudioDurationUtils

import java.io.File
import java.io.IOException
import java.util.concurrent.atomic.AtomicLong
import java.util.concurrent.atomic.AtomicReference

class SoulTalkAudioRecognizerController {
    /**
     * Runnables posted here run on the main looper, whatever thread calls postDelayed.
     */
    private val mainHandler = Handler(Looper.getMainLooper())
    /**
     * Overwritten by every recognizeFile and startStreamRecognition call, so a timeout invokes
     * only the most recently installed callback.
     */
    private var overTimeCallback: (() -> Unit)? = null
    /**
     * Kept as one instance so removeCallbacks can find and cancel the pending post. The invocation
     * runs inside SafeRunner.runSafely.
     */
    val overTimeRunner = Runnable {
        SafeRunner.runSafely {
            overTimeCallback?.invoke()
        }
    }
    /**
     * Converts the WAV input into a temp MP3, moves it to a file with the mp3 suffix and wraps it
     * in a RecordingResult. If the move returns null, the result has a null file, empty names and
     * zero duration.
     */
    fun buildRecordResult(isSuccess: Boolean, audioFile: File): SoulTalkAudioRecordMediator.RecordingResult {
        val utils = AudioFileUtils

        val mpcTmpFile = utils.createTempFile()
        val converterConfig = Mp3ConverterConfig()
        converterConfig.inputFile = audioFile.absolutePath
        converterConfig.outputFile = mpcTmpFile.absolutePath
        WavToMp3Converter.convert(converterConfig)
        val mp3File = utils.moveAudioFileWithSuffix(mpcTmpFile , "mp3")
        return if (mp3File != null) {
            val originalAudioName = mp3File.name
            val audioName = mp3File.name
            // replace strips every ".mp3" occurrence, not only the suffix: "a.mp3" becomes "a".
            val audioNameWithoutExtension = audioName.replace(".mp3","")
            utils.buildAudioUrl(mp3File)
            // Duration is measured on the source audioFile, not the MP3. An IOException gives 0L.
            val duration = try {
                AudioDurationUtils.getDuration(audioFile)
            } catch (exception: IOException) {
                exception.printStackTrace()
                0L
            }
            SoulTalkAudioRecordMediator.RecordingResult(mp3File, originalAudioName, originalAudioName, audioNameWithoutExtension, duration)
        } else {
            SoulTalkAudioRecordMediator.RecordingResult(null, "", "", "", 0)
        }
    }

    /**
     * Recognizes a whole file once. It reports "overtime" on timeout and "fileError" on an Error
     * cancellation through onUploadFinished, and reports text plus the MP3 result through
     * onUploadProgress when the session stops. Exceptions during setup are only printed.
     */
    fun recognizeFile(aiLanguageList:ArrayList<String>,file: File, callback:AudioUploadCallback?) {
        try {
            // Serves as a guard: onSessionStopped reports only while it is positive, then sets it
            // to 0.
            var startTapTime = System.currentTimeMillis()
            val startTime = System.currentTimeMillis()
            // Atomic holder so the listener callbacks can append text to a value captured by the
            // closure.
            val result = AtomicReference("")

            overTimeCallback = {
                callback?.onUploadFinished(file, "~%", startTime, "overtime")
            }
            // Removing before posting leaves at most one pending timeout.
            mainHandler.removeCallbacks(overTimeRunner)
            mainHandler.postDelayed(overTimeRunner, 20000)

            val speechRecognizer = createFileRecognizer(aiLanguageList,file)
            speechRecognizer.setListener(object : RecognitionListenerAdapter() {
                override fun onCanceled(sender: Any, e: SpeechRecognitionCanceledEventArgs) {
                    super.onCanceled(sender, e)
                    AudioLogger.INSTANCE.logMessage("file onCanceled:  " + e.reason + " " +  e.errorDetails)
                    // Only Error cancellations stop the timer and report. Other reasons leave
                    // reporting to onSessionStopped or the timeout.
                    if (e.reason == CancellationReason.Error) {
                        mainHandler.removeCallbacks(overTimeRunner)
                        callback?.onUploadFinished(file,"~%", startTime, "fileError")
                    }
                }
                override fun onRecognized(sender: Any, e: SpeechRecognitionEventArgs) {
                    AudioLogger.INSTANCE.logMessage("file onRecognized: " + "" + " ")
                    // Every recognized phrase restarts the 20-second window, so the timeout
                    // measures the gap between results rather than the total length.
                    mainHandler.removeCallbacks(overTimeRunner)
                    mainHandler.postDelayed(overTimeRunner, 20000)
                    if (e.result.reason == ResultReason.RecognizedSpeech) {
                        val text = e.result.text
                        // Phrases are concatenated with no separator: "Hello" then "world" gives
                        // "Helloworld".
                        result.set(result.toString() + text)
                    }
                }
                override fun onRecognizing(sender: Any, e: SpeechRecognitionEventArgs) {
                    super.onRecognizing(sender, e)
                    AudioLogger.INSTANCE.logMessage("file onRecognizing: " + "" + " ")
                }

                override fun onSessionStopped(sender: Any, e: SessionEventArgs) {
                    AudioLogger.INSTANCE.logMessage("file onSessionStopped: " + "" + " ")
                    mainHandler.removeCallbacks(overTimeRunner)
                    if (startTapTime > 0) {
                        // The MP3 conversion in buildRecordResult runs synchronously inside this
                        // listener callback.
                        callback?.onUploadProgress(file, result.get(),buildRecordResult(true,file),startTime)
                        startTapTime = 0
                    }
                }
            })
            speechRecognizer.start()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * A single language sets one recognition language and uses createStream. Any other size,
     * including an empty list, sets the whole list and uses createPlayer. The !! throws if the
     * factory returns null, and recognizeFile's catch handles that.
     */
    fun createFileRecognizer(aiLanguageList:ArrayList<String>,audioFile: File):RecognizerBase {
        lateinit var recognizer: RecognizerBase
        if (aiLanguageList.size == 1) {
            AppEnvironment.getInstance().setRecognitionLanguage(aiLanguageList[0])
            val fileStreamRecognizer = AudioFactory.getInstance().createStream(audioFile.absolutePath)!!
            recognizer = fileStreamRecognizer
        } else {
            AppEnvironment.getInstance().setRecognitionLanguages(aiLanguageList)
            recognizer = AudioFactory.getInstance().createPlayer(audioFile.absolutePath)!!
        }
        return recognizer
    }

    /**
     * Same language split as createFileRecognizer: one entry uses newBuffer, while any other size,
     * including an empty list, uses newProcessor.
     */
    fun createStreamRecognizer2(aiLanguageList:ArrayList<String>):StreamRecognizerBase {
        lateinit var recognizer: StreamRecognizerBase
        if (aiLanguageList.size == 1) {
            AppEnvironment.getInstance().setRecognitionLanguage(aiLanguageList[0])
            recognizer = AudioFactory.getInstance().newBuffer()
        } else {
            AppEnvironment.getInstance().setRecognitionLanguages(aiLanguageList)
            recognizer = AudioFactory.getInstance().newProcessor()
        }
        return recognizer
    }

    /**
     * Returns a configured but unstarted recognizer, or null if setup throws. No timer is posted
     * here; the handler's onStart posts it.
     */
    fun startStreamRecognition(aiLanguageList:ArrayList<String>,file: File, callback:AudioRecordCallback?): StreamRecognizerBase? {
        return try {
            // AtomicLong shared with the handler and ForwardingFileListener, so whichever path
            // delivers the result can zero it.
            val startTapTime = AtomicLong(System.currentTimeMillis())
            val startTime = System.currentTimeMillis()
            val resultText = AtomicReference("")
            val detectedLanguage = AtomicReference("")
            overTimeCallback = {
                callback?.onRecordFinished(file,"~%", startTime, "overtime")
            }
            val speechRecognizer = createStreamRecognizer2(aiLanguageList)

            val listener = RecognitionEventHandler(
                callback = callback,
                audioFile = file,
                speechRecognizer = speechRecognizer,
                controller = this,
                resultText = resultText,
                detectedLanguage = detectedLanguage,
                startTapTime = startTapTime,
                languages = aiLanguageList,
                startTime = startTime
            )

            speechRecognizer.setListener(listener)
            speechRecognizer
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    /**
     * Stops a pending timeout without touching overTimeCallback.
     */
    fun cancelOverTime() {
        mainHandler.removeCallbacks(overTimeRunner)
    }

    /**
     * Stream listener that holds the session state by reference, so its results stay visible to
     * the file fallback it may start.
     */
    private class RecognitionEventHandler(
        private val callback: AudioRecordCallback?,
        private val audioFile: File,
        private val speechRecognizer: StreamRecognizerBase,
        private val controller: SoulTalkAudioRecognizerController,
        private val resultText: AtomicReference<String>,
        private val detectedLanguage: AtomicReference<String>,
        private val startTapTime: AtomicLong,
        private val languages:ArrayList<String>,
        private val startTime: Long
    ) : RecognitionListenerAdapter() {

        /**
         * Any cancellation stops the timer, reports the file as deleted and detaches this
         * listener. For Error cancellations it also calls SpeakTokenManager.requestToken.
         */
        override fun onCanceled(sender: Any, e: SpeechRecognitionCanceledEventArgs) {
            super.onCanceled(sender, e)
            AudioLogger.INSTANCE.logMessage("onCanceled:  ${e.reason} ${e.errorDetails}")
            controller.mainHandler.removeCallbacks(controller.overTimeRunner)
            callback?.onRecordDeleted(audioFile)
            if (e.reason == CancellationReason.Error) {
                SpeakTokenManager.requestToken()
            }
            speechRecognizer.setListener(null)
        }

        override fun onRecognized(sender: Any, e: SpeechRecognitionEventArgs) {
            if (e.result.reason == ResultReason.RecognizedSpeech) {
                // The detected language is read per phrase, so detectedLanguage keeps only the
                // language of the latest recognized phrase.
                val result = AutoDetectSourceLanguageResult.fromResult(e.result)
                val text = e.result.text
                val language = result.language
                resultText.set(resultText.toString() + text)
                detectedLanguage.set(language)

                controller.mainHandler.removeCallbacks(controller.overTimeRunner)
                controller.mainHandler.postDelayed(controller.overTimeRunner, 20000)
                AudioLogger.INSTANCE.logMessage("onRecognized: ${resultText.get()} $detectedLanguage" )
            }
        }

        override fun onRecognizing(sender: Any, e: SpeechRecognitionEventArgs) {
            super.onRecognizing(sender, e)
            AudioLogger.INSTANCE.logMessage("onRecognizing:")
        }

        override fun onSessionStopped(sender: Any, e: SessionEventArgs) {
            try {
                controller.mainHandler.removeCallbacks(controller.overTimeRunner)
                AudioLogger.INSTANCE.logMessage("onSessionStopped: ${resultText.get()}")
                // A non-positive value means a result was already delivered. This early return
                // also skips detaching the listener.
                if (startTapTime.get() <= 0) return

                // If the stream produced no text but the file has audio, the whole file is
                // re-recognized. ForwardingFileListener then zeroes startTapTime when that result
                // arrives.
                if (isValidRecording(audioFile, resultText.get())) {
                    controller.recognizeFile(
                        languages,
                        audioFile,
                        ForwardingFileListener(callback = callback, startTapTime = startTapTime)
                    )
                } else {
                    callback?.onRecordUpload(
                        audioFile,
                        resultText.get(),
                        controller.buildRecordResult(true, audioFile),
                        startTime
                    )
                    // Zeroed right after the direct report so repeated stop events deliver nothing
                    // more.
                    startTapTime.set(0)
                }
                speechRecognizer.setListener(null)
            } catch (exception: Exception) {
                exception.printStackTrace()
            }
        }

        /**
         * Returns true only when the text is empty and the duration is positive. For example, ""
         * with 3000 gives true, which selects the file fallback, while "hi" gives false. A failed
         * duration read counts as 0 and gives false.
         */
        private fun isValidRecording(audioFile: File, text: String): Boolean {
            val duration = try {
                AudioDurationUtils.getDuration(audioFile)
            } catch (exception: Exception) {
                0L
            }
            return StringUtil.isEmpty(text) && duration > 0
        }

        /**
         * Starts the 20-second watchdog when recognition starts, and calls onRecordCanceled on the
         * callback at that point.
         */
        override fun onStart() {
            super.onStart()
            controller.mainHandler.removeCallbacks(controller.overTimeRunner)
            controller.mainHandler.postDelayed(controller.overTimeRunner, 20000)
            callback?.onRecordCanceled(audioFile)
            AudioLogger.INSTANCE.logMessage("onStart:")
        }

        /**
         * Adapts the AudioUploadCallback used by recognizeFile to the AudioRecordCallback of the
         * stream session. Both methods zero the shared startTapTime after forwarding.
         */
        private class ForwardingFileListener(
            private val callback: AudioRecordCallback?,
            private val startTapTime: AtomicLong
        ) : AudioUploadCallback {
            override fun onUploadFinished(
                audioFile: File,
                result: String,
                startTime: Long,
                errorMessage: String
            ) {
                // Covers both the "overtime" and "fileError" outcomes of recognizeFile.
                callback?.onRecordFinished(audioFile, result, startTime, errorMessage)
                startTapTime.set(0)
            }

            override fun onUploadProgress(
                audioFile: File,
                result: String,
                recordingResult: SoulTalkAudioRecordMediator.RecordingResult,
                startTime: Long
            ) {
                callback?.onRecordUpload(audioFile, result, recordingResult, startTime)
                startTapTime.set(0)
            }
        }
    }
}
