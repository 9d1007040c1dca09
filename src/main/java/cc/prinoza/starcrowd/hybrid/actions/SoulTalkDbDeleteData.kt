/*
 * Handles "dbDeleteData" by passing two workers to TaskUtils.execute: the first removes the entry
 * named by the "key" param from CacheDatabase2, and the second does nothing. The page gets no
 * reply.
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
 * @description: 数据删除接口
 */
@FeAction(
    name = "dbDeleteData"
)
class SoulTalkDbDeleteData : WebAction() {

    companion object {
        private const val INPUT_SAVE_TABLE = "table"
        private const val INPUT_SAVE_KEY = "key"
    }

    override fun onAction(activity: Activity, jsonObject: JSONObject, returnCallback: HybridWebView.ReturnCallback) {
        TaskUtils.execute(
            object : Worker() {
                override fun work() {
                    // A missing "key" gives an empty string from optString, and that empty string
                    // is passed to delete as it is.
                    val saveKey = jsonObject.optString(INPUT_SAVE_KEY)
                    CacheDatabase2.delete(saveKey)
                }
            }, object : Worker() {
                // Empty body, so nothing follows the deletion and no result reaches the page.
                override fun work() {
                }
            }
        )
    }
}
