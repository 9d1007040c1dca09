/*
 * Writes the same record layout as FileLogger, line by line, to logcat at debug level under a
 * fixed tag, through a task queued with TaskUtils. A null message prints "NULL", and the entry
 * keyed "params" appears without its key. The timestamp is taken when the task runs.
 */
package cc.prinoza.starcrowd.base

import android.util.Log
import com.baidu.homework.common.work.TaskUtils
import com.baidu.homework.common.work.Worker

object LogcatLogger : TimestampBase() {
    private const val TAG = "melvaza"
    private class LogcatTask(
        private val message: String?,
        private val params: Map<String, String>?
    ) : Worker() {
        override fun work() {
            val msg = message ?: "NULL"
            val time = currentTimestamp()
            Log.d(TAG, "--------------------------------------------------")
            Log.d(TAG, "  ($msg)")
            if (params != null) {
                for ((key, value) in params) {
                    if ("params" == key) {
                        Log.d(TAG, "  $value")
                    } else {
                        Log.d(TAG, "  $key : $value")
                    }
                }
            }
            Log.d(TAG, "  $time")
        }
    }

    /**
     * 通过后台任务将事件输出到 logcat。
     * message: 输出消息
     * params: 扩展参数
     */
    fun logToLogcat(message: String?, params: Map<String, String>?) {
        TaskUtils.execute(LogcatTask(message, params))
    }
}
