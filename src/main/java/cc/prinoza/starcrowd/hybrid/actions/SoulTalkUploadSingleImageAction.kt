/*
 * Handles the "uploadImage" page action: it decodes base64 image data sent by the page, writes the
 * bytes to the WebView capture file, uploads that file and reports back. Results reach the page as
 * JSON with code 0 for success or 1 for error, a msg, and a url on success. onAction stores the
 * activity and return callback in fields that submit and callBack read later, so those fields must
 * be set before either one runs.
 */
package cc.prinoza.starcrowd.hybrid.actions

import android.app.Activity
import android.net.Uri
import android.util.Base64
import cc.prinoza.starcrowd.common.camera.ErrorCallback
import cc.prinoza.starcrowd.common.camera.PhotoId
import cc.prinoza.starcrowd.common.camera.SuccessCallback
import cc.prinoza.starcrowd.common.network.SoulTalkResourceUpload
import cc.prinoza.starcrowd.common.photo.core.PhotoFileUtils
import cc.prinoza.starcrowd.common.utils.ImageUploadUtil
import cc.prinoza.starcrowd.common.utils.ResourceUploader
import cc.prinoza.starcrowd.utils.ApmLogger
import com.baidu.homework.activity.web.actions.WebAction
import com.baidu.homework.common.ui.widget.HybridWebView
import com.dradenor.annotation.FeAction
import org.json.JSONObject
import util.FileUtils
import java.io.File

@FeAction(name = "uploadImage")
class SoulTalkUploadSingleImageAction : WebAction() {
    companion object {
        private const val CODE_SUCCESS = 0
        private const val CODE_ERROR = 1
        private const val INPUT_IMAGE = "img"
    }

    private var returnCallback: HybridWebView.ReturnCallback? = null
    private var activity: Activity? = null

    override fun onAction(
        activity: Activity?,
        params: JSONObject?,
        callback: HybridWebView.ReturnCallback?
    ) {
        // Returns before the callback is stored, so with no live activity the page gets no result
        // at all.
        if (activity == null || activity.isFinishing) return
        this.activity = activity
        this.returnCallback = callback
        if (params == null) {
            callBack(CODE_ERROR, "ERROR: params is null")
            return
        }
        //base64图片数据
        var imgBase64Data = params.optString(INPUT_IMAGE)
        if (imgBase64Data == null || imgBase64Data.isEmpty()) {
            callBack(CODE_ERROR, "ERROR: params [img = $imgBase64Data] invalid")
            return
        }
        //去掉 data URI 前缀
        if (imgBase64Data.startsWith("data:image/png;base64,")) {
            imgBase64Data =
                imgBase64Data.replace("data:image/png;base64,", "")
        }
        try {
            // Malformed base64 throws IllegalArgumentException, which the catch below reports with
            // the same message as an empty decode result.
            val imageByteArray = Base64.decode(imgBase64Data,Base64.DEFAULT)
            if (imageByteArray.isEmpty()) {
                callBack(CODE_ERROR, "ERROR: image base64 convert fail")
                return
            }
            submit(imageByteArray)
        } catch (ill: Throwable) {
            ill.printStackTrace()
            callBack(CODE_ERROR, "ERROR: image base64 convert fail")
        }
    }



    private fun submit(imageByteArray: ByteArray?) {
        if(imageByteArray==null){
            return
        }
        // The decoded bytes overwrite the WebView capture photo file, which is then wrapped in a
        // file Uri for ImageUploadUtil.
        val file = PhotoFileUtils.getCapturePhotoFile(PhotoId.WEBVIEW)
        FileUtils.writeBytes(file.absolutePath, imageByteArray)
        val uri = Uri.fromFile(File(file.absolutePath))
        if (uri==null){
            return
        }
        if (activity == null) {
            return
        }
        // The lambda's file parameter shadows the local file above, and that lambda file is the
        // one uploaded; the success path sends the upload's url, or an empty string when the
        // upload or its url is null.
        ImageUploadUtil.storeFileAndCreateUrl(activity!!, uri, file.absolutePath) { file, fileName ->
            ResourceUploader.uploadImage(
                activity,
                file,
                SuccessCallback<SoulTalkResourceUpload> { upload: SoulTalkResourceUpload? ->
                    run {
                        ApmLogger.logServiceWithMetrics("image_upload_finish", null, null)
                        callBack(CODE_SUCCESS, "SUCCESS", upload?.url ?: "")
                    }
                },
                object : ErrorCallback {
                    // The page gets only a fixed failure message; the error code and text stay
                    // native.
                    override fun onError(code: Int, error: String) {
                        callBack(CODE_ERROR, "upload fail")
                        ApmLogger.logServiceWithMetrics("image_upload_error", null, null)
                    }
                },false,

            )
        }
    }

    /**
     * @param code   0成功1失败
     * @param msg
     * @param url    成功才会有这个
     */
    fun callBack(code: Int, msg: String, url: String? = null) {
        // Nothing is sent when no callback was stored; the url key is added only when a url is
        // passed, so error replies carry just code and msg.
        this.returnCallback?.let {
            val json = JSONObject()
            json.put("code", code)
            json.put("msg", msg)
            url?.let {
                json.put("url", it)
            }
            it.call(json)
        }
    }
}
