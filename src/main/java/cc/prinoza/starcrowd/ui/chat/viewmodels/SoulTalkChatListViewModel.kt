/*
 * Loads, refreshes and stores the signed-in user's chat list, and publishes results through
 * LoginLiveData. getChatListByLocal reads cached JSON on a background worker and hands the parsed
 * list and unread count to a second worker, which posts them and runs the callback. init watches
 * the refresh source and calls getChatListByRemote, guarded by the shared loading flag that both
 * network listeners clear. A successful response is posted, passed to the callback and then
 * persisted by saveChatListLocal. updateConversationBest and deleteHideRoleChat are single
 * requests that report the outcome through their callbacks.
 */
package cc.prinoza.starcrowd.ui.chat.viewmodels

import android.app.Activity
import android.util.Log
import androidx.lifecycle.LifecycleOwner
import app.auth.LoginLiveData
import app.auth.UserSession
import storage.CacheDatabase2
import storage.CacheRecord
import cache.ChatListFileStore
import cc.prinoza.starcrowd.base.CustomApplication
import cc.prinoza.starcrowd.common.network.SoulTalkChatList
import cc.prinoza.starcrowd.common.network.SoulTalkConversationBest
import cc.prinoza.starcrowd.common.network.SoulTalkDeleteHideRoleChat
import cc.prinoza.starcrowd.ext.getGson
import cc.prinoza.starcrowd.ext.logDebugMessage
import cc.prinoza.starcrowd.ui.chat.SoulTalkChatListFragment
import cc.prinoza.starcrowd.utils.ApmLogger
import com.baidu.homework.common.net.Net
import com.baidu.homework.common.net.NetError
import com.baidu.homework.common.work.TaskUtils
import com.baidu.homework.common.work.Worker
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicReference
import kotlin.jvm.internal.Ref
import org.json.JSONObject

