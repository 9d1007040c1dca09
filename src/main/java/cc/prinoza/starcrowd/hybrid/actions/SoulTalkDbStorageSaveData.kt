/*
 * Saves one pair for the dbStorageSave call. The first worker given to TaskUtils.execute turns the
 * request into a CacheRecord and writes it with CacheDatabase2.save. The second worker is empty,
 * so no reply goes back.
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

@FeAction(name ="dbStorageSave")
class SoulTalkDbStorageSaveData : WebAction() {

    companion object {
        private const val INPUT_SAVE_KEY = "saveKey"
        private const val INPUT_SAVE_DATA = "saveData"
    }

    /**
     * Unlike dbSaveData, the pair is read from saveKey and saveData, and either field becomes an
     * empty string if it is absent.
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
