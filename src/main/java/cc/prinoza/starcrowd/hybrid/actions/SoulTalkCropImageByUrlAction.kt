/*
 * Lets the page get a cropped image. It takes either a base64 image or an image URL, turns it into
 * a local file, opens the crop screen, then uploads the cropped bytes and answers the page with
 * the upload URL and a base64 copy. onAction stores the activity, callback, params and type in
 * fields, because the crop result arrives later in onActivityResult, which reads them back; each
 * new call overwrites them. startCrop and onActivityResult are tied together by request code 1003.
 * Most failure paths answer the page with one of the CODE_ values through WebActionCallback.error.
 */
package cc.prinoza.starcrowd.hybrid.actions

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.util.Base64
import android.util.Log
import cc.prinoza.starcrowd.common.camera.ErrorCallback
import cc.prinoza.starcrowd.common.camera.PhotoId
import cc.prinoza.starcrowd.common.camera.SoulTalkSimpleImageCropActivity
import cc.prinoza.starcrowd.common.camera.SuccessCallback
import cc.prinoza.starcrowd.common.managers.SafeRunner
import cc.prinoza.starcrowd.common.network.SoulTalkResourceUpload
import cc.prinoza.starcrowd.common.photo.core.PhotoFileUtils
import cc.prinoza.starcrowd.common.utils.ImageUploadUtil
import cc.prinoza.starcrowd.common.utils.ResourceUploader
import cc.prinoza.starcrowd.hybrid.BaseWebAction
import cc.prinoza.starcrowd.hybrid.WebActionCallback
import cc.prinoza.starcrowd.utils.ApmLogger
import com.baidu.homework.common.ui.widget.HybridWebView
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.dradenor.annotation.FeAction
import imaging.BitmapCodec
import math.MathUtil
import util.FileUtils
import java.io.File
import org.json.JSONObject

@FeAction(
    name = "cropImageByUrl"
)
class SoulTalkCropImageByUrlAction : BaseWebAction() {

    companion object {
        /**
         * Keys read from the page's params object.
         */
        private const val INPUT_CROP_WIDTH = "imgW"
        private const val INPUT_CROP_HEIGHT = "imgH"
        private const val INPUT_CROP_TYPE = "cropType"
        private const val INPUT_CROP_IS_AVATAR = "isAvatar"
        private const val INPUT_IMAGE_URL = "imageUrl"
        private const val INPUT_CROP_IMAGE_BASE64 = "imageBase64"
        private const val INPUT_TYPE = "type"
        /**
         * Result codes sent back to the page: 0 marks success, and each other value names the
         * stage that failed.
         */
        private const val CODE_SUCCESS: Int = 0
        private const val CODE_DOWNLOAD_FAIL: Int = 1
        private const val CODE_UPLOAD_ERROR = 2
        private const val CODE_CROP_CANCELED = 3
        private const val CODE_CROP_FAIL = 4
        private const val CODE_PARAM_ERROR = 5

        /**
         * PIC_LENGTH is passed to both crop intents. MAX_SIZE is the bound given to
         * MathUtil.atMost for the avatar download size.
         */
        const val PIC_LENGTH = 1024
        const val MAX_SIZE = 500
    }

    /**
     * Set by onAction and read in onActivityResult, where a null value is sent to submit as 0.
     */
    private var type: Int? = null
    /**
     * Kept so that submit, which runs after the crop result, can pass it to the uploader.
     */
    private var activity: Activity? = null
    private var params: JSONObject? = null

    /**
     * Every reply goes through this callback, including those sent long after onAction has
     * returned.
     */
    private var returnCallback: HybridWebView.ReturnCallback? = null

    /**
     * Reports the outcome under "image_result" with code as its value, attaching the params saved
     * by the latest onAction.
     */
    private fun reportApm(code: String) {
        val properties = HashMap<String, String>()
        properties["code"] = code
        reportApm("image_result", code, params)
    }

