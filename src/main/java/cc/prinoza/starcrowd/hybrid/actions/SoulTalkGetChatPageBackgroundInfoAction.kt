/*
 * Answers the page's background request with a JSON object whose "type" is "default", or "album"
 * with a base64 "src" image of the scene. The sceneId is parsed to a long and resolved to a path
 * with getScenePath. If that path is non-blank and the effective VIP type passes ViewUtils.isVip,
 * Glide loads the bitmap, it is encoded on the IO dispatcher, and the reply goes out on the main
 * thread. Every other path replies "default" at once, except the early exits, which send nothing.
 */
package cc.prinoza.starcrowd.hybrid.actions

import android.app.Activity
import android.graphics.Bitmap
import app.auth.UserSession
import cc.prinoza.starcrowd.base.CustomApplication
import cc.prinoza.starcrowd.ext.toJsonString
import cc.prinoza.starcrowd.ui.chat.SoulTalkChatFragment
import cc.prinoza.starcrowd.ui.chat.util.getScenePath
import cc.prinoza.starcrowd.utils.ParseUtils
import imaging.BitmapCodec
import com.baidu.homework.activity.web.actions.WebAction
import com.baidu.homework.common.ui.widget.HybridWebView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.dradenor.annotation.FeAction
import com.bumptech.glide.request.target.Target
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject
import vip.ViewUtils

@FeAction(name = "getChatPageBackgroundInfo")
class SoulTalkGetChatPageBackgroundInfoAction : WebAction() {
    override fun onAction(activity: Activity?, jsonObject: JSONObject?, returnCallback: HybridWebView.ReturnCallback) {
        // These early returns never call returnCallback, so the page gets no reply at all.
        if (activity == null || activity.isFinishing || jsonObject == null) return
        val sceneId = jsonObject.optString("sceneId")
        if (CustomApplication.isQaBuild()) {
            log(jsonObject.toJsonString())
        }
        // optString gives an empty string for a missing key, so the empty check also covers an
        // absent sceneId.
        if (sceneId == null || sceneId.isEmpty()) {
            log("sceneId 为空   sceneId = $sceneId")
            returnCallback.call(JSONObject().put("type", "default"))
            return
        }
        var vipType = UserSession.getVipType()
        // Any code of zero or more replaces the session VIP type: a last error code of 2 is used
        // in place of it, while -1 keeps the session value.
        if (SoulTalkChatFragment.getLastErrorCode() > -1) {
            vipType = SoulTalkChatFragment.getLastErrorCode()
        }
        val resultJson = JSONObject()
        // A sceneId that does not parse as a long becomes 0L before it is resolved.
        val url = getScenePath(ParseUtils.parseLongOrDefault(sceneId, 0L))
        if (!url.isNullOrBlank() && ViewUtils.isVip(vipType)) {
            // Glide.with(activity) ties the request to the activity's lifecycle, and preload(300,
            // 300) decodes at that size without a view target.
            Glide.with(activity)
                .asBitmap()
                .load(getScenePath(ParseUtils.parseLongOrDefault(sceneId, 0L)))
                .listener(object : RequestListener<Bitmap> {
                    override fun onResourceReady(
                        resource: Bitmap?,
                        model: Any?,
                        target: Target<Bitmap>?,
                        dataSource: DataSource?,
                        isFirstResource: Boolean
                    ): Boolean {
                        // Encode off the main thread, then answer the page on the main thread
                        GlobalScope.launch(Dispatchers.IO) {
                            // A null bitmap ends the coroutine without calling returnCallback.
                            resource?.let { bitmap ->
                                val bitmapBase64 = BitmapCodec.toBitmapBase64(bitmap)
                                withContext(Dispatchers.Main) {
                                    // The activity can finish while the image is encoding, so it
                                    // is checked again; if it has finished, no reply is sent.
                                    if (!activity.isFinishing && !activity.isDestroyed) {
                                        resultJson.put("type", "album")
                                        resultJson.put("src", bitmapBase64)
                                        returnCallback.call(resultJson)
                                    }
                                }
                            }
                        }
                        // Returning true tells Glide the event was handled, so no target is
                        // notified.
                        return true
                    }

                    override fun onLoadFailed(
                        e: GlideException?,
                        model: Any?,
                        target: Target<Bitmap>?,
                        isFirstResource: Boolean
                    ): Boolean {
                        // A failed load falls back to the default background, as the non-VIP
                        // branch does.
                        resultJson.put("type", "default")
                        log("onLoadFailed       sceneId = $sceneId            vipType = $vipType")
                        returnCallback.call(resultJson)
                        return true
                    }
                })
                .preload(300, 300)
        } else {
            // Reached when the scene path is blank or the effective VIP type does not pass isVip.
            log("sceneId = $sceneId            vipType = $vipType")
            resultJson.put("type", "default")
            returnCallback.call(resultJson)
        }
    }

    fun log(s: String) {
    }
}
