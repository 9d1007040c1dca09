/*
 * Opens a full-screen photo viewer for an image that a web page passes as pictureShow. It takes
 * the part of imageData after the first comma, plus an optional rotation angle that defaults to 0.
 */
package cc.prinoza.starcrowd.hybrid.actions

import android.app.Activity
import cc.prinoza.starcrowd.common.photo.PhotoShowActivitySoulTalk
import com.baidu.homework.activity.web.actions.WebAction
import com.baidu.homework.common.ui.widget.HybridWebView
import com.dradenor.annotation.FeAction
import org.json.JSONObject

@FeAction(name = "pictureShow")
class SoulTalkPictureShowAction :WebAction(){
    override fun onAction(activity: Activity?, params: JSONObject?, callback: HybridWebView.ReturnCallback?) {
        // If imageData has no comma, indexOf gives -1, so the substring starts at 0 and the whole
        // value is kept.
        val imageDate:String? = params?.optString("imageData")
        // strip everything up to and including the first comma (data URI prefix)
        val data = imageDate?.substring(imageDate.indexOf(",")+1)
        val roteAngle = params?.optInt("roteAngle",0)
        val builder = PhotoShowActivitySoulTalk.createIntentBuilder(activity,data)
        builder.withRotationAngle(roteAngle!!)
        activity?.startActivity(builder.builtIntent)

    }
}
