/*
 * Follows the same read path as dbReadData under the dbStorage names: the key comes from saveKey,
 * and the reply wraps the value under data. The first worker looks the key up in CacheDatabase2
 * and stores the JSON in field s. The second worker passes s to returnCallback, so it relies on
 * the first having finished.
 */
package cc.prinoza.starcrowd.hybrid.actions

import android.app.Activity
import com.baidu.homework.activity.web.actions.WebAction
import com.baidu.homework.common.ui.widget.HybridWebView
import com.baidu.homework.common.work.TaskUtils
import com.baidu.homework.common.work.Worker
import com.dradenor.annotation.FeAction
import storage.CacheDatabase2
import storage.CacheRecord
import org.json.JSONException
import org.json.JSONObject

@FeAction(name ="dbStorageGet")
class SoulTalkDbStorageGetData :WebAction() {

    var s:String? = null

    companion object {
        private const val INPUT_SAVE_KEY = "saveKey"
        private const val INPUT_RETURN_DATA = "data"
    }

    /**
     * A null record gives {"data":""}, and a stored value 42 gives {"data":"42"}.
     */
    fun formatDataToJsonString(c: CacheRecord?) : String {
        try {
            val obj = JSONObject()
            obj.put(INPUT_RETURN_DATA, c?.value ?: "")
            return obj.toString()
        } catch (e: JSONException) {
            e.printStackTrace()
            return ""
        }
    }

    @Throws(JSONException::class)
    override fun onAction(
        activity: Activity,
        jsonObject: JSONObject,
        returnCallback: HybridWebView.ReturnCallback
    ) {
        val key = jsonObject.optString(INPUT_SAVE_KEY)

        TaskUtils.execute(object: Worker() {
            override fun work() {
                val c = CacheDatabase2.get(key)
                s = formatDataToJsonString(c)
            }
        },object: Worker() {
            override fun work() {
                returnCallback.call(s)
            }
        })
    }
}
