/*
 * Holds the search screen's state in LiveData: the recent-search history, scene search results,
 * query suggestions, the current keyword and a message. History is kept in ChatPreferenceStore as
 * one comma-joined string under KEY_RECENT_SEARCH. loadRecentHistory splits that string into the
 * list, delete and clear rewrite the string and then post the new list, and saveRecentHistory
 * writes the current list back. Network calls go through Net.post with listener objects that post
 * each response into LiveData and then invoke the caller's callback. restoreLegacyHistory moves
 * old per-user history into the store, so running it before loadRecentHistory lets those entries
 * appear.
 */
package cc.prinoza.starcrowd.ui.search

import android.content.Context

import androidx.lifecycle.ViewModel

import app.auth.UserSession

import cc.prinoza.starcrowd.base.CustomApplication
import cc.prinoza.starcrowd.common.network.SoulTalkHomeNativeDataReport
import cc.prinoza.starcrowd.common.network.SoulTalkSceneList
import cc.prinoza.starcrowd.common.network.SoulTalkSceneSugmn
import cc.prinoza.starcrowd.preference.SoulTalkSearchPreference

import com.baidu.homework.common.net.Net
import com.baidu.homework.common.net.NetError

import prefs.ChatPreferenceStore

/**
 * 搜索功能的ViewModel
 */
class SoulTalkSearchViewModel: ViewModel() {
    private val recentSearches = androidx.lifecycle.MutableLiveData<MutableList<String>>()//最近搜索内容
    private val sceneList = androidx.lifecycle.MutableLiveData<SoulTalkSceneList>()//搜索结果
    private val sugmn = androidx.lifecycle.MutableLiveData<SoulTalkSceneSugmn>()//搜索建议列表
    private val keyWords = androidx.lifecycle.MutableLiveData<String>() //最新的搜索词
    private val message = androidx.lifecycle.MutableLiveData<String>()

    /**
     * 删除一条搜索历史
     * {@param searchQuery}待删除的搜索历史元素
     */
    fun deleteOneRecentHistory(searchQuery:String) {
        // With no loaded history this starts from a new empty list; otherwise it edits the list
        // held by the LiveData in place.
        var listArray:MutableList<String> = recentSearches.value ?: mutableListOf()
        // Removes every copy of the query, e.g. ["a","b","a"] minus "a" leaves ["b"], stored as
        // "b".
        listArray.removeAll() { it == searchQuery }
        ChatPreferenceStore.setString(SoulTalkSearchPreference.KEY_RECENT_SEARCH, listArray.joinToString(","))
        recentSearches.postValue(listArray)
    }

    /**
     * 删除全部搜索历史
     */
    fun clearRecentHistory() {
        // An empty string is what loadRecentHistory treats as having no history.
        ChatPreferenceStore.setString(SoulTalkSearchPreference.KEY_RECENT_SEARCH, "")
        recentSearches.postValue(mutableListOf())
    }

    /**
     * 搜索对应的Sceces
     */
    fun searchScenes(keyWords:String, page: Long, pageSize: Long, function: (success: Boolean, error: NetError?) -> Unit) {
        // The keyword is also handed to SearchSuccessListener so the posted result records which
        // query it answers.
        val input = SoulTalkSceneList.SearchInput.buildInput(keyWords, page, pageSize)
        Net.post(CustomApplication.getApplication(), input, SearchSuccessListener(keyWords, this, function), SearchErrorListener(function))
    }

    /**
     * 搜索搜索词的建议列表
     */
    fun searchSugmn(keyWords: String, function: (success: Boolean, error: NetError?) -> Unit) {
        val input = SoulTalkSceneSugmn.Input.buildInput(keyWords)
        // Success posts the suggestions to sugmn and then reports true. Failure goes through
        // SuggestionErrorListener.
        Net.post(CustomApplication.getApplication(), input, object :
            Net.SuccessListener<SoulTalkSceneSugmn> () {
            override fun onResponse(response: SoulTalkSceneSugmn) {
                getSugmn().postValue(response)
                function(true, null)
            }
        }, SuggestionErrorListener(function))
    }

    /**
     * 加载最近搜索的数据
     */
    fun loadRecentHistory() {
        val pretemp  = ChatPreferenceStore.getString(
            SoulTalkSearchPreference.KEY_RECENT_SEARCH,
        )
        val tempStoreRecentSearches = mutableListOf<String>()
        // A null or empty value gives an empty list, because splitting "" would give [""], a
        // single blank entry.
        if (pretemp?.isNotEmpty() == true) {
            // For example, "a,b" becomes ["a","b"].
            tempStoreRecentSearches.addAll(pretemp.split(","))
        }
        // postValue sets the value later on the main thread, so reading value right after this may
        // still return the old list.
        recentSearches.postValue(tempStoreRecentSearches)
    }

