/*
 * Reads one cached string for the web page. onAction takes the lookup key from the request. The
 * first worker given to TaskUtils.execute fetches the record from CacheDatabase2 and wraps its
 * value as JSON in field s. The second worker hands s to returnCallback, so the reply depends on
 * the first worker having finished.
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

@FeAction(name ="dbReadData")
class SoulTalkDbReadData : WebAction() {

    var s:String? = null

    companion object {
        private const val INPUT_SAVE_KEY = "key"
        private const val INPUT_RETURN_DATA = "value"
    }

    /**
     * A null record, as for an unknown key, gives {"value":""}, and a record holding abc gives
     * {"value":"abc"}.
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
        val key: String = jsonObject.optString(INPUT_SAVE_KEY) ?: ""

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
