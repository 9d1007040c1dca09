/*
 * Holds the ad configuration and copies its values into the ad setting holders. loadAdsConfig
 * first applies the copy saved in preferences, once per process. It then posts a network request,
 * and the response replaces that copy, is applied again and is saved back to preferences. Readers
 * go through effectiveAdsConfig, which prefers the network copy and falls back to the saved one,
 * so unit ids and mediation type can be read before the request finishes if a saved copy exists.
 */
package cc.prinoza.starcrowd.ads.manager

import adconfig.AdConfig.ActivityAdSettings
import adconfig.AdConfig.AdEnvironmentHolder
import adconfig.AdConfig.AdTimeoutConfig
import adconfig.AdConfig.EnterChatAdSettings
import adconfig.AdConfig.ExitChatAdSettings
import adconfig.AdConfig.HotStartAdSettings
import adconfig.AdConfig.InterAdSettings
import adconfig.AdConfig.RewardAdSettings
import android.app.Activity
import cc.prinoza.starcrowd.ads.constants.ADSPreference
import cc.prinoza.starcrowd.common.network.SoulTalkNewAdsConf
import cc.prinoza.starcrowd.ext.logDebugMessage
import com.android.volley.Request
import com.baidu.homework.common.net.Net
import com.baidu.homework.common.net.NetError
import json.JsonUtils
import app.timing.MainThreadTimeouts
import app.timing.SessionTimeout

object ADSConfigManager {

    private var configLoaded = false
    /**
     * Set before the read is tried, so a failed or empty read is not retried later in the process.
     */
    private var cacheLoaded = false
    private var adsConfig: SoulTalkNewAdsConf? = null
    private var cachedAdsConfig: SoulTalkNewAdsConf? = null
    /**
     * Non-null while a request is in flight; both listeners clear it so the next call can post
     * again.
     */
    private var currentRequest: Request<*>? = null

    /**
     * Maps the mediation type to a number: admob gives 1, max gives 2, and any other value or no
     * config gives 0.
     */
    val mediationCode: Long
        get() {
           return when (effectiveAdsConfig?.useMediationType) {
                "admob" -> 1
                "max" -> 2
                else -> 0
            }
        }

    fun loadAdsConfig(context: Activity, function: (() -> Unit)? = {}) {
        logDebugMessage(this, "currentRequest:$currentRequest")
        // A second call during a pending request returns at once, and its function is never
        // invoked.
        if (currentRequest != null) {
            return
        }
        // Runs before the post so saved values are in force while the request is pending.
        loadCachedAdsConfig()
        currentRequest = Net.post(
            context.applicationContext,
            SoulTalkNewAdsConf.Input.buildInput(),
            object : Net.SuccessListener<SoulTalkNewAdsConf>() {
                override fun onResponse(conf: SoulTalkNewAdsConf?) {
                    // A null response clears adsConfig, so effectiveAdsConfig falls back to the
                    // saved copy and nothing is applied or saved.
                    adsConfig = conf
                    applyAdsConfig(adsConfig)
                    saveAdsConfig()
                    logDebugMessage(this, "loadAdsConfig success")
                    currentRequest = null
                    configLoaded = true
                    function?.invoke()
                }
            }, object : Net.ErrorListener() {
                override fun onErrorResponse(error: NetError?) {
                    logDebugMessage(this, "loadAdsConfig error:${error?.message}")
                    // On error the previous config stays in place and the callback still runs, so
                    // callers continue with whatever config is already applied.
                    currentRequest = null
                    function?.invoke()
                }
            })
    }

    /**
     * Stores the network copy as JSON in preferences so a later process can apply it through
     * loadCachedAdsConfig.
     */
    private fun saveAdsConfig() {
        adsConfig?.let {
            val json = JsonUtils.toJson(it)
            logDebugMessage(this, "ad json:${json}")
            ADSPreference.ADS_CONFIG.set(json)
        }
    }

    private fun loadCachedAdsConfig() {
        logDebugMessage(this, "setAdsCache adsConfig")
        if (cacheLoaded) {
            return
        }
        cacheLoaded = true
        if (cachedAdsConfig == null) {
            try {
                // If nothing is stored or the value is not a String, the cast throws and the catch
                // leaves cachedAdsConfig null.
                val json = ADSPreference.ADS_CONFIG.get<Any?>()
                cachedAdsConfig = JsonUtils.fromJson(json as String, SoulTalkNewAdsConf::class.java)
                logDebugMessage(this, "setAdsCache adsConfig success json:${json}")
                applyAdsConfig(cachedAdsConfig)
            } catch (e: Throwable) {
                logDebugMessage(this, "setAdsCache adsConfig format error:${e.message}")
                e.printStackTrace()
            }
        }
    }

