package cc.prinoza.starcrowd.base.tasks

import android.content.Context
import com.baidu.homework.common.utils.DirectoryManager
import com.baidu.homework.common.work.b_2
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


    private class DirectoryInitTask(private val context: Context) : b_2() {
        override fun work() {
            DirectoryManager.f(context)
        }
    }

    fun initialize(context: Context) {
        // c() runs in the caller before create returns. f(context) runs only when the queued task
        // runs.
        DirectoryManager.c()
        com.baidu.homework.common.work.a_2.b(DirectoryInitTask(context))
    }
}
