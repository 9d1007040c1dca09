/*
 * Reads the install referrer through the Play Install Referrer client until one read succeeds, and
 * turns a chat referrer into an in-app chat deep link. It hands that link to the caller only when
 * the install began within the last day. requestInstallReferrer returns at once if the checked
 * flag is stored; otherwise it connects, and InstallReferrerListener does the work in the setup
 * callback. On an OK response the listener sets the checked flag before reading the details, then
 * stores the referrer fields in PreferenceStore. It ends the connection after every response code.
 */
package cc.prinoza.starcrowd.common.managers

import android.content.Context
import android.net.Uri
import android.util.Log
import cc.prinoza.starcrowd.preference.SoulTalkInstallPreference
import com.android.installreferrer.api.InstallReferrerClient
import com.android.installreferrer.api.InstallReferrerStateListener
import com.android.installreferrer.api.ReferrerDetails
import preference.PreferenceStore
import util.StringUtil
import logging.Logger

object InstallReferrerManager {
    /**
     * 外部app 跳转到聊天列表页，传入的referrerUrl 为 page=chatdetail&sceneId=[sceneId]&modId=[modId]
     * 转换为内部的 zyb 聊天页链接
     * 需要参数处理逻辑**/


    private fun buildChatDeepLink(referrerUrl: String): String? {

        Log.w("InstallReferrerClient", referrerUrl)

        // 2) 先解析 url 中的 page 和 sceneId / modId
        val queryUrl = "s?" + referrerUrl

        // Prefixing "s?" makes the referrer text the query of a relative hierarchical URI, so
        // getQueryParameter can read "page=chatdetail&sceneId=7" as page and sceneId.
        val uri = Uri.parse(queryUrl)
        val page = uri.getQueryParameter("page")

        if ("chatdetail" == page) {
            val sceneId =  uri.getQueryParameter("sceneId")

            // A missing modId defaults to "0"; a missing or empty sceneId yields null, so no link
            // is built.
            val modId = uri.getQueryParameter("modId") ?: "0"
            if (!StringUtil.isEmpty(sceneId)) {
                // 3) 拼接最终可打开的 zyb 链接
                return "zyb://fe-melvaza-base/page/chatNew/index.html?hideNativeTitleBar=1&ZybScreenFull=1&showloading=1&animation=0&swapback=0&from=push&sceneId=$sceneId&modId=$modId"
            }
        }
        return null
    }




    /**
     * 发起 InstallReferrer 请求，将结果存到本地，并在需要时回调。
     * @param context   上下文
     * @param callback  回调 open
     */
    fun requestInstallReferrer(context: Context,  callback: (openUrl:String) -> Unit) {

        // Set only after an OK response, so unsupported or unavailable results leave it unset and
        // the next call tries again.
        if (PreferenceStore.getBoolean(SoulTalkInstallPreference.IS_CHECKED)) {
            return
        }
        try {
            val client = InstallReferrerClient.newBuilder(context).build()
            client.startConnection(InstallReferrerListener(client, callback))
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * InstallReferrerStateListener 的实现类
     *  从 InstallReferrerClient 获取到数据后，根据条件进行处理/回调
     */
    private class InstallReferrerListener(
        private val referrerClient: InstallReferrerClient,
        private val callback: (openUrl: String) -> Unit
    ) : InstallReferrerStateListener {

        override fun onInstallReferrerSetupFinished(responseCode: Int) {
            when (responseCode) {
                InstallReferrerClient.InstallReferrerResponse.OK -> {
                    Logger.d("init", "InstallReferrerResponse OK")

                    //  获取到了，存储并标记已经处理过一次
                    PreferenceStore.putBoolean(SoulTalkInstallPreference.IS_CHECKED, true)
                    // Any exception while reading or storing is printed and swallowed; the checked
                    // flag is already saved, so this referrer is not read again.
                    try {
                         // 获取 InstallReferrer 数据
                        val response: ReferrerDetails = referrerClient.installReferrer
                        val referrerUrl: String = response.installReferrer
                        val referrerClickTime: Long = response.referrerClickTimestampSeconds
                        val appInstallTime: Long = response.installBeginTimestampSeconds
                        val instantExperienceLaunched: Boolean = response.googlePlayInstantParam

                        Log.w("init", "referrerUrl " + referrerUrl)

                        // 如果拿到了有效数据，且在有效期内，那么触发回调
                        if (!StringUtil.isEmpty(referrerUrl)) {
                            val openUrl = buildChatDeepLink(referrerUrl)
                            if (!StringUtil.isEmpty(openUrl)) {
                                // The referrer fields below are stored whenever a link could be
                                // built, even when the one-day window has passed and no callback
                                // is made.
                                if (isWithinOneDay(appInstallTime)) {
                                    callback(openUrl!!)
                                }

                                // 保存到本地
                                PreferenceStore.putString(SoulTalkInstallPreference.REFERRER_URL, referrerUrl)
                                PreferenceStore.putLong(SoulTalkInstallPreference.REFERRER_CLICK_TIME, referrerClickTime)
                                PreferenceStore.putLong(SoulTalkInstallPreference.APP_INSTALL_TIME, appInstallTime)
                                PreferenceStore.putString(SoulTalkInstallPreference.REFERRER_LAST_UPDATE, "InstallReferrerClient")
                            }
                        }

                        // Stored for every OK response, even when the referrer is empty or not a
                        // chat link.
                        PreferenceStore.putBoolean(SoulTalkInstallPreference.INSTANT_EXPERIENCE_LAUNCHED, instantExperienceLaunched)

                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                InstallReferrerClient.InstallReferrerResponse.FEATURE_NOT_SUPPORTED -> {
                    // 功能不支持
                    Logger.d("InstallReferrerClient", "InstallReferrerResponse FEATURE_NOT_SUPPORTED")
                }
                InstallReferrerClient.InstallReferrerResponse.SERVICE_UNAVAILABLE -> {
                    // 服务不可用
                    Logger.d("InstallReferrerClient", "InstallReferrerResponse SERVICE_UNAVAILABLE")
                }

            }

            // 结束连接
            try {
                // Runs after every response code, so the client is released whether or not the
                // referrer was read.
                referrerClient.endConnection()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        override fun onInstallReferrerServiceDisconnected() {
        }
    }

    /**
     * 判断时间戳是否在 [nowSeconds - 24h] 内
     */
    private fun isWithinOneDay(timestampSeconds: Long): Boolean {
        // Both values are in seconds: an install that began 3600 s ago gives 3600 < 86400, true,
        // while one 25 hours ago gives 90000, false.
        val now = System.currentTimeMillis() / 1000
        return (now - timestampSeconds) < (24 * 60 * 60)
    }
}
