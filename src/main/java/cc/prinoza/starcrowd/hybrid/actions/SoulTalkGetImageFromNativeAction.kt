/*
 * Serves the page's request for an image. The url is checked first, then Glide loads it as a
 * bitmap no larger than 500 by 500. The bitmap is turned into base64 off the main thread, and the
 * reply goes back through WebActionCallback on the main thread. Every reply carries the original
 * url; only a successful load adds the image field.
 */
package cc.prinoza.starcrowd.hybrid.actions

import android.app.Activity
import android.graphics.Bitmap
import android.text.TextUtils
import android.util.Log
import imaging.BitmapCodec
import cc.prinoza.starcrowd.hybrid.WebActionCallback
import com.baidu.homework.activity.web.actions.WebAction
import com.baidu.homework.common.ui.widget.HybridWebView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.dradenor.annotation.FeAction
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject
import app.adconfig.needsFilter

@FeAction(name = "getImageFromNative")
class SoulTalkGetImageFromNativeAction : WebAction() {

    override fun onAction(activity: Activity, jsonObject: JSONObject, returnCallback: HybridWebView.ReturnCallback) {
        val url = jsonObject.optString("url")
        // The size comes from the request, defaults to 500 and is capped at 500 on each side: a
        // width of 800 becomes 500, while 300 stays 300.
        val width: Int = minOf(jsonObject.optInt("width", 500), 500)
        val height: Int = minOf(jsonObject.optInt("height", 500), 500)

        // A url caught by needsFilter is answered with the url alone and is never loaded.
        if (url.needsFilter()) {
            WebActionCallback()
                .createBuilder(returnCallback)
                .putString("url", url)
                .send()
            return
        }


        // An empty url gets the same url-only reply, so the page still hears back.
        if (TextUtils.isEmpty(url)) {
            WebActionCallback()
                .createBuilder(returnCallback)
                .putString("url", url)
                .send()
            return
        }
        Glide.with(activity).asBitmap()
            .load(url)
            .listener(object : RequestListener<Bitmap> {
                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any?,
                    target: Target<Bitmap>,
                    isFirstResource: Boolean
                ): Boolean {
                    WebActionCallback()
                        .createBuilder(returnCallback)
                        .putString("url", url)
                        .send()
                    Log.w("GetImage", e.toString())
                    // Returning true tells Glide the failure is handled here, so the target's own
                    // failure callback is not invoked.
                    return true
                }

                override fun onResourceReady(
                    resource: Bitmap?,
                    model: Any?,
                    target: Target<Bitmap>,
                    dataSource: DataSource,
                    isFirstResource: Boolean
                ): Boolean {
                    // Encode in the background, then reply on the main thread
                    GlobalScope.launch(Dispatchers.IO) {
                        // A null bitmap sends no reply at all.
                        resource?.let { bitmap ->
                            val base64 = BitmapCodec.toBase64(bitmap)
                            withContext(Dispatchers.Main) {
                                // The reply is dropped if the activity is finishing or destroyed
                                // by the time encoding ends.
                                if (!activity.isFinishing && !activity.isDestroyed) {
                                    WebActionCallback()
                                        .createBuilder(returnCallback)
                                        .putString("url", url)
                                        .putString("image", base64)
                                        .send()
                                }
                            }
                        }
                    }
                    // Returning true keeps Glide from handing the bitmap to the preload target's
                    // own callback; the reply is sent from the coroutine above instead.
                    return true
                }
            })
            .preload(width, height)
    }
}
