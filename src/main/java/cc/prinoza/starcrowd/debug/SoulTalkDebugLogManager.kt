/*
 * Runs logcat filtered to the soulLog tag on a background coroutine and keeps its newest lines in
 * a shared in-memory queue. start launches the reader. The process and reader fields are internal
 * so stopLogcat can close them from outside. Writes here synchronize on the queue itself.
 */
package cc.prinoza.starcrowd.debug

import android.util.Log
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader

object SoulTalkDebugLogManager {
    private val scope: CoroutineScope = CoroutineScope(Dispatchers.IO + SupervisorJob())
    internal var logcatProcess: Process? = null
    internal var logcatReader: BufferedReader? = null
    val logLines = ArrayDeque<String>(1000)
    val logTag = "soulLog"


    private suspend fun readLogcat(tags: Array<String>) = withContext(Dispatchers.IO) {
        try {
            // -s silences every tag except those listed, so only lines tagged soulLog come
            // through.
            val cmd = "logcat -s ${tags.joinToString(separator = " ")}"
            Log.i("DebugLogManager", "readLogcat cmd:$cmd")
            // 开始读取某个 TAG
            logcatProcess = Runtime.getRuntime().exec(cmd)
            logcatReader = BufferedReader(InputStreamReader(logcatProcess?.inputStream))
            var line: String?
            while (logcatReader?.readLine().also { line = it } != null) {
                //允许最大长度是200。如果满了，则删除头上最老旧的日志
                synchronized(logLines) {
                    // Evicting before adding caps the queue at 200: at size 200 the oldest goes,
                    // then the new line brings it back to 200.
                    if (logLines.size >= 200){
                        logLines.removeFirst()
                    }
                    Log.i("DebugLogManager", "readLogcat size:${logLines.size}")
                    logLines.add("$line")
                }
                // Pauses 100 ms per line, so at most about ten lines a second are taken.
                delay(100)
            }
        } catch (e: IOException) {
            e.printStackTrace()
            // A read failure appends a message line, so whoever views the queue sees why output
            // stopped.
            synchronized(logLines) {
                logLines.add("获取日志失败")
            }
        } finally {
            try {
                logcatReader?.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }
            logcatProcess?.destroy()
        }
    }

    fun start(){
        scope.launch(Dispatchers.IO) {
            readLogcat(arrayOf(logTag))
        }
    }


}
