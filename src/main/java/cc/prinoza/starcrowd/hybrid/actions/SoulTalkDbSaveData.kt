/*
 * Stores one key/value pair sent by the web page. The first worker given to TaskUtils.execute
 * builds a CacheRecord from the request and passes it to CacheDatabase2.save. The second worker
 * does nothing, so the page gets no result back.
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

@FeAction(name ="dbSaveData")
class SoulTalkDbSaveData : WebAction() {

    companion object {
        private const val INPUT_SAVE_KEY = "key"
        private const val INPUT_SAVE_DATA = "value"
        private const val INPUT_SAVE_TABLE = "table"
    }

    /**
     * Reads the fields key and value, and a missing field becomes an empty string, so a request
     * without value saves an empty string under its key.
     */
    fun createItem(jsonObject: JSONObject) : CacheRecord {
        val key = jsonObject.optString(INPUT_SAVE_KEY)
        val value = jsonObject.optString(INPUT_SAVE_DATA)
        return CacheRecord(key, value)
    }

    @Throws(JSONException::class)
    override fun onAction(
        activity: Activity,
        jsonObject: JSONObject,
        returnCallback: HybridWebView.ReturnCallback
    ) {

        TaskUtils.execute(object: Worker() {
            override fun work() {
                CacheDatabase2.save(createItem(jsonObject))
            }
        },object: Worker() {
            override fun work() {

            }
        })
    }
}
