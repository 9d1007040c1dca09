/*
 * Picks images from the gallery and prepares them for upload. selectImages chooses the read
 * permissions for the running Android version and opens the picker at once when they are held.
 * Otherwise it requests them, and above API 33 makes a second request for user-selected media
 * before pointing the user to settings. openGalleryPicker tries three system intents in turn, and
 * the picked image returns through the activity result for the given request code.
 * storeFileAndCreateUrl then compresses the picked Uri off the main thread and hands back the file
 * with a timestamped URL.
 */
package cc.prinoza.starcrowd.common.utils

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import cc.prinoza.starcrowd.R
import cc.prinoza.starcrowd.common.managers.ImageFileHelper
import cc.prinoza.starcrowd.utils.ApmLogger
import cc.prinoza.starcrowd.widget.PermissionDialog
import permission.PermissionUtil
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import toast.ToastUtil
import display.DisplayUtils
import util.FileUtils

/**
 * 图片上传工具类
 */
object ImageUploadUtil {
    /**
     * Process-wide count of selectImages calls that passed its guards, raised whether or not
     * permission was already held, and never reset.
     */
    private var clickCount = 0;

    /**
     * 处理选中的图片，并生成带 timestamp 参数的图片地址
     */
    fun storeFileAndCreateUrl(activity: Activity?, uri: Uri, path: String,needCheckMinImageSize: Boolean = true,callback: (File?, String?) -> Unit) {
        // A null, finishing or non-LifecycleOwner activity returns without calling callback, so
        // callers may never hear back.
        if (activity == null || activity.isFinishing || activity !is LifecycleOwner) return
        // lifecycleScope is cancelled when the activity is destroyed, dropping the pending
        // callback; the callback runs on an IO thread, so UI work in it must move to the main
        // thread.
        activity.lifecycleScope.launch(Dispatchers.IO) {
            val processedFile = withContext(Dispatchers.IO) {
                // 调用图片处理器处理图片
                ImageCompressProcessor.processUri(activity, uri, checkMinSize = needCheckMinImageSize)
            }
            if (processedFile != null) {
                // 在地址后面拼上 timestamp 参数
                val md5FileUrl = withContext(Dispatchers.IO) {
                    ImageFileHelper.buildImageUrl(processedFile)?.let { baseUrl ->
                        ImageFileHelper.appendQueryParam(baseUrl, "timestamp", System.currentTimeMillis().toString())
                    }
                }
                callback(processedFile, md5FileUrl)
            } else {
                callback(null, null)
            }
        }
    }

    /**
     * The callback is only ever invoked with false, on the denial paths; a successful pick arrives
     * through the activity result for nRequestCode instead.
     */
    fun selectImages(activity: Activity?, count: Int, nRequestCode: Int, openSystemGallery: Boolean,callback: (Boolean) -> Unit) {
        if (activity == null || activity.isFinishing) return
        if (count < 1) return

        // 根据Android版本动态确定需要的权限
        val storagePermissions = arrayOf(
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
        )
        val photoPermissions = arrayOf(
            Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED,
        )

        // API 33 uses the granular media permissions, above 33 READ_MEDIA_VISUAL_USER_SELECTED is
        // added, and older versions use the legacy storage pair.
        val permissions = when {
            Build.VERSION.SDK_INT == 33 -> {
                arrayOf(
                    Manifest.permission.READ_MEDIA_IMAGES,
                    Manifest.permission.READ_MEDIA_VIDEO,
                )
            }
            Build.VERSION.SDK_INT > 33 -> {
                arrayOf(
                    Manifest.permission.READ_MEDIA_IMAGES,
                    Manifest.permission.READ_MEDIA_VIDEO,
                    Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED,
                )
            }
            else -> {
                storagePermissions
            }
        }
        //先做权限检测
        if (PermissionUtil.hasPermissions(activity,*permissions)) {
            openGalleryPicker(activity, nRequestCode)
            val params = mutableMapOf<String, String>()
            params["result"] = "0"
            params["openSystemGallery"] = openSystemGallery.toString()
            val metrics = mutableMapOf<String, Double>()
            clickCount++
            metrics["clickCount"] = clickCount.toDouble()
            return
        }
        else{
            //没有权限,则需要动态申请权限
            //动态申请权限的时候,采用动态权限机制
            val params = mutableMapOf<String, String>()
            params["result"] = "1"
            params["openSystemGallery"] = openSystemGallery.toString()
            val metrics = mutableMapOf<String, Double>()
            clickCount++
            metrics["clickCount"] = clickCount.toDouble()
        }
        // 统一使用动态权限机制请求权限
        PermissionUtil.requestPermissions(
            activity,
            {
                onGalleryPermissionGranted(activity,nRequestCode, it)
            },
            {
                requestMediaPermissions(activity, photoPermissions,callback,nRequestCode,it)
            },
            *permissions
        )
    }

    private fun onGalleryPermissionGranted(activity: Activity, nRequestCode: Int, permissions: MutableList<String>) {
        openGalleryPicker(activity, nRequestCode)
    }

    private fun onGalleryPermissionGrantedAfterRationale(activity: Activity, nRequestCode: Int, permissions: MutableList<String>) {
        openGalleryPicker(activity, nRequestCode)
    }

