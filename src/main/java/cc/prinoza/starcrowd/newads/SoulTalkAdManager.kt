/*
 * Tracks how long the app stays in the foreground and decides, each time the app returns to the
 * foreground, whether to show a hot-start interstitial. init registers a process-wide lifecycle
 * observer. Its onStart stamps sessionStartTime. It then resets or reloads today's foreground
 * total, depending on whether today's date differs from the stored cold-start date. Away from the
 * launch screen, it either opens InterstitialGuideActivity or preloads through HotStartAdScene.
 * onStop adds the session length to the total, saves it and reloads the ads config. initSdk
 * gathers consent at most once per process.
 */
package cc.prinoza.starcrowd.newads

import android.app.Activity
import android.icu.util.Calendar
import android.text.TextUtils

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner

import app.ads.AdLoadTracker

import cc.prinoza.starcrowd.ads.constants.ADSPreference
import cc.prinoza.starcrowd.ads.manager.ADSConfigManager
import cc.prinoza.starcrowd.ads.utils.GoogleAdsUtils
import cc.prinoza.starcrowd.base.ActivityTracker
import cc.prinoza.starcrowd.ext.logDebugMessage
import cc.prinoza.starcrowd.newads.scenes.HotStartAdScene
import cc.prinoza.starcrowd.ui.SoulTalkInitActivity
import cc.prinoza.starcrowd.ui.ad.InterstitialGuideActivity

import java.text.SimpleDateFormat
import java.util.Locale

object SoulTalkAdManager {
    private val hotStartAdScene = HotStartAdScene()
    var currentSceneId = ""
    /**
     * Milliseconds spent in the foreground today. It is zeroed on the day's first onStart,
     * restored from preferences on later starts, and grown by each session in onStop.
     */
    var totalForegroundTimeToday = 0L
        private set
    /**
     * Wall-clock millis of the latest onStart. onStop subtracts it to get the session length, so
     * it has to be set before any onStop is measured.
     */
    var sessionStartTime = 0L
        private set
    
    var hotStartThreshold = 0L

    /** Identifies the current foreground session in ad statistics: the time it started. */
    fun getAdSessionId(): String = sessionStartTime.toString()

    /**
     * Guards initSdk so that consent gathering runs only on the first call in this process.
     */
    private var initSdkDone = false
    
    /**
     * One-shot flag. The next onStart clears it, resets the session start and returns early,
     * skipping the day check and all hot-start ad logic.
     */
    var isReturningFromOtherApp = false


    /**
     * Formats the current local date as year-month-day, the string compared with the stored last
     * cold-start date, so the day boundary follows the device's default time zone.
     */
    private fun buildTodayDate(): String {
        val calendar = Calendar.getInstance()
        return SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(calendar.time)
    }

    /**
     * True when the top tracked activity is SoulTalkInitActivity, meaning the launch screen is
     * still up and the start is treated as cold.
     */
    private fun isOnInitActivity(): Boolean {
        //判断当前是否在启动页
        val topActivity = ActivityTracker.getTopActivity()
        logDebugMessage("topActivity:$topActivity")
        //是否冷启动时在 InitActivity
        return topActivity is SoulTalkInitActivity
    }

    /**
     * 是否是当日首次启动 true
     */
    private fun isFirstColdStartToday(todayDate: String): Boolean {
        val lastColdStartDate = ADSPreference.LAST_COLD_START_DATE.get() as String?
        val equals = TextUtils.equals(todayDate, lastColdStartDate)
        val condition = !equals
        logDebugMessage("当日首次冷启动 condition:$condition")

        // This is not only a check: on a new date it stores today, so a second call on the same
        // day returns false.
        if (equals) {
            return false
        } else {
            ADSPreference.LAST_COLD_START_DATE.set(todayDate)
            return true
        }
    }

