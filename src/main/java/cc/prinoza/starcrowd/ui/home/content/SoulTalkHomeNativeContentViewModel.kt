/*
 * Keeps the home screen's scene list in LiveData and fills it from three places: the network, a
 * per-request disk cache kept through Net.Entity, and JSON files bundled in the app's assets. Each
 * public operation first builds an InputBase from the category, page and page size, and that same
 * input keys the cache entry it reads, writes or deletes. The companion helpers receive the
 * ViewModel explicitly so they can reach its private members from cache-read callbacks. Callers
 * learn the outcome through boolean callbacks: network success or failure, or whether cached data
 * is still fresh.
 */
package cc.prinoza.starcrowd.ui.home.content

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.network.ResultCallback
import cc.prinoza.starcrowd.base.CustomApplication
import cc.prinoza.starcrowd.common.CommonPreference
import cc.prinoza.starcrowd.common.network.SoulTalkExtInfo
import cc.prinoza.starcrowd.common.network.SoulTalkHomeNativeDataReport
import cc.prinoza.starcrowd.common.network.SoulTalkSceneList
import com.baidu.homework.common.net.Net
import com.baidu.homework.common.net.NetError
import com.baidu.homework.common.net.model.v1.common.InputBase
import com.baidu.homework.common.utils.DirectoryManager
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.auth.UserSession
import preference.PreferenceStore
import util.StringUtil
import org.json.JSONArray
import java.io.File
import java.io.IOException

class SoulTalkHomeNativeContentViewModel : ViewModel() {

    companion object {
        /**
         * Finds the cached entry whose sceneId matches itemData and copies only its existChat
         * flag. It deletes the cache file named by buildCacheFileName, then saves the whole list
         * back through the entity. Nothing is written if the list is null or empty or if no
         * sceneId matches.
         */
        private fun updateCachedItem(
            itemData: SoulTalkSceneList.ListItem,
            entity: Net.Entity<SoulTalkSceneList>,
            model: SoulTalkHomeNativeContentViewModel,
            base: InputBase,
            list: SoulTalkSceneList?
        ) {
            list?.takeIf { it.list.isNotEmpty() }?.let {
                val target = it.list.find { item -> item.sceneId == itemData.sceneId }
                target?.let { item ->
                    item.existChat = itemData.existChat
                    if (entity.exists()) {
                        File(
                            DirectoryManager.getDirectory(DirectoryManager.DirectoryType.CACHE),
                            model.buildCacheFileName(base)
                        ).delete()
                    }
                    entity.save(it, null)
                }
            }
        }

        /**
         * A non-null list is shown at once, and the callback gets true unless the category counts
         * as for-you and the cache is older than the refresh window. For example, with a 2-hour
         * window, a for-you list cached 3 hours ago gives false. A null list in other categories
         * gives false. For for-you categories it falls back to the asset config on an IO
         * coroutine, so the value is posted and the callback runs off the main thread.
         */
        private fun handleCachedList(
            model: SoulTalkHomeNativeContentViewModel,
            categoryId: Long,
            function: (Boolean) -> Unit,
            list: SoulTalkSceneList?
        ) {
            if (list != null) {
                model.sceneList.value = list
                function(
                    !(model.isForYouCategory(categoryId) &&
                            System.currentTimeMillis() - list.cacheTime > model.cacheRefreshMillis)
                )
                return
            }

            if (model.isForYouCategory(categoryId)) {
                // Fall back to the bundled recommendation config
                model.viewModelScope.launch(Dispatchers.IO) {
                    val recommend = model.loadRecommendFromAssets()
                    if (recommend != null) {
                        model.sceneList.postValue(recommend)
                        function(
                            !(model.isForYouCategory(categoryId) &&
                                    System.currentTimeMillis() - recommend.cacheTime > model.cacheRefreshMillis)
                        )
                    } else {
                        function(false)
                    }
                }
            } else {
                function(false)
            }
        }
    }

    /**
     * Filled by fetchSceneList, by cache reads, and by the asset loaders.
     */
    val sceneList = MutableLiveData<SoulTalkSceneList>()
    val extInfo = MutableLiveData<SoulTalkExtInfo>()
    /**
     * Holds the comma-joined scene ids from the bundled recommendation config.
     */
    val sceneIdList = MutableLiveData<String>()

    // Configured in hours, kept in milliseconds
    private val cacheRefreshMillis =
        PreferenceStore.getInt(CommonPreference.HOME_NATIVE_CACHE_REFRESH_TIME) * 60 * 60 * 1000

    /**
     * Returns false for every id, so each call site builds SoulTalkSceneList.Input and cached
     * lists are always reported as fresh.
     */
    fun isForYouCategory(categoryId: Long): Boolean = false

    /**
     * Names the cache file as the MD5 of the request string that Net builds from base with its
     * common parameters appended, so the same inputs map to the same file.
     */
    private fun buildCacheFileName(base: InputBase): String {
        return StringUtil.md5(
            Net.appendUniqueCommonParamsForInputBase(
                base,
                null
            )
        )
    }

