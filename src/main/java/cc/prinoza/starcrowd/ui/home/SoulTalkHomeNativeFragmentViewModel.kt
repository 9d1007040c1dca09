/*
 * Holds the home screen's config state and fills it from a persisted response cache, a bundled
 * JSON asset or a network request. loadDataFromCache reads the cache asynchronously and, when
 * nothing is cached, parses the asset on a background coroutine. fetchHomeConfig leaves results to
 * the success and error listeners, which write back into this view model. The banner and template
 * LiveData are set only by network responses.
 */
package cc.prinoza.starcrowd.ui.home

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import cc.prinoza.starcrowd.base.CustomApplication
import cc.prinoza.starcrowd.common.network.SoulTalkCommonHomeConfig
import cc.prinoza.starcrowd.ext.logDebugMessage
import com.baidu.homework.common.net.Net
import com.baidu.homework.common.utils.DirectoryManager
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import util.StringUtil
import java.io.File
import java.io.IOException

class SoulTalkHomeNativeFragmentViewModel : ViewModel() {


    /**
     * Written with setValue on main-thread paths and with postValue from the background coroutine
     * and the success listener.
     */
    val configLiveData = MutableLiveData<SoulTalkCommonHomeConfig>()
    val bannerListLiveData = MutableLiveData<List<SoulTalkCommonHomeConfig.Banner>>()
    val templateInfoLiveData = MutableLiveData<SoulTalkCommonHomeConfig.TemplateInfo>()

    fun deleteCache(){
        val input =
            SoulTalkCommonHomeConfig.Input.buildInput()
        val entity = Net.Entity<SoulTalkCommonHomeConfig>(input)
        if (entity.exists()) {
            val dir: File = DirectoryManager.getDirectory(
                DirectoryManager.DirectoryType.CACHE
            )
            // Deletes a cache-directory file with this computed name, and only when the entity
            // reports that it exists.
            val fileName = getCacheFileName(input!!)
            val file = File(dir, fileName)
            file.delete()
        }
    }


    fun loadDataFromCache() {
        //从缓存读
        val input =
            SoulTalkCommonHomeConfig.Input.buildInput()
        val entity = Net.Entity<SoulTalkCommonHomeConfig>(input)
        entity.readAsyn { cachedData ->

            onCachedConfigRead(cachedData)
        }
    }

    private fun onCachedConfigRead(cachedData: SoulTalkCommonHomeConfig?) {
        if (cachedData != null) {
            logDebugMessage(this, "loadDataFromCache cachedData not null ")
            //cachedData 非空，直接返回。
            configLiveData.setValue(cachedData)
        } else {
            logDebugMessage(this, "loadDataFromCache cachedData is null ")
            // Asset reading and JSON parsing run off the main thread, hence postValue; a null
            // result leaves configLiveData untouched.
            viewModelScope.launch(Dispatchers.Default){
                val data = readLocalConfig()
                if (data!=null) {
                    configLiveData.postValue(data)
                }
            }

        }
    }

    /**
     * Returns the asset's whole UTF-8 text, or an empty string if it cannot be opened or read,
     * which callers treat as no config.
     */
    private fun readAssetText(context: Context, fileName: String): String {
        return try {
            val assetManager = context.assets
            val inputStream = assetManager.open(fileName)
            inputStream.bufferedReader(Charsets.UTF_8).use { reader ->
                reader.readText()
            }
        } catch (e: IOException) {
            ""
        }
    }

    /**
     * Parses the bundled asset into a config holding only category IDs and names; returns null for
     * a missing or empty asset or malformed JSON.
     */
    fun readLocalConfig(): SoulTalkCommonHomeConfig? {
        val context = CustomApplication.getApplication()
        val jsonData = readAssetText(context, "melvaza_common_indexconfig.json")
        if (jsonData.isNullOrEmpty()) {
            return null
        }
        try {
            val localConfig = Gson().fromJson<IndexConfigLocal>(jsonData, IndexConfigLocal::class.java)
            val config = SoulTalkCommonHomeConfig().apply {
                // If the parsed object, its data or its list is null, categoryList stays null
                // rather than empty.
                categoryList = localConfig?.data?.categoryList?.map {
                    SoulTalkCommonHomeConfig.Category().apply {
                        categoryId = it.categoryId
                        categoryName = it.categoryName
                    }
                }?.toList()
            }
            return config
        } catch (e: JsonSyntaxException) {
        }
        return null
    }



    /**
     * Posts the home-config request; the success listener optionally caches and publishes the
     * response, and the callback gets true on success and false on error.
     */
    fun fetchHomeConfig(saveToCache: Boolean, updateConfigLiveData: Boolean,function:(Boolean)->Unit) {
        val input = SoulTalkCommonHomeConfig.Input.buildInput()
        Net.post(
            CustomApplication.getApplication(),
            input,
            HomeConfigSuccessListener(
                saveToCache,
                input,
                updateConfigLiveData,
                this,
                function
            ),
            HomeConfigErrorListener(function)
        )

    }
    /**
     * Same asset parse as readLocalConfig, but synchronous on the caller's thread and assigned
     * with setValue, so it must be called on the main thread; failures leave the LiveData
     * unchanged.
     */
    fun loadLocalConfigIntoLiveData() {
        val context = CustomApplication.getApplication()
        val jsonData = readAssetText(context, "melvaza_common_indexconfig.json")
        if (jsonData.isNullOrEmpty()) {
            return
        }
        try {
            val localConfig = Gson().fromJson<IndexConfigLocal>(jsonData, IndexConfigLocal::class.java)
            val config = SoulTalkCommonHomeConfig().apply {
                categoryList = localConfig?.data?.categoryList?.map {
                    SoulTalkCommonHomeConfig.Category().apply {
                        categoryId = it.categoryId
                        categoryName = it.categoryName
                    }
                }?.toList()
            }
            configLiveData.value = config
        } catch (e: JsonSyntaxException) {
        }
    }

    /**
     * MD5 of the query built from the input's unique common params.
     */
    private fun getCacheFileName(input: SoulTalkCommonHomeConfig.Input): String {
        var query = Net.appendUniqueCommonParamsForInputBase(input, null)
        return StringUtil.md5(query)
    }
}
