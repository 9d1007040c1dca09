/*
 * Appends the debug record of one event to a log file through a task handed to TaskUtils, so the
 * caller only queues the work. Each record has a dashed separator, the message in parentheses
 * ("NULL" if absent), one line per map entry and a timestamp. The timestamp is taken when the task
 * runs, not when the event was sent. The entry keyed "params" is printed without its key. The file
 * lives in the LOG directory from DirectoryManager and is only ever appended to here.
 */
package cc.prinoza.starcrowd.base

import com.baidu.homework.common.utils.DirectoryManager
import com.baidu.homework.common.work.TaskUtils
import com.baidu.homework.common.work.Worker
import java.io.File
import java.io.FileOutputStream
import java.io.PrintWriter

/**
 * 统计事件调试日志输出到本地文件
 */
object FileLogger : TimestampBase() {

    fun getLogFile(): File {
        val logDir =
            DirectoryManager.getDirectory(DirectoryManager.DirectoryType.LOG)
        return File(logDir, "/logEvent_check.txt")
    }

    private class FileLogTask(
        private val message: String?,
        private val params: Map<String, String>?
    ) : Worker() {
        override fun work() {
            var fileWriter: FileOutputStream? = null
            try {
                val file = getLogFile()
                if (!file.exists()) {
                    file.createNewFile()
                }
                // The second argument opens the file in append mode, so earlier records are kept.
                fileWriter = FileOutputStream(file, true)
                val printWriter = PrintWriter(fileWriter)
                val msg = message ?: "NULL"
                val time = currentTimestamp()
                printWriter.println("--------------------------------------------------")
                printWriter.println("  (" + msg + ")")
                if (params != null) {
                    for ((key, value) in params) {
                        if ("params" == key) {
                            printWriter.println("  " + value)
                        } else {
                            printWriter.println("  $key : $value")
                        }
                    }
                }
                printWriter.println("  $time")
                // Only the underlying stream is closed in finally. Without this flush, text still
                // buffered in the PrintWriter could be lost.
                printWriter.flush()
            } catch (e: Exception) {
                // Any failure is printed and dropped. Event reporting is unaffected, because this
                // task runs apart from it.
                e.printStackTrace()
            } finally {
                fileWriter?.close()
            }
        }
    }

    /**
     * 通过后台任务将事件追加写入本地文件。
     * message: 输出消息
     * params: 扩展参数
     */
    fun logToFile(message: String?, params: Map<String, String>?) {
        TaskUtils.execute(FileLogTask(message, params))
    }
}