    /**
     * For example, ids 3 and 7 give "3,7", and an empty list gives an empty string.
     */
    private fun buildSceneIdString(list: List<RecommendInfo>): String {
        return list.joinToString(",") { it.id.toString() }
    }

    /**
     * Gives Gson the full generic type List<RecommendInfo>, which a plain class reference cannot
     * carry because of erasure.
     */
    class RecommendListTypeToken : TypeToken<List<RecommendInfo>>()

    class ExtInfoErrorListener : Net.ErrorListener() {
        override fun onErrorResponse(e: NetError) {
        }
    }

    class DataReportSuccessListener : Net.SuccessListener<SoulTalkHomeNativeDataReport>() {
        override fun onResponse(response: SoulTalkHomeNativeDataReport) {
        }
    }

    class DataReportErrorListener : Net.ErrorListener() {
        override fun onErrorResponse(e: NetError) {
        }
    }

    /**
     * Returns null when the asset is missing, empty or malformed JSON. It stamps cacheTime with
     * the current time, so the freshness check in handleCachedList treats the result as new. It is
     * called from an IO coroutine, which is why sceneIdList is posted rather than set.
     */
    private fun loadRecommendFromAssets(): SoulTalkSceneList? {
        val context = CustomApplication.getApplication()
        val json = readAssetText(context, "recommend_config.json")
        if (json.isEmpty()) return null
        try {
            val listType = RecommendListTypeToken().type
            val list = Gson().fromJson<List<RecommendInfo>>(json, listType)
            val sceneList = SoulTalkSceneList()
            sceneList.cacheTime = System.currentTimeMillis()
            sceneIdList.postValue(buildSceneIdString(list))
            sceneList.list.addAll(list.map { item ->
                SoulTalkSceneList.ListItem().apply {
                    sceneId = item.id
                    name = item.name
                    chatbotAvatarUrl = item.chatbotAvatarUrl
                    // Picks the brief translation keyed by the user's mother language, and leaves
                    // brief null when no entry exists for it.
                    brief = item.briefTranslate.briefMap[UserSession.getMotherLanguage().toString()]?.text
                }
            })
            return sceneList
        } catch (e: JsonSyntaxException) {
            return null
        }
    }

    /**
     * Reads the cached list for this page asynchronously and lets updateCachedItem rewrite it, so
     * the cache reflects a chat status change without a network call.
     */
    fun updateItemChatStatus(categoryId: Long, page: Long, pageSize: Long, itemData: SoulTalkSceneList.ListItem) {
        val base: InputBase = if (isForYouCategory(categoryId)) {
            SoulTalkSceneList.ForYouInput.buildInput(page, pageSize)
        } else {
            SoulTalkSceneList.Input.buildInput(categoryId, page, pageSize)
        }
        val entity = Net.Entity<SoulTalkSceneList>(base)
        val model = this
        entity.readAsyn(ResultCallback<SoulTalkSceneList> { list -> updateCachedItem(itemData, entity, model, base, list) })
    }

    /**
     * Any IOException becomes an empty string, which the callers treat as "no data".
     */
    private fun readAssetText(context: Context, fileName: String): String {
        return try {
            context.assets.open(fileName).bufferedReader().use { it.readText() }
        } catch (e: IOException) {
            ""
        }
    }

    /**
     * Stamps cacheTime before saving, so freshness is measured from this save.
     */
    fun saveSceneList(sceneList: SoulTalkSceneList, categoryId: Long, page: Long, pageSize: Long) {
        val base: InputBase = if (isForYouCategory(categoryId)) {
            SoulTalkSceneList.ForYouInput.buildInput(page, pageSize)
        } else {
            SoulTalkSceneList.Input.buildInput(categoryId, page, pageSize)
        }

        val entity = Net.Entity<SoulTalkSceneList>(base)
        sceneList.cacheTime = System.currentTimeMillis()
        entity.save(sceneList, null)
    }

    /**
     * Deletes the cache file only when the entity reports an existing entry.
     */
    fun clearCachedList(keyWords: String, categoryId: Long, page: Long, pageSize: Long) {
        val base: InputBase = if (isForYouCategory(categoryId)) {
            SoulTalkSceneList.ForYouInput.buildInput(page, pageSize)
        } else {
            SoulTalkSceneList.Input.buildInput(categoryId, page, pageSize)
        }

        val entity = Net.Entity<SoulTalkSceneList>(base)
        if (entity.exists()) {
            File(
                DirectoryManager.getDirectory(DirectoryManager.DirectoryType.CACHE),
                buildCacheFileName(base)
            ).delete()
        }
    }

