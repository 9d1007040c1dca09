/*
 * Answers a web page's "getAudioChatInitData" request with a JSON result holding a status code,
 * the scene's init data string and, when allowed, a base64-encoded local background image. The
 * sceneId is checked first and the scene info looked up. A VIP-type value then decides whether an
 * image is attached at all. If one is, the image is resized into a file on an IO coroutine,
 * decoded by Glide, encoded on another IO coroutine, and the page is answered on the main thread.
 */
package cc.prinoza.starcrowd.hybrid.actions

import android.app.Activity
import android.graphics.Bitmap
import android.net.Uri
import app.auth.UserSession
import cc.prinoza.starcrowd.common.camera.PhotoProcessor
import cc.prinoza.starcrowd.common.utils.DebugLog
import cc.prinoza.starcrowd.ui.chat.SoulTalkChatFragment
import cc.prinoza.starcrowd.ui.chat.util.getScenePath
import cc.prinoza.starcrowd.ui.homechat.Call
import com.baidu.homework.activity.web.actions.WebAction
import com.baidu.homework.common.ui.widget.HybridWebView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.dradenor.annotation.FeAction
import util.FileUtils
import imaging.BitmapCodec
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONException
import org.json.JSONObject
import java.io.File
import vip.ViewUtils
import display.DisplayUtils

@FeAction(name = "getAudioChatInitData")
class SoulTalkGetAudioChatInitDataAction : WebAction() {
    @Throws(JSONException::class)
    override fun onAction(activity: Activity, jsonObject: JSONObject, returnCallback: HybridWebView.ReturnCallback) {
        //向h5传递数据
        val temResult = JSONObject()

        // A missing sceneId ends the action at once with code 1, before any lookup.
        if (!jsonObject.has("sceneId")) {
            temResult.put("code", 1)
            temResult.put("msg", "sceneId 不能为空")
            returnCallback.call(temResult)
            DebugLog.logError("__call__", "获取角色信息   sceneId 不能为空")
            return
        }
        // optLong yields 0 when the value cannot be read as a number, so a non-numeric sceneId is
        // looked up as scene 0.
        val sceneId = jsonObject.optLong("sceneId")
        val result = Call.getSceneInfoStr(sceneId)
        // Code 2 does not return early, so the page can still receive an image alongside the
        // missing-info message.
        if (result.isNullOrEmpty()) {
            temResult.put("code", 2)
            temResult.put("msg", "没有${sceneId}的角色信息")
        } else {
            temResult.put("code", 0)
            temResult.put("initData", result)
        }
        // The fragment's value replaces the session VIP type whenever it is 0 or more; at -1 the
        // session value is kept.
        var lastErrorCode = UserSession.getVipType()
        if (SoulTalkChatFragment.lastErrorCode > -1) {
            lastErrorCode = SoulTalkChatFragment.lastErrorCode
        }
        val path = getScenePath(sceneId)
        // Without a scene path, or when the level is not allowed, the page gets the result built
        // so far with no image.
        if (path.isNullOrEmpty() || !ViewUtils.isVipLevelAllowed(lastErrorCode)) {
            DebugLog.logError(
                "__call__",
                "获取角色信息   没有设置本地图片 path${getScenePath(sceneId)}" +
                        "   vipType = $lastErrorCode  sceneId = $sceneId   sceneInfoStr = $result"
            )
            returnCallback.call(temResult)
            return
        }
        var realPath = getScenePath(sceneId)
        val uri = Uri.fromFile(File(realPath))
        var width = DisplayUtils.getScreenWidth()
        var height = DisplayUtils.getScreenHeight()
        // A reported size under 100 pixels becomes 1000, so a width of 0 is treated as 1000.
        width = if (width < 100) 1000 else width
        height = if (height < 100) 1000 else height
        // The background is compressed and encoded off the main thread; the page is answered on the main thread.
        GlobalScope.launch(Dispatchers.IO) {
            // If no saved file exists afterwards, realPath keeps the original scene path and Glide
            // loads that instead.
            val file = PhotoProcessor.saveImage(activity, uri, width, height, 100, 100)
            if (file != null && file.exists()) {
                realPath = file.path
            }
            Glide.with(activity).asBitmap().load(realPath)
                .listener(object : RequestListener<Bitmap?> {
                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any?,
                    target: Target<Bitmap?>?,
                    isFirstResource: Boolean
                ): Boolean {
                    // On a failed load the page still gets the result without an image, and the
                    // saved file is deleted.
                    DebugLog.logError("__call__", "获取角色信息   加载本地图片失败")
                    returnCallback.call(temResult)
                    FileUtils.delete(file)
                    return true
                }

                override fun onResourceReady(
                    resource: Bitmap?,
                    model: Any?,
                    target: Target<Bitmap?>?,
                    dataSource: DataSource?,
                    isFirstResource: Boolean
                ): Boolean {
                    GlobalScope.launch(Dispatchers.IO) {
                        if (resource != null) {
                            val base64Data = BitmapCodec.encodeToBase64(resource)
                            withContext(Dispatchers.Main) {
                                // The answer is skipped while the activity is finishing or
                                // destroyed, but the saved file is deleted in both cases.
                                if (!activity.isFinishing && !activity.isDestroyed) {
                                    DebugLog.logError("__call__", "获取角色信息   加载本地图片成功")
                                    temResult.put("localBackgroundImageSrc", base64Data)
                                    returnCallback.call(temResult)
                                }
                                FileUtils.delete(file)
                            }
                        }
                    }
                    // Returning true tells Glide the event was handled here, so no target is
                    // updated.
                    return true
                }
            }).preload(400, 400)
        }
    }
}