    fun initSdk(activity: Activity) {
        if (initSdkDone) {
            logDebugMessage("initSdk ignore,since initSdk already true")
            return
        }
        // The flag is set before gatherConsent, so a repeated call is ignored even if that call
        // throws.
        initSdkDone = true
        GoogleAdsUtils.gatherConsent(activity)
    }

    /**
     * 注册监听器
     */
    fun init() {
        //监听 apk 进入前后台事件
        ProcessLifecycleOwner.get().lifecycle.addObserver(object : DefaultLifecycleObserver {
            /**
             * 进入前台
             */
            override fun onStart(owner: LifecycleOwner) {
                super.onStart(owner)
                // Returns from another app still refresh sessionStartTime, so onStop measures only
                // this session.
                if (isReturningFromOtherApp) {
                    isReturningFromOtherApp = false
                    sessionStartTime = System.currentTimeMillis()
                    logDebugMessage("从其他 app 返回场景,不认为是热启动")
                    return
                }
                sessionStartTime = System.currentTimeMillis()

                val todayDate = buildTodayDate()
                logDebugMessage("todayDate:$todayDate")

                // The first start on a new date zeroes both the field and the stored total, so the
                // previous day's time is dropped.
                if (isFirstColdStartToday(todayDate)) {
                    //今日第一次冷启动,不认为是热启动
                    logDebugMessage("today first coldStart")
                    totalForegroundTimeToday = 0L
                    ADSPreference.APP_FOREGROUND_TOTAL_TIME_TODAY
                        .set(totalForegroundTimeToday)
                } else {
                    // The cast assumes the preference holds a Long; the value comes from the last
                    // onStop or the day's reset.
                    totalForegroundTimeToday =
                        ADSPreference.APP_FOREGROUND_TOTAL_TIME_TODAY.get() as Long
                    logDebugMessage("onStart totalForegroundTimeToday:${totalForegroundTimeToday}")

                    // If the launch screen is on top, the cold-start flow is running and no
                    // hot-start ad is attempted.
                    if (isOnInitActivity()) {
                        logDebugMessage("App still in coldStart")
                    } else {
                        AdLoadTracker.logInterstitialCloseInterval()
                        // When the scene allows an interstitial, the guide activity opens over the
                        // current top activity. Otherwise ads are only preloaded for a later
                        // chance.
                        if (SoulTalkAdManager.hotStartAdScene.shouldShowInterAd()) {
                            val topActivity = ActivityTracker.getTopActivity()
                            if (topActivity != null) {
                                logDebugMessage("热启动打开闪屏页,满足热启动插屏广告显示")
                                InterstitialGuideActivity.launch(
                                    topActivity,
                                    true
                                )
                            }
                        } else {
                            logDebugMessage("热启动不满足启动闪屏页条件,尝试请求插屏和原生广告")
                            SoulTalkAdManager.hotStartAdScene.preload()
                        }
                    }
                }
            }

            /**
             * 进入后台
             */
            override fun onStop(owner: LifecycleOwner) {
                super.onStop(owner)
                val sessionEndTime = System.currentTimeMillis()
                // For example, a start at 1,000 and a stop at 61,000 adds 60,000 ms to the running
                // total before it is saved.
                val durationThisSession = sessionEndTime - sessionStartTime
                totalForegroundTimeToday =
                    SoulTalkAdManager.totalForegroundTimeToday + durationThisSession
                logDebugMessage("onStop totalForegroundTimeToday:$totalForegroundTimeToday this durationThisSession:$durationThisSession")
                ADSPreference.APP_FOREGROUND_TOTAL_TIME_TODAY.set(totalForegroundTimeToday)
                //热启动预加载
                val topActivity = ActivityTracker.getTopActivity()
                if (topActivity != null) {
                    //及时刷新配置
                    ADSConfigManager.loadAdsConfig(topActivity, function = {
                        logDebugMessage("热启动预加载满足热启动插屏广告显示:${hotStartAdScene.shouldShowInterAd()}")
                    })
                }
            }
        })
    }
}
