/*
 * Handles a successful scene-list response. When asked, it first writes the response to the Net
 * cache. It then publishes the response to the view model's LiveData and reports success to the
 * caller's callback.
 */
package cc.prinoza.starcrowd.ui.search.content

import cc.prinoza.starcrowd.common.network.SoulTalkSceneList
import com.baidu.homework.common.net.Net
import com.baidu.homework.common.net.NetError
import com.baidu.homework.common.net.model.v1.common.InputBase

class SceneListSuccessListener(
    private val saveCache: Boolean,
    private val viewModel: SoulTalkSceneViewModel,
    private val categoryId: Long,
    private var input: InputBase,
    private val count: Long,
    private val callback: (Boolean, NetError?) -> Unit
) : Net.SuccessListener<SoulTalkSceneList>() {
    override fun onResponse(entity: SoulTalkSceneList) {
        if (saveCache) {
            if (viewModel.isForYou(categoryId)) {
                // The for-you feed is always cached under page 1 with the same count, so
                // fetchScenes(true, 0, 3, 20) saves under ForYouInput.buildInput(1, 20).
                input = SoulTalkSceneList.ForYouInput.buildInput(1, count)
            }
            val entity2 = Net.Entity<SoulTalkSceneList>(input)
            // The time is stamped on the response itself before saving, so the stored copy records
            // when it was written.
            entity.cacheTime = System.currentTimeMillis()
            entity2.save(entity, null)
        }
        viewModel.getScenesLiveData().postValue(entity)
        callback.invoke(true, null)
    }
}