    /**
     * 保存最新的搜索历史
     */
    fun saveRecentHistory() {
        // If no history has been loaded, this passes null rather than an empty string.
        ChatPreferenceStore.setString(SoulTalkSearchPreference.KEY_RECENT_SEARCH, recentSearches.value?.joinToString(","))
    }

    /**
     * 提交搜索统计
     */
    fun reportSearch(sid: String,
                     cuid: String,
                     uid: Long,
                     sceneId: Long,
                     query: String,
                     name: String,
                     rank: Long,
                     timeMillis: Long,
                     ext: String
    ) {
        // buildInput takes query before uid, which differs from this method's parameter order.
        val input = SoulTalkHomeNativeDataReport.Input.buildInput(sid, cuid, query, uid, sceneId, name, rank, timeMillis, ext)
        //提交成功不需要任何信息
        Net.post(CustomApplication.getApplication(), input,
            ReportSuccessListener(), ReportErrorListener()
        )
    }


    /**
     * This is the old SharedPreferences file, which holds history under the user's uid.
     */
    private val preferenceName = "user_recent_search_history"

    /**
     * 恢复旧版本的搜索历史
     */
    fun restoreLegacyHistory() {
        // 读取偏好内容
        val preferences = CustomApplication.getApplication().getSharedPreferences(preferenceName, Context.MODE_PRIVATE)
        // Only the current user's entry is read, so history saved under other uids stays where it
        // is.
        val uidKey = UserSession.getUid().toString()
        val temp = preferences?.getString(uidKey, "")
        // 如果非空则写入到新的文件中
        if (temp?.isNotEmpty() == true) {
            ChatPreferenceStore.setString(
                SoulTalkSearchPreference.KEY_RECENT_SEARCH,
                temp,
            )
            // 移除当前旧版本的数据
            preferences?.edit ()?.apply {
                // The entry is blanked rather than removed, so later calls fail the non-empty
                // check and do not overwrite the new store again.
                putString(uidKey, "")
                apply()
            }
        }
    }
    /**
    *   搜索框搜索关键字
    */
     fun getKeyWords(): androidx.lifecycle.MutableLiveData<String> {
        return this.keyWords
    }

    //搜索框最近搜索关键字
    fun getRecentSearches(): androidx.lifecycle.MutableLiveData<MutableList<String>> {
        return this.recentSearches
    }

    //搜索结果列表
    fun getSceneList(): androidx.lifecycle.MutableLiveData<SoulTalkSceneList> {
        return this.sceneList
    }
    //搜索推荐词
    fun getSugmn() : androidx.lifecycle.MutableLiveData<SoulTalkSceneSugmn>  {
        return sugmn
    }
    //提示信息
    fun getMessage(): androidx.lifecycle.MutableLiveData<String> {
        return message
    }

    //搜索场景列表监听
    class SearchSuccessListener(
        private val keyWords: String,
        private val model: SoulTalkSearchViewModel,
        private val success: (success: Boolean, error: NetError?) -> Unit) : Net.SuccessListener<SoulTalkSceneList> () {
        override fun onResponse(response: SoulTalkSceneList) {
            // The keyword is stamped onto the response so observers can match the list to its
            // query.
            response.keyWords = keyWords
            model.getSceneList().postValue(response)
            success(true, null)
        }
    }

    /**
     * Search failures report false along with the NetError.
     */
    class SearchErrorListener(private val success: (success: Boolean, error: NetError?) -> Unit): Net.ErrorListener() {
        override fun onErrorResponse(e: NetError) {
            success(false, e)
        }
    }

    //搜索建议列表监听
    class SuggestionErrorListener(private val success: (success: Boolean, error: NetError?) -> Unit) : Net.ErrorListener() {
        override fun onErrorResponse(e: NetError) {
            // 将错误回调给调用方
            success(false, e)
        }
    }

    /**
     * Report responses are ignored, because the caller needs nothing back.
     */
    class ReportSuccessListener: Net.SuccessListener<SoulTalkHomeNativeDataReport>() {
        override fun onResponse(response: SoulTalkHomeNativeDataReport) {
        }
    }

    /**
     * Report failures are dropped without notifying anyone.
     */
    class ReportErrorListener  : Net.ErrorListener() {
        override fun onErrorResponse(e: NetError) {
        }
    }
}
