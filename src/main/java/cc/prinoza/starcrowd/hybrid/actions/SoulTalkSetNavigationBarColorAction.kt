/*
 * Handles a page request to recolor the system bars. It reads a color string from the arguments,
 * parses it with Color.parseColor, applies it through StatusBarHelper, and reports the outcome to
 * the page via callBack.
 */
package cc.prinoza.starcrowd.hybrid.actions

import android.app.Activity
import android.graphics.Color
import android.util.Log
import cc.prinoza.starcrowd.hybrid.BaseWebAction
import cc.prinoza.starcrowd.ui.StatusBarHelper
import com.baidu.homework.common.ui.widget.HybridWebView
import com.dradenor.annotation.FeAction
import org.json.JSONObject

/**
 * Android 专用接口 设置导航栏的颜色
 */
@FeAction(name = "setNavigationBarColor")
class SoulTalkSetNavigationBarColorAction : BaseWebAction() {
    /**
     * Replies with {code, msg}, where 0 means success and 1 means failure; nothing is sent when
     * the callback is null.
     */
    fun callBack(code: Int, msg: String, callback: HybridWebView.ReturnCallback?) {
        if (callback != null) {
            val data = JSONObject()
            data.put("code", code)
            data.put("msg", msg)
            Log.e("callBack","callback: $data")
            callback.call(data)
        }
    }

    override fun onAction(activity: Activity?, data: JSONObject?, callback: HybridWebView.ReturnCallback?) {
        super.onAction(activity, data, callback)
        // A null or finishing activity returns without any reply.
        if (activity == null || activity.isFinishing) return
        val args = data
        if (args == null) {
            callBack(1, "params is null", callback)
            return
        }

        // 获取颜色参数colorString
        val colorString = args.optString("color")
        if (colorString.isNullOrEmpty()) {
            callBack(1, "not found color param", callback)
            return
        }
        try {
            // 解析颜色字符串为int类型
            val color = Color.parseColor(colorString)

            // 设置导航栏背景颜色
            StatusBarHelper.INSTANCE.applyColorToBars(activity, color)
            callBack(0, "set success", callback)
        } catch (e: IllegalArgumentException) {
            e.printStackTrace()
            // Color.parseColor accepts forms such as #RRGGBB or #AARRGGBB and throws
            // IllegalArgumentException for other text, which is reported as code 1.
            callBack(1, "invalid color param", callback)
        }

    }
}
