package cc.prinoza.starcrowd.base.tasks

import android.content.Context
import cc.prinoza.starcrowd.db.model.SystemDownloadTaskModel
import com.baidu.android.db.core.DatabaseManager
import com.baidu.homework.common.work.b_2
import androidx.startup.Initializer

class DatabaseManagerInitializer : Initializer<Any> {
    override fun create(context: Context): Any {
        initialize(context)
        return Unit
    }

    override fun dependencies(): List<Class<out Initializer<*>>> {
        return listOf(BaseApplicationInitializer::class.java)
    }

    /**
     * The task holds the context until it runs.
     */
    private class DatabaseInitTask(private val context: Context) : b_2() {

        override fun work() {
            try {
                // SystemDownloadTaskModel is the only model class registered.
                val clazz = ArrayList<Class<*>>().apply {
                    add(SystemDownloadTaskModel::class.java)
                }
                DatabaseManager.init(context, clazz)
            } catch (t: Throwable) {
                t.printStackTrace()
            }
        }
    }

    private fun startDatabaseTask(context: Context) {
        com.baidu.homework.common.work.a_2.b(DatabaseInitTask(context))
    }

    fun initialize(context: Context) {
        startDatabaseTask(context)
    }
}
