/*
 * Handles a successful home-config response: it optionally caches the response under the request
 * input and optionally posts it to the view model's config LiveData. It then always pushes the
 * banners and template info and reports true to the callback.
 */
package cc.prinoza.starcrowd.ui.home

import cc.prinoza.starcrowd.common.network.SoulTalkCommonHomeConfig

import com.baidu.homework.common.net.Net

class HomeConfigSuccessListener(
    private val saveToCache: Boolean,
    private val input: SoulTalkCommonHomeConfig.Input,
    private val updateConfigLiveData: Boolean,
    private val model: SoulTalkHomeNativeFragmentViewModel,
    private val function:(Boolean)->Unit
) :
    Net.SuccessListener<SoulTalkCommonHomeConfig>() {

    override fun onResponse(response: SoulTalkCommonHomeConfig) {
        if(saveToCache) {
            Net.Entity<SoulTalkCommonHomeConfig>(input).save(response, null)
        }
        if(updateConfigLiveData){
            model.configLiveData.postValue(response)
        }
        // These setValue assignments, unlike postValue above, must run on the main thread.
        model.bannerListLiveData.value = response.bannerList
        model.templateInfoLiveData.value = response.templateInfo
        function.invoke(true)
    }



}
