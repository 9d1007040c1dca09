/*
 * Shows a message from the web page. Text equal to the report-tips string resource gets a custom
 * toast layout, and any other text gets a standard Android toast. Any error, such as a missing
 * "text" key, is caught, and then nothing is shown and no reply is sent.
 */
package cc.prinoza.starcrowd.hybrid.actions

import android.app.Activity
import android.text.TextUtils
import android.widget.Toast
import cc.prinoza.starcrowd.ext.getStringRes
import cc.prinoza.starcrowd.ext.logDebugMessage
import com.baidu.homework.activity.web.actions.WebAction
import com.baidu.homework.common.ui.widget.HybridWebView
import com.dradenor.annotation.FeAction
import org.json.JSONObject
import toast.ToastUtil

@FeAction(name = "toast")
class SoulTalkToastWebAction : WebAction() {
    companion object {
        private const val REPORT_TIPS = "Submission completed. Our team will review and handle it within one working day"
    }

    /**
     * 判断是否是举报成功的toast，使用特殊的弹窗
     */
    private fun isReportTip(text: String): Boolean {
        logDebugMessage("isReportTip text:$text")
        return TextUtils.equals(getStringRes(cc.prinoza.starcrowd.R.string.string_report_tips_v2), text)
    }

    override fun onAction(activity: Activity?, params: JSONObject, returnCallback: HybridWebView.ReturnCallback) {
        try {
            val text = params.getString("text")
            val duration = params.optInt("duration", 2)
            val reportTip = isReportTip(text)
            logDebugMessage("reportTip:$reportTip")
            if (reportTip) {
                ToastUtil.showWithLayout(text, cc.prinoza.starcrowd.R.layout.dlg_basic_report_tips_toast)
            } else {
                // LENGTH_SHORT is 0 and LENGTH_LONG is 1, so a duration of 1 or anything above 2
                // gives a long toast. A duration of 0, 2 (the default) or a negative number gives
                // a short one.
                val toastDuration = if (duration == Toast.LENGTH_LONG || duration > 2) Toast.LENGTH_LONG else Toast.LENGTH_SHORT
                Toast.makeText(activity, text, toastDuration).show()
            }
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }
}
