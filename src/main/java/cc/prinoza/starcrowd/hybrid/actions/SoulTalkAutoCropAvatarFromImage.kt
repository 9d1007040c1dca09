package cc.prinoza.starcrowd.hybrid.actions

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.util.Base64
import android.util.Log
import cc.prinoza.starcrowd.common.camera.ErrorCallback
import cc.prinoza.starcrowd.common.camera.PhotoId
import cc.prinoza.starcrowd.common.camera.SuccessCallback
import cc.prinoza.starcrowd.common.network.SoulTalkResourceUpload
import cc.prinoza.starcrowd.common.photo.core.PhotoFileUtils
import cc.prinoza.starcrowd.common.utils.FaceCropper
import cc.prinoza.starcrowd.common.utils.ImageUploadUtil
import cc.prinoza.starcrowd.common.utils.ResourceUploader
import cc.prinoza.starcrowd.hybrid.BaseWebAction
import cc.prinoza.starcrowd.utils.ApmLogger
import com.baidu.homework.common.ui.widget.HybridWebView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.dradenor.annotation.FeAction
import imaging.BitmapCodec
import org.json.JSONException
import org.json.JSONObject
import java.io.File

/**
 * 根据输入的图片（Base64/URL），与HybridWebView进行交互的功能类。
 */
@FeAction(name = "cropImageFace")
class SoulTalkAutoCropAvatarFromImage : BaseWebAction() {
    private var type: String? = null
    private var needImg: Boolean = false

    private var returnCallback: HybridWebView.ReturnCallback? = null
    private var activity: Activity? = null

    fun callBack(code: Int, msg: String, image64: String? = null) {
        returnCallback?.let { it ->
            val returnValue = JSONObject()

            returnValue.put("code", code)
            returnValue.put("msg", msg)
            if (image64 != null) {
                if (!image64.startsWith(IMAGE_BASE_PREFIX)) {
                    returnValue.put("img", IMAGE_BASE_PREFIX + image64)
                } else {
                    returnValue.put("img", image64)
                }
            }
            if (type != null) {
                returnValue.put("type", type)
            }

            // Call Back
            Log.e("callBack", "callback: $returnValue")
            it.call(returnValue)
        }
    }

    /**
    * 上传图片结果处理
    */
    fun callBackUploadResult(code: Int, msg: String, url: String? = null, base64: String? = null) {
        Log.e("callBackUploadResult", "callback[uploadImageEvent]: {\"code\":\"$code\", \"msg\":\"$msg\",\"url\":\"$url\"}")
        val sendData = JSONObject()
        sendData.put("code", code)
        sendData.put("msg", msg)
        if (url != null) {
            sendData.put("url", url)
        }
        if (needImg && (base64 != null)) {
            if (!base64.startsWith(IMAGE_BASE_PREFIX)) {
                sendData.put("base64", IMAGE_BASE_PREFIX + base64)
            } else {
                sendData.put("base64", base64)
            }
        }
        if (type != null) {
            sendData.put("type", type)
        }

        callNativeCallback("uploadImageCallBack", sendData.toString())
    }

    companion object {
        // 输入参数： 图片Base64编码数据 [ string ]
        private const val INPUT_IMAGE = "img"

        // 输入参数：[ string ] 图片url
        private const val INPUT_URL = "url"

        // 输入参数： 类型 [ string ]，原样回传
        private const val INPUT_TYPE = "type"

        // 预加载图片尺寸
        private const val MAX_SIZE = 500

        private const val CODE_SUCCESS = 0
        private const val CODE_ERROR = 1

        private const val IMAGE_BASE_PREFIX = "data:image/png;base64,"
    }

