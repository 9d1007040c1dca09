/*
 * Keeps an in-memory cache of chat call records, grouped per user, scene and message, and persists
 * it as one JSON string in shared preferences under a per-user key. loadCallInfo fills the cache
 * lazily once per user id, getCallMessages reads from it, and saveUserCallMessage appends on an IO
 * coroutine and rewrites the whole JSON. All three share callInfoMap, loaded and loadedUserId
 * under callInfoLock.
 */
package cc.prinoza.starcrowd.ui.chat.util

import app.auth.UserSession
import cc.prinoza.starcrowd.base.CustomApplication
import cc.prinoza.starcrowd.common.utils.DebugLog
import cc.prinoza.starcrowd.common.utils.SharedPrefsFactory
import com.google.gson.Gson
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import reflect.TypeCapture

/**
 * Set once a load finishes, even when nothing was stored; it stays false after a failed parse, so
 * the next call retries.
 */
private var loaded = false
private var callInfoMap: HashMap<String,ArrayList<LocalCallInfo>> = HashMap()
/**
 * Starts at -1, so the first load always runs.
 */
private var loadedUserId: Long = -1
// Saves run on IO threads while the UI reads, so the map and flags are used under this lock.
private val callInfoLock = Any()

/**
 * @param sceneId 灵魂场景的id
 * @param modeId 未使用，key 中固定为 0
 * @param msgId 灵魂场景的消息id
 */
fun getCallMessages(sceneId: Long, modeId: Long, msgId:Long):ArrayList<LocalCallInfo>?{
    // modeId is never part of the key, so records from every mode of one scene and message share
    // one list.
    val callKey = "call_uid_${UserSession.getUid()}_sceneId_${sceneId}_modeId_0_msgId_${msgId}"
    return synchronized(callInfoLock) { callInfoMap[callKey] }
}

/**
 * 从本地缓存加载当前用户的通话记录，同一用户已加载过则跳过
 */
fun loadCallInfo() {
    synchronized(callInfoLock) {
        // A cache that is already filled for the same user is reused without reading preferences
        // again.
        if (loadedUserId == UserSession.getUid() && callInfoMap.size > 0) return
        if (loadedUserId == UserSession.getUid() && loaded) return
        try {
            // Cleared before reading, so a switch of user never shows the previous user's records,
            // even if the parse below fails.
            callInfoMap = HashMap()
            loaded = false
            val callJson = SharedPrefsFactory.create(CustomApplication.application).getString("_call_uid_${UserSession.getUid()}_", "")
            if (callJson.isNullOrEmpty()) {
                loaded = true
                loadedUserId = UserSession.getUid()
                return
            }
            val type = object : TypeCapture<HashMap<String, ArrayList<LocalCallInfo>>>() {}.resolveType()
            callInfoMap = Gson().fromJson(callJson, type)
            loadedUserId = UserSession.getUid()
            loaded = true
            DebugLog.logError("inspiration_log", "callJson = $callJson  callInfoSize = ${callInfoMap.size}")
        }catch (e:Exception){
            DebugLog.logError("inspiration_log", "errorMsg = ${e.message}  callInfoSize = ${callInfoMap.size}")
        }
    }
}

/**
 * Only non-empty messages are stored; the whole map is serialized again on each call, so write
 * cost grows with the total number of records.
 */
fun saveUserCallMessage(sceneId: Long, modeId: Long, msgId:Long, msg:String?,hangupTime:Long) {
    if (msg.isNullOrEmpty()) return
    GlobalScope.launch(Dispatchers.IO){
        synchronized(callInfoLock) {
            try {
                // Nested locking on the same monitor is re-entrant on the JVM, so this load runs
                // inside the held lock.
                loadCallInfo()
                val callKey = "call_uid_${UserSession.getUid()}_sceneId_${sceneId}_modeId_0_msgId_${msgId}"
                // A copy, so a list the UI got from getCallMessages doesn't change under it.
                var callList = ArrayList(callInfoMap.getOrDefault(callKey, ArrayList( )))
                callList.add(LocalCallInfo(msg,hangupTime))
                callInfoMap[callKey] = callList
                val json = Gson().toJson(callInfoMap)
                SharedPrefsFactory.create(CustomApplication.application).putValue("_call_uid_${UserSession.getUid()}_",json)
                DebugLog.logError("inspiration_log", "callInfoSize = ${callInfoMap.size}   jsonStr = $json")
            } catch (e: Exception) {
                DebugLog.logError("inspiration_log", "saveErrorMsg = ${e.message}  callInfoSize = ${callInfoMap.size}")
            }
        }
    }
}

/**
 * Returns the live map, without a copy and without taking callInfoLock.
 */
fun getCallInfoMap():HashMap<String,ArrayList<LocalCallInfo>>{
    return callInfoMap
}