    /**
     * Multiplies most values by 1000 as Long, so a configured 5 becomes 5000; the failure counts
     * and splashScenesImpSwitchHot are copied unscaled.
     */
    private fun applyAdsConfig(conf: SoulTalkNewAdsConf?) {
        conf?.let {
            MainThreadTimeouts.INSTANCE.shortDelay = conf.splashAdCnf.splashLoadingMinTime*1000L
            MainThreadTimeouts.INSTANCE.longDelay = conf.splashAdCnf.splashLoadingMaxTime*1000L
            logDebugMessage(this, "minTime:${conf.splashAdCnf.splashLoadingMinTime} maxTime:${conf.splashAdCnf.splashLoadingMaxTime}" +
                    "AppOpenAdShow.APP_LAUNCH_MAX_SECOND:${MainThreadTimeouts.INSTANCE.longDelay}")

            // The same enterChatTimeInterval feeds both the session idle timeout here and
            // EnterChatAdSettings.timeInterval below.
            SessionTimeout.INSTANCE.setIdleTimeout(conf.enterChatAdCnf.enterChatTimeInterval*1000L)

            EnterChatAdSettings.intercloseCd = conf.enterChatAdCnf.enterChatIntercloseCd*1000L
            EnterChatAdSettings.sessionDur = conf.enterChatAdCnf.sessionDur*1000L
            EnterChatAdSettings.timeInterval = conf.enterChatAdCnf.enterChatTimeInterval*1000L

            ExitChatAdSettings.intercloseCd = conf.exitChatAdConf.exitChatAdsIntercloseCd*1000L

            AdEnvironmentHolder.chatProcessIntercloseCd = conf.chatAdCnf.chatProcessAdsIntercloseCd*1000L

            HotStartAdSettings.sessionDur = conf.hotStartAdConf.sessionDur*1000L
            HotStartAdSettings.splashScenesImpSwitchHot = conf.hotStartAdConf.splashScenesImpSwitchHot
            HotStartAdSettings.splashHotCd = conf.hotStartAdConf.splashHotCd*1000L
            HotStartAdSettings.splashHotIntercloseCd = conf.hotStartAdConf.splashHotIntercloseCd*1000L

            InterAdSettings.requestCoolingInterval = conf.interAdCnf.requestCoolingInterval*1000L
            InterAdSettings.cacheEffectiveInterval = conf.interAdCnf.cacheEffectiveInterval*1000L
            InterAdSettings.continuousFailureTimesOfColdStart = conf.interAdCnf.continuousFailureTimesOfColdStart
            InterAdSettings.timeOut = conf.interAdCnf.timeOut*1000L

            RewardAdSettings.requestCoolingInterval = conf.rewardAdCnf.requestCoolingInterval*1000L
            RewardAdSettings.cacheEffectiveInterval = conf.rewardAdCnf.cacheEffectiveInterval*1000L
            RewardAdSettings.continuousFailureTimesOfColdStart = conf.rewardAdCnf.continuousFailureTimesOfColdStart
            RewardAdSettings.timeOut = conf.rewardAdCnf.timeOut*1000L

            AdTimeoutConfig.requestCoolingInterval = conf.nativeAdCnf.requestCoolingInterval*1000L
            AdTimeoutConfig.cacheEffectiveInterval = conf.nativeAdCnf.cacheEffectiveInterval*1000L
            AdTimeoutConfig.continuousFailureTimesOfColdStart = conf.nativeAdCnf.continuousFailureTimesOfColdStart
            AdTimeoutConfig.timeOut = conf.nativeAdCnf.timeOut*1000L

            ActivityAdSettings.gameRandomAdsCd = conf.activityAdCnf.gameRandomAdsCd*1000L
        }
    }

    /**
     * Falls back to admob when no config is loaded, while mediationCode gives 0 in that case.
     */
    val mediationType
        get() = effectiveAdsConfig?.useMediationType ?: "admob"

    /**
     * Prefers the network response and uses the saved copy only until one arrives.
     */
    val effectiveAdsConfig: SoulTalkNewAdsConf?
        get() = adsConfig ?: cachedAdsConfig

    val appOpenAdUnitId
        get() = effectiveAdsConfig?.adUnitCnf?.appOpen

    /**
     * Null when no config is loaded or the config has no unit section.
     */
    val interAdUnitId
        get() = effectiveAdsConfig?.adUnitCnf?.inter

    val nativeAdUnitId
        get() = effectiveAdsConfig?.adUnitCnf?.appNative

    val rewardAdUnitId
        get() = effectiveAdsConfig?.adUnitCnf?.reward
}