    /**
     * Opens the crop screen straight from an in-memory bitmap with PIC_LENGTH and no ratio, using
     * the same request code 1003, so the result lands in onActivityResult.
     */
    private fun startCropFromBitmap(activity: Activity, bitmap: Bitmap, isAvatar: Boolean) {
        ApmLogger.logServiceWithMetrics("action_start_crop", null, null)
        activity.startActivityForResult(
            SoulTalkSimpleImageCropActivity.createCropIntent(
                activity,
                bitmap,
                PIC_LENGTH,
                false,
                false,
                isAvatar
            ),
            1003
        )
        // Passing 0, 0 turns off the activity transition animation for the crop screen.
        activity.overridePendingTransition(0, 0)

    }


    /**
     * Uploads the cropped file. On success it replies with the returned URL under both "url" and
     * "cropImageUrl", plus the base64 string, the request type and CODE_SUCCESS. A null file ends
     * the call without any reply.
     */
    private fun submit(file: File?, base64Str: String, type: Int) {
        file ?: return

        ApmLogger.logServiceWithMetrics("image_upload_start", null, null)
        ResourceUploader
            .uploadImage(activity, file, object : SuccessCallback<SoulTalkResourceUpload> {
                override fun onSuccess(result: SoulTalkResourceUpload?) {
                    SafeRunner.runSafely {
                        ApmLogger.logServiceWithMetrics("image_upload_finish", null, null)
                        // The base64 gets the PNG data-URI prefix only when it lacks it: "abc"
                        // becomes "data:image/png;base64,abc", and an already prefixed string is
                        // sent unchanged.
                        returnCallback?.let { k ->
                            WebActionCallback().createBuilder(k)
                                .putString("url", result?.url)
                                .putString("cropImageUrl", result?.url)
                                .putString(
                                    "base64",
                                    if (!base64Str.startsWith("data:image/png;base64,")) {
                                        "data:image/png;base64,$base64Str"
                                    } else {
                                        base64Str
                                    }
                                )
                                .putInt("type", type)
                                .putInt("code", CODE_SUCCESS)
                                .send()
                        }
                    }
                }
            }, object : ErrorCallback {
                // Every upload error is reported as CODE_UPLOAD_ERROR with a fixed message;
                // errorCode and msg are not forwarded to the page.
                override fun onError(errorCode: Int, msg: String) {
                    ApmLogger.logServiceWithMetrics("image_upload_error", null, null)
                    returnCallback?.let {
                        WebActionCallback().error(
                            it,
                            CODE_UPLOAD_ERROR,
                            "upload image fail"
                        )
                    }
                }
            }, true)
    }

    /**
     * Tells the page through the "uploadImageEvent" native callback whether an upload is in
     * progress, sending {"loading":1} or {"loading":0}.
     */
    private fun uploadImageState(upload: Boolean) {
        callNativeCallback("uploadImageEvent", "{\"loading\":${if (upload) 1 else 0}}")
    }