class SoulTalkChatListViewModel(
    private val activity: Activity,
    val fragment: SoulTalkChatListFragment
) {
    /**
     * Keys are the prefix plus the uid, so uid 42 gives "recentChatDate-42" and "unreadNumber-42",
     * one row per account.
     */
    val recentChatDateKeyPrefix = "recentChatDate-"
    val unreadNumberKeyPrefix = "unreadNumber-"
    private var gson: Gson = Gson()
    /**
     * Set true only in init and cleared by both listeners of getChatListByRemote; direct calls to
     * getChatListByRemote leave it unchanged.
     */
    private var loading = false


    // 加载本地化缓存的聊天列表
    fun getChatListByLocal(callback: (List<SoulTalkChatList.ListItem>?, Int) -> Unit = { _, _ -> }) {
        val recentChatDateKey = "$recentChatDateKeyPrefix${UserSession.getUid()}"
        val unreadNumberKey = "$unreadNumberKeyPrefix${UserSession.getUid()}"
        // These two holders carry results from the background worker to the follow-up worker; the
        // list stays null when nothing is cached or parsing throws.
        val atomicList = AtomicReference<List<SoulTalkChatList.ListItem>>(null)
        val number = Ref.IntRef()
        TaskUtils.execute(object : Worker() {
            override fun work() {
                try {
                    // The file store wins; the database row is read only when the file content is
                    // null or blank.
                    var cacheValue = ChatListFileStore.read()
                    if (cacheValue.isNullOrBlank()) {
                        val row = CacheDatabase2.get(recentChatDateKey)
                        cacheValue = row?.value
                        Log.e("chatList", "load from db ${cacheValue?.length}")
                    } else {
                        Log.e("chatList", "load from file ${cacheValue.length}")
                    }
                    if (!cacheValue.isNullOrBlank()) {
                        val type = object : TypeToken<List<SoulTalkChatList.ListItem>>() {}.type
                        atomicList.set(getGson().fromJson(cacheValue, type))
                        Log.e("chatList", "load from file ")
                    }
                    // A missing or non-numeric value gives 0, and if an earlier step throws, this
                    // line is skipped and the IntRef keeps its default of 0.
                    number.element = CacheDatabase2.get(unreadNumberKey)?.value?.toIntOrNull() ?: 0
                } catch (e: Exception) {
                    Log.e("chatList", e.toString())
                }
            }
        }, object : Worker() {
            override fun work() {
                // Only a non-null list is posted, so an empty cache does not overwrite an existing
                // value; the callback still receives null in that case.
                if (atomicList.get() != null) {
                    LoginLiveData.chatList.postValue(atomicList.get())
                }
                callback(atomicList.get(), number.element)
            }
        })
    }

    // 获取聊天列表（网络）
    fun getChatListByRemote(from: String?, callback: (list: List<SoulTalkChatList.ListItem>) -> Unit = {}) {
        val input = SoulTalkChatList.Input.buildInput()
        val startSysMillis = System.currentTimeMillis()
        Net.post(CustomApplication.getApplication(), input, object : Net.SuccessListener<SoulTalkChatList?>() {
            override fun onResponse(response: SoulTalkChatList?) {
                // With a null response nothing is posted or saved and the callback is not called,
                // yet loading is still cleared and success "1" is reported.
                if (response != null) {
                    LoginLiveData.chatList.postValue(response.list)
                    LoginLiveData.userId.postValue(response.totalUnreadNum)
                    callback.invoke(response.list)
                    // Saving runs after the callback, on its own IO coroutine, so callers see the
                    // list before it is written.
                    saveChatListLocal(response.list, response.totalUnreadNum)
                }
                loading = false

                // APM 上报
                ApmLogger.logServiceWithMetrics(
                    "conversation_listapi_request_pv",
                    mapOf("success" to "1", "source" to from),
                    mapOf("costTime" to (System.currentTimeMillis() - startSysMillis).toDouble())
                )
            }
        }, object : Net.ErrorListener() {
            override fun onErrorResponse(error: NetError?) {
                loading = false

                //apm
                val errInfo = JSONObject()
                // With a null error the report carries an empty JSON object.
                error?.let {
                    errInfo.put("errNo", it.errorCode.errorNo)
                    errInfo.put("errInfo", it.errorCode.errorInfo)
                    errInfo.put("errMsg", it.message)
                }
                ApmLogger.logDetails(
                    "conversation_listapi_request_pv",
                    mapOf("success" to "0", "source" to from),
                    mapOf("costTime" to (System.currentTimeMillis() - startSysMillis).toDouble()),
                    errInfo
                )
            }
        })
    }

    // 更新会话最佳状态
    fun updateConversationBest(roleId: Long, type: Int, callback: (isSuccess: Boolean, failCode: Int?) -> Unit) {
        val input = SoulTalkConversationBest.Input.buildInput(roleId, type)
        Net.post(CustomApplication.getApplication(), input,
            object : Net.SuccessListener<SoulTalkConversationBest.Data?>() {
                override fun onResponse(response: SoulTalkConversationBest.Data?) {
                    callback(true, null)
                }
            }, object : Net.ErrorListener() {
                override fun onErrorResponse(error: NetError?) {
                    // failCode is null when error or its errorCode is null.
                    callback(false, error?.errorCode?.errorNo)
                }
            })
    }

    // 删除/隐藏聊天
    fun deleteHideRoleChat(roleId: Long, isHideChat: Boolean, callback: (isSuccess: Boolean) -> Unit) {
        val input =
            SoulTalkDeleteHideRoleChat.Input.buildInput(roleId, if (isHideChat) 1 else 0)
        Net.post(CustomApplication.getApplication(), input,
            object : Net.SuccessListener<SoulTalkDeleteHideRoleChat.Data?>() {
                override fun onResponse(response: SoulTalkDeleteHideRoleChat.Data?) {
                    callback(true)
                }
            }, object : Net.ErrorListener() {
                override fun onErrorResponse(error: NetError?) {
                    callback(false)
                }
            })
    }

    // 监听刷新来源，触发网络加载聊天列表
    fun init(owner: LifecycleOwner) {
        LoginLiveData.fromPage.observe(owner) {
            // Sources that arrive while a request is in flight are dropped, not queued.
            if(loading) return@observe
            loading = true
            // A "push" source fetches at once; any other source waits until the fragment resumes,
            // and loading stays true during the wait, blocking further sources.
            if ("push".equals(it)) {
                getChatListByRemote(it)
            } else {
                fragment.runOnResume {
                    getChatListByRemote(it)
                }
            }
        }
    }

    // 保存聊天列表和未读数到本地
    fun saveChatListLocal(list: List<SoulTalkChatList.ListItem>, number: Long) {
        GlobalScope.launch(Dispatchers.IO) {
            try {
                // The list is copied before it is serialized, so the JSON comes from this copy
                // rather than from the caller's list.
                val copyList: MutableList<SoulTalkChatList.ListItem> = CopyOnWriteArrayList(list)
                val listStr = gson.toJson(copyList)
                val unreadNumberKey = "$unreadNumberKeyPrefix${UserSession.getUid()}"
                val recentChatDateKey = "$recentChatDateKeyPrefix${UserSession.getUid()}"
                // Negative counts are stored as "0", for example -3 becomes "0", matching the 0
                // fallback when reading.
                val unreadStr = if (number < 0) "0" else number.toString()
                // The list goes to the file store, which getChatListByLocal reads first.
                ChatListFileStore.write(listStr!!)
                CacheDatabase2.save(CacheRecord(unreadNumberKey, unreadStr))
            } catch (e: Exception) {
                // Failures are only logged; nothing reaches the caller, and a partial write is
                // possible if the database save fails after the file write.
                logDebugMessage(this, "saveChatListLocal error :${e.message}")
            }
        }
    }
}
