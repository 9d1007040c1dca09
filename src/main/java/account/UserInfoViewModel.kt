/*
 * Fetches the user's role list and profile through Net.post and hands each outcome back through a
 * caller-supplied callback. A role list response is also published to the roleList LiveData before
 * the callback runs. A profile response is first written into the preference store and the user
 * session, so the callback already sees both applied.
 */
package account

import androidx.lifecycle.ViewModel
import androidx.lifecycle.MutableLiveData
import app.auth.UserSession
import cc.prinoza.starcrowd.base.CustomApplication
import cc.prinoza.starcrowd.common.UserPreference
import cc.prinoza.starcrowd.common.network.SoulTalkGetUserInfo
import cc.prinoza.starcrowd.common.network.SoulTalkRoleList
import cc.prinoza.starcrowd.common.network.SoulTalkUserStatistics
import com.baidu.homework.common.net.Net
import com.baidu.homework.common.net.NetError
import preference.PreferenceStore

class UserInfoViewModel : ViewModel() {

    val userStatistics = MutableLiveData<SoulTalkUserStatistics>()

    val roleList = MutableLiveData<SoulTalkRoleList>()

    /**
     * Reports (true, response) on success and (false, null) on a network error, so callers can
     * branch on the flag before touching the result.
     */
    fun loadRoleList(page: Int, size: Int, callback: (Boolean, SoulTalkRoleList?) -> Unit) {
        Net.post(
            CustomApplication.getApplication(), SoulTalkRoleList.Input.buildInput(page, size), object : Net.SuccessListener<SoulTalkRoleList>() {
                override fun onResponse(response: SoulTalkRoleList) {
                    roleList.setValue(response)
                    callback.invoke(true, response)
                }
            }, object : Net.ErrorListener() {
                override fun onErrorResponse(e: NetError) {
                    callback.invoke(false, null)
                }
            }
        )
    }

    fun loadUserInfo(callback: (SoulTalkGetUserInfo?) -> Unit) {
        Net.post(
            CustomApplication.getApplication(), SoulTalkGetUserInfo.Input.buildInput(""), object : Net.SuccessListener<SoulTalkGetUserInfo>() {
                // A null response skips the preference and session updates but is still passed to
                // the callback.
                override fun onResponse(response: SoulTalkGetUserInfo?) {
                    response?.let {
                        PreferenceStore.put(UserPreference.ALLOW_SHOW_AD, it.allowShowAd)
                        UserSession.applyUserInfo(it, CustomApplication.getApplication(), null)
                    }
                    callback.invoke(response)
                }
            }, object : Net.ErrorListener() {
                override fun onErrorResponse(netError: NetError) {
                }
            })
    }
}
