/*
 * Handles "dbDeleteTable" by clearing every entry of CacheDatabase2 through deleteAll, run through
 * TaskUtils.execute; no params are read and no reply is sent.
 */
package cc.prinoza.starcrowd.hybrid.actions

import android.app.Activity
import storage.CacheDatabase2
import com.baidu.homework.activity.web.actions.WebAction
import com.baidu.homework.common.ui.widget.HybridWebView
import com.baidu.homework.common.work.TaskUtils
import com.baidu.homework.common.work.Worker
import com.dradenor.annotation.FeAction
import org.json.JSONObject

/**
 * @description: 数据表删除
 */
@FeAction(
    name = "dbDeleteTable"
)
class SoulTalkDbDeleteTable : WebAction() {
    override fun onAction(activity: Activity, jsonObject: JSONObject, returnCallback: HybridWebView.ReturnCallback) {
        TaskUtils.execute(
            object : Worker() {
                override fun work() {
                    CacheDatabase2.deleteAll()
                }
            }, object : Worker() {
                // Empty body, so completion of the clear is not reported anywhere.
                override fun work() {
                }
            }
        )
    }
}
