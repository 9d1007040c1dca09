/*
 * Fetches the activity list over the network and keeps the latest result in one LiveData that the
 * screen observes. loadActivityList posts a request built by
 * SoulTalkActivityList.Input.buildInput. On success the response is written into that LiveData,
 * and on any error the code and message are logged and null is written instead.
 */
package cc.prinoza.starcrowd.ui.activity

import android.app.Activity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import cc.prinoza.starcrowd.common.network.SoulTalkActivityList
import cc.prinoza.starcrowd.ext.logDebugMessage
import com.baidu.homework.common.net.Net
import com.baidu.homework.common.net.NetError

class ActivityListViewModel : ViewModel() {
    private val activityListData = MutableLiveData<SoulTalkActivityList?>()
    fun getActivityList(): MutableLiveData<SoulTalkActivityList?> {
        return activityListData
    }

    fun loadActivityList(activity: Activity) {
        val input = SoulTalkActivityList.Input.buildInput()
        Net.post(activity, input, object : Net.SuccessListener<SoulTalkActivityList?>() {
            override fun onResponse(response: SoulTalkActivityList?) {
                getActivityList().value = response
            }
        }, object : Net.ErrorListener() {
            override fun onErrorResponse(error: NetError?) {
                logDebugMessage("getGameList error code:" + error?.errorCode + " error msg:" + error?.message)
                // Failure is published as null, so observers must treat null as "no data" rather
                // than expect a list.
                getActivityList().value = null
            }
        })
    }
}
