/*
 * Holds the scene list for the search content screen and manages its request cache. Each public
 * operation builds its request input from a category, page and count, using the for-you input when
 * the category is zero. fetchScenes posts that input through Net with listeners that publish the
 * result to the LiveData. clearCache deletes the cached copy for the same input, and
 * updateExistChat rewrites it.
 */
package cc.prinoza.starcrowd.ui.search.content

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import cc.prinoza.starcrowd.base.CustomApplication
import cc.prinoza.starcrowd.common.network.SoulTalkSceneList
import com.baidu.homework.common.net.Net
import com.baidu.homework.common.net.NetError
import com.baidu.homework.common.net.model.v1.common.InputBase
import com.baidu.homework.common.utils.DirectoryManager
import java.io.File
import util.StringUtil

class SoulTalkSceneViewModel : ViewModel() {

    /**
     * SceneListSuccessListener fills this with postValue, so it can be updated from a thread other
     * than the main thread.
     */
    private val scenesLiveData = MutableLiveData<SoulTalkSceneList>()

    fun clearCache(categoryId: Long, page: Long, count: Long) {
        val input = if (isForYou(categoryId)) {
            SoulTalkSceneList.ForYouInput.buildInput(page, count)
        } else {
            SoulTalkSceneList.Input.buildInput(categoryId, page, count)
        }
        val entity = Net.Entity<SoulTalkSceneList>(input)
        // When a cached entry exists, this removes the file in the cache directory whose name is
        // the MD5 of the input's parameter string.
        if (entity.exists()) {
            val directory = DirectoryManager.getDirectory(DirectoryManager.DirectoryType.CACHE)
            val cacheKey = buildCacheKey(input)
            File(directory, cacheKey).delete()
        }
    }

    /**
     * When saveCache is true, the success listener also stores the response.
     */
    fun fetchScenes(saveCache: Boolean, categoryId: Long, page: Long, count: Long, callback: (Boolean, NetError?) -> Unit) {
        var input = if (isForYou(categoryId)) {
            SoulTalkSceneList.ForYouInput.buildInput(page, count)
        } else {
            SoulTalkSceneList.Input.buildInput(categoryId, page, count)
        }
        Net.post(
            CustomApplication.application,
            input,
            SceneListSuccessListener(saveCache, this, categoryId, input, count, callback),
            SceneListErrorListener(callback)
        )
    }

    /**
     * Hashes the string from Net.appendUniqueCommonParamsForInputBase with MD5, so equal inputs
     * always give the same cache file name.
     */
    private fun buildCacheKey(input: InputBase): String {
        val param = Net.appendUniqueCommonParamsForInputBase(input, null)
        return StringUtil.md5(param)
    }

    // category 0 is the "for you" feed
    fun isForYou(categoryId: Long): Boolean {
        return categoryId == 0L
    }

    fun updateExistChat(categoryId: Long, page: Long, count: Long, itemData: SoulTalkSceneList.ListItem) {
        val input = if (isForYou(categoryId)) {
            SoulTalkSceneList.ForYouInput.buildInput(page, count)
        } else {
            SoulTalkSceneList.Input.buildInput(categoryId, page, count)
        }
        val entity = Net.Entity<SoulTalkSceneList>(input)
        // Reads the cached list asynchronously and looks for the first item with the same sceneId.
        // If one is found, its existChat is changed in place, the old cache file is deleted and
        // the whole list is saved again with that change.
        entity.readAsyn { sceneList ->
            if (sceneList != null && sceneList.list.isNotEmpty()) {
                val item = sceneList?.list?.firstOrNull { it.sceneId == itemData.sceneId }
                if (item != null) {
                    item?.existChat = itemData.existChat
                    if (entity.exists()) {
                        val directory = DirectoryManager.getDirectory(DirectoryManager.DirectoryType.CACHE)
                        val cacheKey = buildCacheKey(input)
                        File(directory, cacheKey).delete()
                    }
                    entity.save(sceneList, null)
                }
            }
        }
    }

    fun getScenesLiveData() = scenesLiveData
}
