/*
 * Handles the page's speechToText request. It collects the requested recognition languages, then
 * on a background thread finds the audio file, builds a recognizer for it and sends the recognized
 * text back to the page. A main-looper Handler runs a 20-second watchdog that stops the
 * recognizer, and each recognized segment restarts that timer. Text builds up in a shared
 * AtomicReference until the session stops. A per-request AtomicBoolean lets only the first of the
 * success or failure replies reach the callback, and both replies are posted to the UI thread.
 */
package cc.prinoza.starcrowd.hybrid.actions

import android.app.Activity
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import app.speech.RecognitionListenerAdapter
import cc.prinoza.starcrowd.hybrid.WebActionCallback
import cc.prinoza.starcrowd.utils.AudioFileUtils
import com.baidu.homework.activity.web.actions.WebAction
import com.baidu.homework.common.ui.widget.HybridWebView
import com.microsoft.cognitiveservices.speech.CancellationReason
import com.microsoft.cognitiveservices.speech.ResultReason
import com.microsoft.cognitiveservices.speech.SessionEventArgs
import com.microsoft.cognitiveservices.speech.SpeechRecognitionCanceledEventArgs
import com.microsoft.cognitiveservices.speech.SpeechRecognitionEventArgs
import com.dradenor.annotation.FeAction
import environment.AppEnvironment
import media.audio.AudioFactory
import org.json.JSONObject
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicReference

@FeAction(name = "speechToText")
class SoulTalkSpeechToTextWebAction : WebAction() {

    override fun onAction(
        activity: Activity,
        jsonObject: JSONObject,
        returnCallback: HybridWebView.ReturnCallback
    ) {
        val fileName = jsonObject.optString("fileName")
        val language = jsonObject.optString("language")
        val ailanguage = jsonObject.optJSONArray("ailanguage")
        // Only entries that are non-empty and not the literal string "null" are kept. For example,
        // ["en-US", "", "null"] gives a one-element list and takes the single-language branch
        // below.
        val list: MutableList<String> = ArrayList()
        if (ailanguage != null) {
            for (i in 0 until ailanguage.length()) {
                val l = ailanguage.getString(i)
                if (!TextUtils.isEmpty(l) && "null" != l)
                    list.add(ailanguage.getString(i))
            }
        }
        val mHandle = Handler(Looper.getMainLooper())
        // Shared by the recognizer callbacks. It starts empty, so a session with no recognized
        // speech replies with empty text.
        val text = AtomicReference("")
        Thread {
            // Set once a reply has gone out. callFial and extracted both check and set it inside
            // runOnUiThread, so an error cancel followed by a session stop still sends only one
            // reply.
            val callback = AtomicBoolean(false)
            try {
                // A name containing "temp" is looked up as a local temporary recording, and any
                // other name is fetched as a URL. A file that cannot be found gives an empty path.
                val filePath = if (fileName.contains("temp"))
                    AudioFileUtils.getTempAudioFile(fileName)?.absolutePath?:""
                else
                    AudioFileUtils.getFileFromUrl(fileName)?.absolutePath?:""

                // Exactly one language sets a single recognition language and creates a stream.
                // Zero or several languages set the whole list and create a player.
                val recognizer = when(list.size){
                    1 -> {
                        AppEnvironment.getInstance().setRecognitionLanguage(list[0])
                        AudioFactory.getInstance().createStream(filePath)
                    }
                    else -> {
                        AppEnvironment.getInstance().setRecognitionLanguages(list)
                        AudioFactory.getInstance().createPlayer(filePath)
                    }
                }

                // 超时未返回结果时停止识别
                val overtimeRunner = Runnable {
                    recognizer.stop()
                }
                // If nothing is recognized within 20000 ms, the watchdog stops the recognizer.
                mHandle.postDelayed(
                    overtimeRunner,
                    20000
                )
                recognizer.setListener(object : RecognitionListenerAdapter() {
                    override fun onCanceled(
                        o: Any?,
                        speechRecognitionCanceledEventArgs: SpeechRecognitionCanceledEventArgs?
                    ) {
                        super.onCanceled(o, speechRecognitionCanceledEventArgs)
                        // Only error cancellations reply early. Other cancel reasons leave the
                        // watchdog running and wait for the session to stop.
                        if (speechRecognitionCanceledEventArgs?.reason == CancellationReason.Error) {
                            mHandle.removeCallbacks(overtimeRunner)
                            // 如果发生错误，直接返回
                            callFial(activity, callback, returnCallback)
                        }
                    }

                    override fun onRecognized(o: Any?, args: SpeechRecognitionEventArgs?) {
                        mHandle.removeCallbacks(overtimeRunner)
                        mHandle.postDelayed(
                            overtimeRunner,
                            20000
                        ) //重新计时，超过20秒没有结果就停止等待
                        if (args!!.result.reason == ResultReason.RecognizedSpeech) {
                            // Segments are joined without separators, so "hello" followed by
                            // "world" gives "helloworld".
                            text.set(text.toString() + args.result.text)
                        }
                    }

                    override fun onSessionStopped(o: Any?, sessionEventArgs: SessionEventArgs?) {
                        super.onSessionStopped(o, sessionEventArgs)
                        mHandle.removeCallbacks(overtimeRunner)
                        // Sends the text gathered so far, unless a failure reply has already been
                        // sent.
                        extracted(text.get(), activity, callback, returnCallback)
                    }

                })
                recognizer.start()
            } catch (e: Exception) {
                e.printStackTrace()
                // Any exception while finding the file, or while creating or starting the
                // recognizer, replies with the failure marker.
                callFial(activity, callback, returnCallback)
            }
        }.start()
    }

    /**
     * Replies with a fixed failure marker in the "text" field, at most once per request.
     */
    private fun callFial(activity: Activity, callback: AtomicBoolean, returnCallback: HybridWebView.ReturnCallback) {
        activity.runOnUiThread {
            if (!callback.get()) {
                callback.set(true)
                WebActionCallback().createBuilder(returnCallback)
                    .putString("text", "~%").send()
            }
        }
    }

    private fun extracted(
        s: String,
        activity: Activity,
        callback: AtomicBoolean,
        returnCallback: HybridWebView.ReturnCallback,
    ) {
        activity.runOnUiThread {
            if (!callback.get()) {
                callback.set(true)
                WebActionCallback().createBuilder(returnCallback)
                    .putString("text", s).send()
            }
        }
    }
}
