/*
 * Sets up analytics at startup, after BaseApplicationInitializer. It registers an EventTracker
 * event listener, then initializes DebugLog with a StatisticConfig and the app's cuid and attaches
 * a log callback. The nested listener and callback take no action on what they receive.
 */
package cc.prinoza.starcrowd.base.tasks

import android.content.Context
import cc.prinoza.starcrowd.base.CustomApplication
import cc.prinoza.starcrowd.base.StatisticConfig
import com.dradenor.doraemon.common.constant.EventType
import event.EventCallback
import androidx.startup.Initializer
import stats.DebugLog
import stats.DebugLogCallback
import tracker.EventTracker

class StatisticsManagerInitializer : Initializer<Unit> {
    override fun dependencies(): List<Class<out Initializer<*>>> {
        return listOf(BaseApplicationInitializer::class.java)
    }

    override fun create(context: Context) {
        initStatistics(context)
    }

    fun initStatistics(context: Context) {
        // Registered before the try so it stays in place even if DebugLog setup throws.
        EventTracker.setEventCallback(StatisticsEventListener())
        try {
            DebugLog.init(
                CustomApplication.getApplication(), StatisticConfig(), CustomApplication.getCuid()
            )
            DebugLog.setCallback(CustomApplication.getApplication(), StatisticsCallback())
        } catch (e: Exception) {
            // If init throws, setCallback is skipped and startup continues without the log
            // callback.
            e.printStackTrace()
        }
    }

    private class StatisticsCallback : DebugLogCallback {
        override fun onReport(tag: String?, message: String?, flag: Boolean) {
        }

        override fun onMessage(tag: String?, message: String?) {
        }
    }

    private class StatisticsEventListener : EventCallback {
        override fun onEvent(eventName: String?, eventType: EventType) {
            when (eventType) {
                EventType.PRESET -> {}
                else -> {}
            }
        }
    }

}
