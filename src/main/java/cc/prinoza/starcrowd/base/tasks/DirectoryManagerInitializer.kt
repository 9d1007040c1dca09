/*
 * Prepares DirectoryManager in two stages after BaseApplicationInitializer: a preInit on the
 * calling thread, then the full init in a queued task. FileLogger takes its log directory from
 * DirectoryManager.
 */
package cc.prinoza.starcrowd.base.tasks

import android.content.Context
import com.baidu.homework.common.utils.DirectoryManager
import com.baidu.homework.common.work.Worker
import androidx.startup.Initializer

class DirectoryManagerInitializer : Initializer<Any> {
    override fun create(context: Context): Any {
        initialize(context)
        return Unit
    }

    override fun dependencies(): List<Class<out Initializer<*>>> {
        return listOf(
            BaseApplicationInitializer::class.java
        )
    }


    private class DirectoryInitTask(private val context: Context) : Worker() {
        override fun work() {
            DirectoryManager.init(context)
        }
    }

    fun initialize(context: Context) {
        // preInit runs in the caller before create returns. init(context) runs only when the queued task
        // runs.
        DirectoryManager.preInit(context)
        // Nothing waits for this task; create returns as soon as it is queued.
        com.baidu.homework.common.work.TaskUtils.execute(DirectoryInitTask(context))
    }
}
