/*
 * Deletes one cached record named by the page. Inside the first worker given to TaskUtils.execute,
 * the key is read from the saveKey field and passed to CacheDatabase2.delete. The second worker is
 * empty, so the page gets no reply.
 */
package cc.prinoza.starcrowd.hybrid.actions

import android.app.Activity
import com.baidu.homework.activity.web.actions.WebAction
import com.baidu.homework.common.ui.widget.HybridWebView
import com.baidu.homework.common.work.TaskUtils
import com.baidu.homework.common.work.Worker
import com.dradenor.annotation.FeAction
import storage.CacheDatabase2
import org.json.JSONException
import org.json.JSONObject

@FeAction(name ="dbStorageDelete")
class SoulTalkDbStorageDeleteData : WebAction() {

    companion object {
        private const val INPUT_SAVE_KEY = "saveKey"
    }

    @Throws(JSONException::class)
    override fun onAction(
        activity: Activity,
        jsonObject: JSONObject,
        returnCallback: HybridWebView.ReturnCallback
    ) {

        TaskUtils.execute(object: Worker() {
            override fun work() {
                // A missing saveKey field gives an empty string, which is passed on as the key.
                val key = jsonObject.optString(INPUT_SAVE_KEY)
                CacheDatabase2.delete(key)
            }
        },object: Worker() {
            override fun work() {
            }
        })
    }
}
