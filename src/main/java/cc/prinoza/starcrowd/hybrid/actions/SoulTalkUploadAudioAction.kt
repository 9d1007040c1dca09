/*
 * Uploads a cached WAV file named by the page and replies with its url and pid. onAction saves the
 * return callback in a field, checks the name, looks the file up with DirectoryFiles.getCacheFile
 * and hands it to submit along with the MD5 of its contents. The upload callbacks read that field
 * when they fire, so a later call on the same instance replaces the callback that pending replies
 * will use.
 */
package cc.prinoza.starcrowd.hybrid.actions

import android.app.Activity
import cc.prinoza.starcrowd.common.camera.ErrorCallback
import cc.prinoza.starcrowd.common.camera.SuccessCallback
import cc.prinoza.starcrowd.common.managers.DirectoryFiles
import cc.prinoza.starcrowd.common.managers.SafeRunner
import cc.prinoza.starcrowd.common.network.SoulTalkResourceUpload
import cc.prinoza.starcrowd.common.utils.ResourceUploader
import cc.prinoza.starcrowd.hybrid.WebActionCallback
import com.baidu.homework.activity.web.actions.WebAction
import com.baidu.homework.common.ui.widget.HybridWebView
import com.dradenor.annotation.FeAction
import org.json.JSONObject
import util.FileUtils
import java.io.File

@FeAction(name = "audioUpload")
class SoulTalkUploadAudioAction : WebAction() {
    var returnCallback:  HybridWebView.ReturnCallback? = null

    /**
     * A null file skips the upload, and no reply is sent. On success the reply carries url and pid
     * from the result and is wrapped in SafeRunner.runSafely; on failure both values are empty.
     */
    private fun submit(activity: Activity, fileToUpload: File?, md5: String) {
        if (fileToUpload != null) {
            ResourceUploader
                .uploadAudio(
                    activity,
                    fileToUpload,
                    md5,
                    success = object : SuccessCallback<SoulTalkResourceUpload> {
                        override fun onSuccess(result: SoulTalkResourceUpload?) {
                            SafeRunner.runSafely {
                                //send back callback to Web
                                WebActionCallback().createBuilder(returnCallback!!)
                                    .putString("url", result?.url)
                                    .putString("pid", result?.pid)
                                    .send()
                            }
                        }
                    },
                    error = object : ErrorCallback {
                        override fun onError(
                            errorNumber: Int,
                            msg: String,
                        ) {
                            //send back callback to Web
                            WebActionCallback().createBuilder(returnCallback!!)
                                .putString("url", "")
                                .putString("pid", "")
                                .send()
                        }
                    },
                )
        }
    }

    override fun onAction(
        activity: Activity,
        jsonObject: JSONObject,
        returnCallback: HybridWebView.ReturnCallback,
    ) {
        this.returnCallback = returnCallback
        // The ".wav" suffix is added before the check, so md5 holds a file name, not a bare hash.
        val md5: String = jsonObject.optString("md5") + ".wav"
        // Rejects any value that is not a plain file name: "a/b" becomes "a/b.wav", whose name is
        // "b.wav", so the page gets an empty url and pid.
        if (File(md5).name != md5) {
            WebActionCallback().createBuilder(returnCallback)
                .putString("url", "")
                .putString("pid", "")
                .send()
            return
        }
        val fileToUpload = DirectoryFiles.getCacheFile(md5)
        submit(activity, fileToUpload, FileUtils.getMd5(fileToUpload))
    }
}
