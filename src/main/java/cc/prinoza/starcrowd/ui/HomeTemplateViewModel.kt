/*
 * Fetches the home template configuration over the network and exposes it as LiveData.
 * loadTemplateConfig() posts a request through Net. On success, the response's templateInfo is
 * posted to the same LiveData object that getTemplateInfo() returns, so observers should subscribe
 * to that object before or after triggering the load.
 */
package cc.prinoza.starcrowd.ui

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import cc.prinoza.starcrowd.base.CustomApplication
import cc.prinoza.starcrowd.common.network.SoulTalkCommonHomeConfig
import com.baidu.homework.common.net.Net
import com.baidu.homework.common.net.NetError

class HomeTemplateViewModel : ViewModel() {
    private val templateInfoLiveData = MutableLiveData<SoulTalkCommonHomeConfig.TemplateInfo>()

    /**
     * 获取模板配置信息
     */
    fun loadTemplateConfig() {
        val input = SoulTalkCommonHomeConfig.Input.buildInput()
        Net.post(
            CustomApplication.getApplication(),
            input,
            object : Net.SuccessListener<SoulTalkCommonHomeConfig>() {
                public override fun onResponse(response: SoulTalkCommonHomeConfig) {
                    // postValue is used instead of setValue, so the update reaches observers on
                    // the main thread even if this callback runs on another thread.
                    getTemplateInfo().postValue(response.templateInfo)
                }
            },
            HomeConfigErrorListener()
        )
    }

    fun getTemplateInfo(): MutableLiveData<SoulTalkCommonHomeConfig.TemplateInfo> {
        return templateInfoLiveData
    }

    class HomeConfigErrorListener : Net.ErrorListener() {
        public override fun onErrorResponse(error: NetError) {
        }
    }
}
