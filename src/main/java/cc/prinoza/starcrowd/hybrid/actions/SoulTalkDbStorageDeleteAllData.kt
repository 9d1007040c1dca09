/*
 * Clears every record in CacheDatabase2 when the page calls dbStorageDeleteAll. The request body
 * is ignored, and the deletion runs inside the first worker given to TaskUtils.execute. The second
 * worker is empty, so nothing is reported back.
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

@FeAction(name ="dbStorageDeleteAll")
class SoulTalkDbStorageDeleteAllData : WebAction() {
    @Throws(JSONException::class)
    override fun onAction(
        activity: Activity,
        jsonObject: JSONObject,
        returnCallback: HybridWebView.ReturnCallback
    ) {

        TaskUtils.execute(object: Worker() {
            override fun work() {
                CacheDatabase2.deleteAll()
            }
        },object: Worker() {
            override fun work() {
            }
        })
    }
}
