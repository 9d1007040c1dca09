/*
 * Turns text from the web page into speech, converts the resulting WAV to MP3, reports it to the
 * page and then uploads it. onAction registers a listener on the shared TtsManager and then calls
 * speakToFile. The listener gets the WAV file and its duration, tries the MP3 conversion up to
 * twice, derives a cache name from the file name and hands everything to callbackAndUpload. Every
 * failure path ends in callConvertError, which sends the same three keys with an empty name and
 * url and a duration of 0.
 */
package cc.prinoza.starcrowd.hybrid.actions

import android.app.Activity
import cc.prinoza.starcrowd.common.camera.ErrorCallback
import cc.prinoza.starcrowd.common.camera.SuccessCallback
import cc.prinoza.starcrowd.common.network.SoulTalkResourceUpload
import cc.prinoza.starcrowd.common.utils.ResourceUploader
import cc.prinoza.starcrowd.hybrid.WebActionCallback
import cc.prinoza.starcrowd.utils.AudioFileUtils
import com.baidu.homework.activity.web.actions.WebAction
import com.baidu.homework.common.ui.widget.HybridWebView
import com.dradenor.annotation.FeAction
import dev.hupo.converter.Mp3ConverterConfig
import dev.hupo.converter.WavToMp3Converter
import media.audio.TtsManager
import java.io.File
import org.json.JSONObject

@FeAction(name = "textToSpeech")
class SoulTalkTextToSpeechWebAction : WebAction() {

    private fun callConvertError(returnCallback: HybridWebView.ReturnCallback) {
        WebActionCallback().createBuilder(returnCallback)
            .putString("name", "")
            .putInt("duration", 0)
            .putString("url", "")
            .send()
    }

    /**
     * Writes the MP3 into a fresh temp file and returns it. Returns null if creating the temp file
     * or converting throws.
     */
    private fun covertToMp3(file: File?): File? {
        try {
            val config = Mp3ConverterConfig()
            config.inputFile = file?.absolutePath
            val mp3File = AudioFileUtils.createTempFile()
            config.outputFile = mp3File.absolutePath
            WavToMp3Converter.convert(config)

            return mp3File
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return null
    }

    override fun onAction(
        activity: Activity,
        jsonObject: JSONObject,
        returnCallback: HybridWebView.ReturnCallback
    ) {
        val sdkOptions = jsonObject.optJSONObject("sdkOptions")
        val text = sdkOptions?.optString("speechSSML")
        val serviceRegion = sdkOptions?.optString("serviceRegion")
        val audioFile = AudioFileUtils.createTempFile()
        val ttsManager = TtsManager.getInstance()
        // The listener is registered before speakToFile runs, so it is in place when the result
        // arrives.
        ttsManager.setListener{ wavFile, duration ->
            var fileToUse: File? = wavFile
            if (wavFile.exists()) {
                try {
                    // Retry the conversion once before reporting an error
                    var mp3File = covertToMp3(wavFile)
                    if (mp3File == null) {
                        mp3File = covertToMp3(wavFile)
                    }
                    if (mp3File == null) {
                        callConvertError(returnCallback)
                        return@setListener
                    }
                    // If the MP3 is missing after conversion, fileToUse stays the original WAV, so
                    // the naming below handles both suffixes.
                    if (mp3File.exists()) {
                        fileToUse = AudioFileUtils.moveAudioFileWithSuffix(mp3File, "mp3")
                    }
                    var cacheFileName: String? = ""
                    // Strips the suffix to form the cache name; replace removes every occurrence,
                    // so "voice.mp3" gives "voice" and "a.wav.wav" gives "a". Any other name is
                    // kept whole, and a null fileToUse gives "".
                    if (fileToUse?.name != null && fileToUse.name.endsWith(".wav")) {
                        cacheFileName = fileToUse.name.replace(".wav", "")
                    } else if (fileToUse?.name != null && fileToUse.name.endsWith(".mp3")) {
                        cacheFileName = fileToUse.name.replace(".mp3", "")
                    } else {
                        cacheFileName = fileToUse?.name ?: ""
                    }

                    // The WAV is passed along so it can be deleted after the upload.
                    callbackAndUpload(activity, returnCallback, cacheFileName!!, duration, fileToUse, wavFile)
                } catch (e: Exception) {
                    e.printStackTrace()
                    callConvertError(returnCallback)
                }
            } else {
               callConvertError(returnCallback)
            }
        }
        // An exception thrown by speakToFile itself gets the same empty reply as a failed
        // conversion.
        try {
            ttsManager.speakToFile(text, audioFile)
        }catch (e: Exception) {
            e.printStackTrace()
            callConvertError(returnCallback)
        }

    }

    private fun callbackAndUpload(
        activity: Activity,
        returnCallback: HybridWebView.ReturnCallback,
        cacheFileName: String,
        duration: Long,
        fileToUse: File?,
        wavFile: File?
    ) {
        // Replies on the UI thread, sending the cache name as both name and url and narrowing
        // duration from Long to Int.
        activity.runOnUiThread {
            WebActionCallback().createBuilder(returnCallback)
                .putString("name", cacheFileName)
                .putInt("duration", duration.toInt())
                .putString("url", cacheFileName)
                .send()
            // Only a positive duration starts the upload. The WAV is deleted whether the upload
            // succeeds or fails, and the page never hears the upload's outcome.
            if (duration > 0) {
                ResourceUploader
                    .uploadAudio(
                        activity,
                        fileToUse,
                        cacheFileName,
                        success = object : SuccessCallback<SoulTalkResourceUpload> {
                            override fun onSuccess(result: SoulTalkResourceUpload?) {
                                wavFile?.delete()
                            }
                        },
                        error = object : ErrorCallback {

                            override fun onError(
                                errorNumber: Int,
                                msg: String,
                            ) {
                                wavFile?.delete()
                            }
                        },
                    )
            }
        }
    }
}