    /**
     * Entry point for "cropImageByUrl". It validates params, takes the base64 path when
     * imageBase64 is non-empty and the URL path otherwise, and hands the resulting file path to
     * startCrop.
     */
    override fun onAction(activity: Activity?, params: JSONObject?, returnCallback: HybridWebView.ReturnCallback?) {
        super.onAction(activity, this.params, returnCallback)
        // A null or finishing activity ends the call with no reply to the page.
        if (activity == null || activity.isFinishing) return
        // Stored in fields because onActivityResult and submit run after this method has returned.
        this.activity = activity
        this.returnCallback = returnCallback

        if (params == null) {
            returnCallback?.let {
                WebActionCallback().error(
                    returnCallback,
                    CODE_PARAM_ERROR,
                    "ERROR: params is null",
                )
            }
            return
        }

        var imageUrl = params.optString(INPUT_IMAGE_URL)
        var imageBase64 = params.optString(INPUT_CROP_IMAGE_BASE64)
        // imgW and imgH default to 500 and only size the URL download through preload. When
        // isAvatar is set, each first goes through MathUtil.atMost with MAX_SIZE.
        var imgW = params.optInt(INPUT_CROP_WIDTH, 500)
        var imgH = params.optInt(INPUT_CROP_HEIGHT, 500)
        // cropType and type both default to 1, and isAvatar is true only for the integer 1.
        val cropType = params.optInt(INPUT_CROP_TYPE, 1)
        type = params.optInt(INPUT_TYPE, 1)
        val isAvatar = params.optInt(INPUT_CROP_IS_AVATAR, 0) == 1
        if (isAvatar) {
            imgW = MathUtil.atMost(imgW, MAX_SIZE).toInt()
            imgH = MathUtil.atMost(imgH, MAX_SIZE).toInt()
        }

        // Saved after reading, so later APM reports carry this request's params.
        this.params = params

        // optString gives an empty string for a missing key, so this rejects calls that supply
        // neither source.
        if (imageUrl.isEmpty() && imageBase64.isEmpty()) {
            returnCallback?.let {
                WebActionCallback().error(
                    returnCallback,
                    CODE_PARAM_ERROR,
                    "ERROR：imageUrl is empty",
                )
            }
            return
        }

        // When both sources are given, the base64 image wins and imageUrl is ignored.
        if (imageBase64.isNotEmpty()) {
            try {
                val imageBase64Str =
                    if (imageBase64.startsWith("data:image/png;base64,")) {
                        imageBase64.replace("data:image/png;base64,", "")
                    } else {
                        imageBase64
                    }
                val decodedBytes = Base64.decode(imageBase64Str, Base64.DEFAULT)
                // An empty decode result is rejected here. Exceptions thrown while decoding,
                // saving or opening the crop screen fall to the catch below and are answered as
                // CODE_PARAM_ERROR with the exception message.
                if (decodedBytes.isEmpty()) {
                    returnCallback?.let {
                        WebActionCallback().error(
                            returnCallback,
                            CODE_PARAM_ERROR,
                            "ERROR: image base64 convert fail"
                        )
                    }
                    return
                }
                val bitmap = BitmapFactory.decodeByteArray(decodedBytes, 0, decodedBytes.size)
                // The image is written as PNG at quality 100 to the WEBVIEW capture file;
                // onActivityResult later writes the crop result to this same path.
                val savePath = PhotoFileUtils.getCapturePhotoFile(PhotoId.WEBVIEW).absolutePath
                BitmapCodec.saveToFile(bitmap, File(savePath), Bitmap.CompressFormat.PNG, 100)
                startCrop(activity, savePath, isAvatar, cropType)

            } catch (ignore: Throwable) {
                returnCallback?.let {
                    WebActionCallback().error(
                        returnCallback,
                        CODE_PARAM_ERROR,
                        "ERROR: ${ignore.message}"
                    )
                }
                ignore.printStackTrace()
            }

        } else {
            // The URL is fetched as a file into the image cache. Both listener methods return
            // true, so the listener alone handles the outcome.
            com.bumptech.glide.Glide.with(activity)
                .downloadOnly()
                .load(imageUrl)
                .listener(object : RequestListener<File?> {
                    override fun onLoadFailed(
                        e: GlideException?,
                        model: Any?,
                        target: Target<File?>?,
                        isFirstResource: Boolean
                    ): Boolean {
                        // A download failure is answered with CODE_DOWNLOAD_FAIL and an empty
                        // message, and the exception is only logged.
                        returnCallback?.let {
                            WebActionCallback().error(
                                returnCallback,
                                CODE_DOWNLOAD_FAIL,
                                ""
                            )
                        }
                        Log.w("GetImage", e.toString())
                        return true
                    }

                    override fun onResourceReady(
                        resource: File?,
                        model: Any?,
                        target: Target<File?>?,
                        dataSource: DataSource?,
                        isFirstResource: Boolean
                    ): Boolean {
                        Log.w("GetImage", "resource is null :${resource == null}")
                        // A null file is only logged, so the page gets no reply in that case.
                        resource?.let {
                            startCrop(activity, resource.absolutePath, isAvatar, cropType)
                        }
                        return true
                    }
                })
                .preload(imgW, imgH)
        }
    }

