/*
 * Startup step that runs after BaseApplicationInitializer and queues one background task to start
 * AntispamManager. The task first compares a stored marker, Config.getHost2() plus the version
 * name, with the current value. Only when they differ, on first launch or after a host or version
 * change, does it store the new marker and run the one-time start calls. On every launch it then
 * registers the report listener and calls init().
 */
package cc.prinoza.starcrowd.base.tasks

import android.content.Context
import android.os.SystemClock
import android.util.Log
import cc.prinoza.starcrowd.base.Config
import cc.prinoza.starcrowd.base.CustomApplication
import cc.prinoza.starcrowd.common.CommonPreference
import com.baidu.homework.common.work.Worker
import crashreport.ExceptionReporter
import androidx.startup.Initializer
import o3.d_2
import preference.PreferenceStore

class AntispamManagerInitializer : Initializer<Any> {

    private class AntispamInitTask : Worker() {
        /**
         * Every report from AntispamManager is logged and passed on with its type and all params
         * unchanged.
         */
        private fun logAndSendAntispam(antiSpamType: String?, params: Array<out String>) {
            Log.d("initAntispamIfNeeded", "work: $antiSpamType $params")
            d_2.g(antiSpamType, 100, *params)
        }

        override fun work() {
            val preferName = CommonPreference.SERVER_VC_NAME
            // With host "h" and version "1.2" the marker is "h1.2". An equal stored value skips
            // this block.
            if (PreferenceStore.getString(preferName) != Config.getHost2() + CustomApplication.versionName) {
                // The marker is saved before the calls below, so if those calls fail the block is
                // not retried on the next launch.
                PreferenceStore.setString(
                    preferName,
                    (Config.getHost2() + CustomApplication.versionName)
                )
                // Only NoClassDefFoundError is swallowed, so a missing class does not stop the
                // rest of the task. Other errors thrown here leave work() early.
                try {
                    com.syronix.baseutil.AntispamManager.setStartTime(SystemClock.elapsedRealtime())
                    v1.b_2.g().h()
                } catch (ignore: NoClassDefFoundError) {
                }
            }
            try {
                // The callback is registered before init() runs. Any Throwable is handed to e_2.b
                // instead of propagating.
                com.syronix.baseutil.AntispamManager.setReportListener { antiSpamType, params -> logAndSendAntispam(antiSpamType, params) }
                com.syronix.baseutil.AntispamManager.init()
            } catch (t: Throwable) {
                ExceptionReporter.report(t)
            }
        }
    }

    private fun scheduleAntispamInit() {
        Log.d(
            "initAntispamIfNeeded",
            "start "
        )
        com.baidu.homework.common.work.TaskUtils.execute(AntispamInitTask())
    }

    override fun create(context: Context): Any {
        initialize(context)
        return Unit
    }

    override fun dependencies(): List<Class<out Initializer<*>>> {
        return listOf(
            BaseApplicationInitializer::class.java
        )    }
    fun initialize(context: Context) {
        scheduleAntispamInit()
    }
}
