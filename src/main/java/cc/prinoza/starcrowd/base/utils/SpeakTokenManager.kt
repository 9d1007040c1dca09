/*
 * Supplies a speech network token and region, serving them from preferences when both are cached
 * and otherwise fetching them over the network. fetchToken stores the caller as the single shared
 * callback, so any later successful request, including a scheduled refresh, reports to whoever
 * registered last. requestToken cancels any pending refresh, posts the request, and on success
 * saves both values and notifies the callback. When retryEnabled is true, a success schedules a
 * refresh after REFRESH_INTERVAL and a failure schedules a retry after RETRY_TIME, both on the
 * main looper.
 */
package cc.prinoza.starcrowd.base.utils

import android.os.Handler
import android.os.Looper
import cc.prinoza.starcrowd.base.CustomApplication
import cc.prinoza.starcrowd.common.CommonPreference
import cc.prinoza.starcrowd.common.network.SoulTalkPassportGetToken
import cc.prinoza.starcrowd.statistics.CommonStatistics
import com.baidu.homework.common.net.Net
import com.baidu.homework.common.net.NetError
import preference.PreferenceStore
import util.StringUtil

object SpeakTokenManager {
    private var tokenCallback: TokenCallback? = null
    private var lastTokenTime: Long = 0
    private var lastRequestFailed: Boolean = false
    private var initialTimestamp: Long = -1
    /**
     * 8 * 60 * 1000 = 480000 ms, that is eight minutes between refreshes after a success.
     */
    private const val REFRESH_INTERVAL = 8 * 60 * 1000L
    private const val RETRY_TIME = 5000L
    private var retryEnabled: Boolean = false
    private val mainHandler = Handler(Looper.getMainLooper())

    private val refresh = Runnable {
        refreshToken()
    }

    private fun refreshToken() {
        requestToken()
    }

    interface TokenCallback {
        fun onTokenReceived(token: String?, region: String?)
    }

    fun requestToken() {
        val currentTime = System.currentTimeMillis()
        CommonStatistics.APP_MC_TOKEN_STATUS.send(
            "start", currentTime.toString()
        )
        // Cancelling first keeps at most one refresh queued, even when requestToken is called
        // directly while a timer is pending.
        mainHandler.removeCallbacks(refresh)
        Net.post(CustomApplication.getApplication(), SoulTalkPassportGetToken.Input.buildInput(),
            object : Net.SuccessListener<SoulTalkPassportGetToken>() {
                override fun onResponse(response: SoulTalkPassportGetToken) {
                    lastRequestFailed = false
                    try {
                        val currentTime = System.currentTimeMillis()
                        CommonStatistics.APP_MC_TOKEN_STATUS.send(
                            "end", currentTime.toString()
                        )
                        lastTokenTime = currentTime

                        if (retryEnabled) {
                            mainHandler.postDelayed(refresh, REFRESH_INTERVAL)
                        }
                        PreferenceStore.setString(
                            CommonPreference.LAST_USER_SAVE_SPEAK_NET_TOKEN, response.data
                        )
                        PreferenceStore.setString(
                            CommonPreference.LAST_USER_SAVE_SPEAK_NET_REGION, response.region
                        )
                        // An exception while saving or notifying is caught and reported under
                        // APP_STATE_STAY_CHECK, so the callback can go uncalled even though
                        // lastTokenTime and any refresh were already set.
                        tokenCallback?.onTokenReceived(response.data, response.region)
                    } catch (e: Exception) {
                        e.printStackTrace()
                        CommonStatistics.APP_STATE_STAY_CHECK.send(
                            "action", "getToken", "error", "$e"
                        )
                    }
                }
            }, object : Net.ErrorListener() {
                // Failures never reach tokenCallback; without retryEnabled, no further attempt is
                // made.
                override fun onErrorResponse(error: NetError) {
                    lastRequestFailed = true
                    val currentTime = System.currentTimeMillis()
                    CommonStatistics.APP_MC_TOKEN_STATUS.send(
                        "error", currentTime.toString()
                    )
                    lastTokenTime = currentTime

                    if (retryEnabled) {
                        mainHandler.postDelayed(refresh, RETRY_TIME)
                    }
                }
            })
    }

    fun fetchToken(callback: TokenCallback?) {
        tokenCallback = callback
        val token = PreferenceStore.getString(CommonPreference.LAST_USER_SAVE_SPEAK_NET_TOKEN)
        val locale = PreferenceStore.getString(CommonPreference.LAST_USER_SAVE_SPEAK_NET_REGION)

        // Both values must be non-empty to use the cache; a cached token with an empty region
        // still triggers a network request.
        if (StringUtil.isEmpty(token) || StringUtil.isEmpty(locale)) {
            requestToken()
        } else {
            callback?.onTokenReceived(token, locale)
        }
    }

}
