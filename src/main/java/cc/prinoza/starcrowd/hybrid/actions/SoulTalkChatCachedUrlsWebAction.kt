package cc.prinoza.starcrowd.hybrid.actions

import android.app.Activity
import cc.prinoza.starcrowd.common.managers.SafeRunner
import cc.prinoza.starcrowd.utils.AudioFileUtils
import com.baidu.homework.activity.web.actions.WebAction
import com.baidu.homework.common.net.Net
import com.baidu.homework.common.net.NetError
import com.baidu.homework.common.ui.widget.HybridWebView
import com.baidu.homework.common.work.WorkExecutor
import com.baidu.homework.common.work.Worker
import com.dradenor.annotation.FeAction
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import java.io.File

@FeAction(name = "chatCacheUrls")
class SoulTalkChatCachedUrlsWebAction : WebAction() {
    @Throws(JSONException::class)
    override fun onAction(
        activity: Activity, jsonObject: JSONObject,
        returnCallback: HybridWebView.ReturnCallback
    ) {
        val urlArray: JSONArray? =
            jsonObject.optJSONArray(SoulTalkChatCachedUrlsWebAction.Companion.INPUT_URLS)
        val count: Int = urlArray?.length() ?: 0
        for (i in 0 until count) {
            val url = urlArray!!.getString(i)
            // 下载文件
            Net.download(
                activity, url,
                object : Net.SuccessListener<File?>() {
                    override fun onResponse(file: File?) {
                        WorkExecutor.execute(object : Worker() {
                            override fun work() {
                                var suffix: String = ""
                                if (url.contains(".mp3")) {
                                    suffix = ".mp3"
                                } else if (url.contains(".wav")) {
                                    suffix = ".wav"
                                }
                                SafeRunner.runSafely {
                                    AudioFileUtils.moveAudioFileWithSuffix(file, suffix)
                                }
                            }
                        })
                    }
                },
                object : Net.ErrorListener() {
                    override fun onErrorResponse(error: NetError?) {
                    }
                })
        }
    }

    companion object {
        private const val INPUT_URLS: String = "audiofiles"
    }
}