    /**
     * 解析入参（Base64 或 URL），切脸后回调结果并上传图片
     */
    @Throws(JSONException::class)
    override fun onAction(activity: Activity?, obj: JSONObject?, returnCallback: HybridWebView.ReturnCallback?) {
        super.onAction(activity, obj, returnCallback)
        if (activity == null || activity.isFinishing) {
            return
        }
        this.activity = activity
        this.returnCallback = returnCallback

        if (obj == null) {
            callBack(CODE_ERROR, "ERROR: params is null")
            return
        }

        obj.apply {
            // 参数解析
            var img = optString(INPUT_IMAGE)
            val url = optString(INPUT_URL)
            type = optString(INPUT_TYPE)
            val imgCode = optInt("needImg", 0)
            needImg = imgCode == 1

            // 入参处理
            if (img.isEmpty() && url.isEmpty()) {
                callBack(CODE_ERROR, "ERROR: params [img = $img, url = $url] invalid")
                return
            }

            // 图片处理
            if (img.isNotEmpty()) {
                if (img.startsWith(IMAGE_BASE_PREFIX)) {
                    img = img.replace(IMAGE_BASE_PREFIX, "")
                }
                try {
                    var decodedString: ByteArray = Base64.decode(img, Base64.DEFAULT)
                    if (decodedString.isEmpty()) {
                        callBack(CODE_ERROR, "ERROR: image base64 convert fail")
                        return
                    }
                    // 解码图片
                    val bitmap = BitmapFactory.decodeByteArray(decodedString, 0, decodedString.size)
                    // 获取切脸并生成上传格式的图片
                    val croppedBitmap = FaceCropper.cropFace(bitmap) ?: ImageUploadUtil.cropCenterSquare(bitmap)
                    val bitmapToUse = croppedBitmap ?: bitmap
                    val img64 = BitmapCodec.encode(bitmapToUse)
                    img64?.let { it ->
                        submit(bitmapToUse, it)
                        callBack(CODE_SUCCESS, "SUCCESS", img64)
                    } ?: run {
                        callBack(CODE_ERROR, "ERROR: image convert base64 fail")
                    }
                }  catch (e: Exception) {
                    e.printStackTrace()
                    callBack(CODE_ERROR, "ERROR: image convert base64 fail")
                }
            } else {
                if (url.isEmpty()) {
                    callBack(CODE_ERROR, "ERROR: params [img = $img, url = $url] invalid")
                    return
                }
                Glide.with(activity).asBitmap().load(url)
                    .listener(object : RequestListener<Bitmap?> {
                        override fun onLoadFailed(
                            e: GlideException?,
                            model: Any?,
                            target: Target<Bitmap?>,
                            isFirstResource: Boolean
                        ): Boolean {
                            callBack(CODE_ERROR, "download fail")
                            Log.w("GetImage", e.toString())
                            return true
                        }

                        override fun onResourceReady(
                            resource: Bitmap?,
                            model: Any?,
                            target: Target<Bitmap?>,
                            dataSource: DataSource,
                            isFirstResource: Boolean
                        ): Boolean {
                            Log.w("GetImage", "resource is null :" + (resource == null))
                            resource?.let { it ->
                                // 获取切脸
                                val croppedBitmap = FaceCropper.cropFace(resource) ?: ImageUploadUtil.cropCenterSquare(resource)
                                val bitmapToUse = croppedBitmap ?: resource
                                val img64 = BitmapCodec.encode(bitmapToUse)
                                img64?.let {
                                    callBack(CODE_SUCCESS, "SUCCESS", img64)
                                    submit(bitmapToUse, it)
                                } ?: run {
                                    callBack(CODE_ERROR, "ERROR: image convert base64 fail")
                                }
                            } ?: run {
                                callBack(CODE_ERROR, "ERROR: get bitmap fail")
                            }
                            return true
                        }
                    }).preload(MAX_SIZE, MAX_SIZE)
            }
        }
    }

    fun submit(bitMap: Bitmap, base64Str: String) {
        val dest = PhotoFileUtils.getCapturePhotoFile(PhotoId.WEBVIEW);
        val imageFilePath = dest.absolutePath;
        BitmapCodec.saveToFile(bitMap, File(imageFilePath), Bitmap.CompressFormat.PNG, 100)
        // 取脸部照片地址
        val fileUri: Uri? = Uri.fromFile(File(imageFilePath))

        // 上传本地文件 ImageUploadUtil.uploadFromUri
        val absolutePath = imageFilePath
        val imageUri = fileUri ?: return
        val context = activity ?: return
        ImageUploadUtil.storeFileAndCreateUrl(
            activity = context,
            uri = imageUri,
            path = absolutePath,
            callback = { file, localImagePath ->
                ResourceUploader.uploadImage(
                    context = activity,
                    localImagePath = file,
                    success = object : SuccessCallback<SoulTalkResourceUpload> {
                        override fun onSuccess(uploadResult: SoulTalkResourceUpload?) {
                            ApmLogger.logServiceWithMetrics("image_upload_finish", null, null)
                            uploadResult?.url?.let { it->
                                callBackUploadResult(CODE_SUCCESS, "SUCCESS", it, base64Str)

                            } ?: run {
                                callBackUploadResult(CODE_SUCCESS, "SUCCESS", "", base64Str)
                            }
                        }
                    },
                    error = object : ErrorCallback {
                        override fun onError(code: Int, error: String) {
                            callBack(CODE_ERROR, "upload fail")
                            callBackUploadResult(CODE_ERROR, "upload fail", "", base64Str)
                            ApmLogger.logServiceWithMetrics("image_upload_error", null, null)
                        }
                    },
                    showError = false
                )
            },
        )

    }
}
