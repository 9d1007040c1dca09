package cc.prinoza.starcrowd.ui

import androidx.lifecycle.e0_2
import androidx.lifecycle.r0_2
import cc.prinoza.starcrowd.base.CustomApplication
import cc.prinoza.starcrowd.common.network.SoulTalkCommonHomeConfig
import com.baidu.homework.common.net.Net
import com.baidu.homework.common.net.NetError

class HomeTemplateViewModel : r0_2() {
    private val templateInfoLiveData = e0_2<SoulTalkCommonHomeConfig.TemplateInfo>()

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
                    // Forwards response.templateInfo to the same object that getTemplateInfo()
                    // returns.
                    getTemplateInfo().n(response.templateInfo)
                }
            },
            HomeConfigErrorListener()
        )
    }

    fun getTemplateInfo(): e0_2<SoulTalkCommonHomeConfig.TemplateInfo> {
        return templateInfoLiveData
    }

    class HomeConfigErrorListener : Net.ErrorListener() {
        /**
         * Errors are ignored. On failure templateInfoLiveData is not touched and observers receive
         * nothing.
         */
        public override fun onErrorResponse(error: NetError) {
        }
    }
}