    private fun requestMediaPermissions(
        activity: Activity,
        permissions: Array<String>,
        callback: (Boolean) -> Unit,
        nREQUEST_CODE_PICK_PHOTO:Int,
        permissionsAfterRationale: MutableList<String>,
    ) {
        // Above API 33 a second request for just user-selected media lets a user who shared only
        // chosen photos still reach the picker; if that fails too, onMediaPermissionDenied reports
        // false and offers settings.
        if (Build.VERSION.SDK_INT > 33) {
            PermissionUtil.requestPermissions(activity,{
                onGalleryPermissionGrantedAfterRationale(activity,nREQUEST_CODE_PICK_PHOTO, it)
            },{
                onMediaPermissionDenied(callback, activity, it)
            },*permissions)
        } else {
            // At API 33 and below there is no narrower permission to try, so false is reported at
            // once and the settings dialog is shown.
            callback(false)
            PermissionDialog.showGoSetting(activity,false,{
                PermissionUtil.openPermissionSettings(activity,1)
            },{
                ToastUtil.show(activity.getText(R.string.permission_go_setting_permission_photo))
            })
        }
    }

    private fun onMediaPermissionDenied(callback: (Boolean) -> Unit, activity: Activity, deniedList:List<String>) {
        callback(false)
        PermissionDialog.showGoSetting(activity,false,{
            PermissionUtil.openPermissionSettings(activity,1)
        },{
            ToastUtil.show(activity.getText(R.string.permission_go_setting_permission_photo))
        })
    }

    // ==================== 裁剪功能 ====================

    /**
     * 根据图片数量获取对应的宽高比例
     *
     * @param imageCount 图片数量
     * @return 宽高比例数组 [cropWidthRatio, cropHeightRatio]
     */
    fun getCropRatio(imageCount: Int): FloatArray {
         // Returns [width fraction, height fraction] of the screen; the side not fixed at 0.9 is
         // scaled by the screen's aspect ratio, so on a 1080x2340 screen one image gives 0.9 x
         // 0.415, about 972 x 972 px.
         val nScreenWidth = DisplayUtils.getScreenWidth()
         val nScreenHeight = DisplayUtils.getScreenHeight()

        return when (imageCount) {
            1, 2 -> {
                //1. 1:1矩形
                floatArrayOf(
                    0.9f,
                    nScreenWidth / nScreenHeight.toFloat() * 0.9f,
                )
            }
            3, 4 -> {
                floatArrayOf(
                    0.9f,
                    nScreenWidth / nScreenHeight.toFloat() * 1.6485575f,
                )
            }
            5, 6 -> {
                floatArrayOf(
                    0.9f,
                    nScreenWidth / nScreenHeight.toFloat() * 0.7961538f,
                )
            }
            else -> {
                // Counts above six, zero and negatives land here: the height is fixed at 0.9 of
                // the screen and the width is 2340 x 0.49370077, about 1155 px, on the example
                // screen.
                floatArrayOf(
                    nScreenHeight / nScreenWidth.toFloat() * 0.49370077f,
                    0.9f,
                )
            }
        }
    }

    /**
     * Center-crop to a square. Only crops when both half-dimensions are at least 200px; otherwise returns unchanged.
     */
    fun cropCenterSquare(source: Bitmap?): Bitmap? {
        if (source == null) return null
        return try {
            // w and h are half the source size, so the square's side is half the shorter
            // dimension: a 1000x600 bitmap gives size 300 at origin (350, 150), a centred 300x300
            // crop.
            val w = source.width / 2
            val h = source.height / 2

            if (w < 200 || h < 200) {
                // Sources under 400 px on either side come back as the same instance.
                return source
            }

            val size = if (w > h) h else w
            val x0 = w - (size / 2)
            val y0 = h - (size / 2)

            Bitmap.createBitmap(source, x0, y0, size, size)
        } catch (e: Exception) {
            null
        }
    }

    /**
     * 打开系统相册，依次尝试 PICK、GET_CONTENT、OPEN_DOCUMENT
     */
    fun openGalleryPicker(activity: Activity, requestCode: Int) {
        // Without available storage nothing is launched and nothing is reported.
        if(!FileUtils.isStorageAvailable()){
            return
        }
        try {
            // startActivityForResult throws ActivityNotFoundException when no app handles an
            // intent, which moves on to the next intent; each attempt is logged to ApmLogger
            // before launching.
            val intent = Intent(Intent.ACTION_PICK)
            intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*")
            try {
                ApmLogger.logServiceWithMetrics("action_pick", null, null)
                activity.startActivityForResult(intent, requestCode)
            } catch (e: Exception) {
                val intent = Intent(Intent.ACTION_GET_CONTENT, null)
                intent.type = "image/*"
                try {
                    ApmLogger.logServiceWithMetrics("action_get_content", null, null)
                    activity.startActivityForResult(intent, requestCode)
                } catch (ex: Exception) {
                    // If OPEN_DOCUMENT fails as well, the exception is dropped and no picker
                    // appears.
                    val intent = Intent(
                        Intent.ACTION_OPEN_DOCUMENT,
                        null
                    )
                    intent.type = "image/*"
                    try {
                        ApmLogger.logServiceWithMetrics("action_open_document", null, null)
                        activity.startActivityForResult(intent, requestCode)
                    } catch (e2: Exception) {
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