    /**
     * Receives the crop screen's result. Only request code 1003 is handled as a crop; any other
     * code is answered with CODE_CROP_FAIL and "OTHER CANCEL".
     */
    override fun onActivityResult(
        activity: Activity?,
        view: HybridWebView?,
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ) {
        if (requestCode == 1003) {
            // Any result other than RESULT_OK is treated as a cancel and answered with
            // CODE_CROP_CANCELED.
            if (resultCode == Activity.RESULT_OK) {
                if (data != null) {
                    // The cropped image comes back as a byte array under "RESULT_DATA_IMAGE_DATA".
                    val imageData = data.getByteArrayExtra("RESULT_DATA_IMAGE_DATA")

                    if (imageData != null) {
                        val path =
                            PhotoFileUtils.getCapturePhotoFile(PhotoId.WEBVIEW).absolutePath
                        // 将bytes存储到文件，再进行上传
                        FileUtils.writeBytes(path, imageData)
                        val uri = Uri.fromFile(File(path))
                        // With a null activity nothing is uploaded and the page gets no reply.
                        if (uri != null && activity != null) {
                            ImageUploadUtil.storeFileAndCreateUrl(
                                activity,
                                uri,
                                path
                            ) { file, _ ->
                                val base64Str = Base64.encodeToString(imageData, Base64.DEFAULT)
                                // The base64 sent to the page is encoded from the cropped bytes
                                // themselves, not read back from the stored file. Base64.DEFAULT
                                // inserts line breaks into that string.
                                submit(file, base64Str, type ?: 0)
                            }
                        }
                    } else {
                        returnCallback?.let {
                            WebActionCallback().error(
                                it,
                                CODE_CROP_FAIL,
                                "CROP_PHOTO imageData is null"
                            )
                        }
                        // On these error paths the APM report carries the error text as its code.
                        reportApm("CROP_PHOTO imageData is null")
                    }
                } else {
                    returnCallback?.let {
                        WebActionCallback().error(
                            it,
                            CODE_CROP_FAIL,
                            "CROP_PHOTO data is null"
                        )
                    }
                    reportApm("CROP_PHOTO data is null")
                }
            } else {
                returnCallback?.let {
                    WebActionCallback().error(
                        it,
                        CODE_CROP_CANCELED,
                        "USER CROP_PHOTO CANCEL"
                    )
                }
                // The report text ends in "true" only when the result was exactly RESULT_CANCELED.
                reportApm("CROP_PHOTO CANCELED ${resultCode == Activity.RESULT_CANCELED}")
            }
        } else {
            returnCallback?.let {
                WebActionCallback().error(
                    it,
                    CODE_CROP_FAIL,
                    "OTHER CANCEL"
                )
            }
        }
    }

    /**
     * Opens the crop screen on the file at path with a fixed aspect ratio chosen from cropType. It
     * uses request code 1003, so onActivityResult receives the result.
     */
    fun startCrop(context: Activity, path: String?, isAvatar: Boolean, cropType: Int) {
        ApmLogger.logServiceWithMetrics("action_start_crop", null, null)
        // maps the page's crop type to the ratio type understood by ImageUploadUtil
        val cropRatio = when (cropType) {
            // Unknown cropType values fall back to the same ratio type as 1. For example, cropType
            // 2 asks ImageUploadUtil for ratio type 3.
            1 -> 1
            2 -> 3
            3 -> 5
            else -> 1
        }

        // The two entries of rlt are passed as the two ratio arguments of the crop intent.
        val rlt = ImageUploadUtil.getCropRatio(cropRatio)
        context.startActivityForResult(
            SoulTalkSimpleImageCropActivity.createRatioCropIntent(
                context,
                path,
                PIC_LENGTH,
                rlt[0],
                rlt[1],
                false,
                false,
                isAvatar
            ),
            1003
        )
        context.overridePendingTransition(0, 0)
    }
}