    /**
     * Only a successful response changes extInfo; a failure leaves the previous value in place.
     */
    fun fetchSceneExtInfo(sceneIdList: String) {
        Net.post(
            CustomApplication.getApplication(),
            SoulTalkExtInfo.Input.buildInput(sceneIdList),
            object : Net.SuccessListener<SoulTalkExtInfo>() {
                override fun onResponse(response: SoulTalkExtInfo) {
                    extInfo.value = response
                }
            },
            ExtInfoErrorListener()
        )

    }

    /**
     * When saveCache is set, the response is written to disk before sceneList is updated and the
     * callback runs. On failure the callback receives false and the NetError, and sceneList is
     * left unchanged.
     */
    fun fetchSceneList(
        saveCache: Boolean,
        keyWords: String,
        categoryId: Long,
        page: Long,
        pageSize: Long,
        function: (Boolean, NetError?) -> Unit
    ) {
        val input: InputBase = if (isForYouCategory(categoryId)) {
            SoulTalkSceneList.ForYouInput.buildInput(page, pageSize)
        } else {
            SoulTalkSceneList.Input.buildInput(categoryId, page, pageSize)
        }

        Net.post(
            CustomApplication.getApplication(),
            input,
            object : Net.SuccessListener<SoulTalkSceneList>() {
                override fun onResponse(response: SoulTalkSceneList) {
                    if (saveCache) {
                        // For-you results are always saved under the page-1 key, whatever page was
                        // requested. For example, fetching page 3 overwrites the cache entry for
                        // page 1.
                        val saveInput: InputBase = if (isForYouCategory(categoryId)) {
                            SoulTalkSceneList.ForYouInput.buildInput(1, pageSize)
                        } else {
                            input
                        }
                        val entity = Net.Entity<SoulTalkSceneList>(saveInput)
                        response.cacheTime = System.currentTimeMillis()
                        entity.save(response, null)
                    }
                    sceneList.value = response
                    function(true, null)
                }
            },
            object : Net.ErrorListener() {
                override fun onErrorResponse(e: NetError) {
                    function(false, e)
                }
            }
        )
    }

    /**
     * Sends a report built from these arguments.
     */
    fun reportHomeNativeData(
        sid: String,
        cuid: String,
        uid: Long,
        query: String,
        sceneId: Long,
        name: String,
        pos: Long,
        timeMillis: Long,
        ext: String
    ) {
        // buildInput takes query before uid, which is the reverse of this method's parameter
        // order.
        Net.post(
            CustomApplication.getApplication(),
            SoulTalkHomeNativeDataReport.Input.buildInput(sid, cuid, query, uid, sceneId, name, pos, timeMillis, ext),
            DataReportSuccessListener(),
            DataReportErrorListener()
        )
    }

    /**
     * Reads the cache for the same input that fetchSceneList would request and hands the result,
     * possibly null, to handleCachedList.
     */
    fun loadDataFromCache(keyWords: String, categoryId: Long, page: Long, pageSize: Long, function: (Boolean) -> Unit) {
        val model = this
        val base: InputBase
        val entity = if (isForYouCategory(categoryId)) {
            base = SoulTalkSceneList.ForYouInput.buildInput(page, pageSize)
            Net.Entity<SoulTalkSceneList>(base)
        } else {
            base = SoulTalkSceneList.Input.buildInput(categoryId, page, pageSize)
            Net.Entity<SoulTalkSceneList>(base)
        }
        entity.readAsyn { list -> handleCachedList(model, categoryId, function, list) }
    }

    fun handleJsonArray(jsonArray: JSONArray) {
    }

    /**
     * Maps every field of each bundled character entry onto a ListItem and shows the list at once,
     * without a cacheTime. It uses setValue, so it must run on the main thread. A missing or empty
     * asset returns without changes, and malformed JSON is caught.
     */
    fun loadLocalCharacterList() {
        val context = CustomApplication.getApplication()
        val json = readAssetText(context, "melvaza_character_listbycategory.json")
        if (json.isEmpty()) return
        try {
            val data = Gson().fromJson(json, ListByCategoryLocal::class.java)
            val list = SoulTalkSceneList().apply {
                this.list.addAll(data.data.list.map { item ->
                    SoulTalkSceneList.ListItem().apply {
                        sceneId = item.sceneId
                        name = item.name
                        brief = item.brief
                        chatbotAvatarUrl = item.chatbotAvatarUrl
                        chatBackgroundImgUrl = item.chatBackgroundImgUrl
                        createUid = item.createUid
                        totalUserCnt = item.totalUserCnt
                        totalChatCnt = item.totalChatCnt
                        exposuretMilli = item.exposuretMilli
                        pos = item.pos
                        createUserVipType = item.createUserVipType
                        avatarFrame = item.avatarFrame
                        createUserVipTag = item.createUserVipTag
                        existChat = item.existChat
                        nameStyle = item.nameStyle
                        labels = item.labels
                        sceneTags = item.sceneTags
                        totalHotness = item.totalHotness
                        prologue = item.prologue
                    }
                })
            }
            sceneList.value = list
        } catch (e: JsonSyntaxException) {
            e.stackTrace
        }
    }

}
