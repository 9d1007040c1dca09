package cc.prinoza.starcrowd.hybrid.actions

import android.Manifest
import android.app.Activity
import cc.prinoza.starcrowd.hybrid.WebActionCallback
import com.baidu.homework.activity.web.actions.WebAction
import com.baidu.homework.common.ui.widget.HybridWebView
import com.dradenor.annotation.FeAction
import permission.PermissionUtil
import org.json.JSONObject

/** 检查录音权限 */
@FeAction(name = "checkRecordPermission")
class SoulTalkCheckRecordPermissionAction : WebAction() {

    override fun onAction(
        activity: Activity?,
        jsonObject: JSONObject?,
        returnCallback: HybridWebView.ReturnCallback?
    ) {
        val isGranted = PermissionUtil.isGranted(activity, Manifest.permission.RECORD_AUDIO)
        val shouldShowRationale =
            PermissionUtil.shouldShowRationale(activity, Manifest.permission.RECORD_AUDIO)
        val isOpen = if (!isGranted && shouldShowRationale) 1 else 0
        val callback =
            WebActionCallback()
        callback
            .createBuilder(returnCallback!!)
            .putInt("isOpen", isOpen)
            .send()
    }
}
