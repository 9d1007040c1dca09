/*
 * Posts runnables to a single Handler on the main looper, reached through one shared instance. The
 * Handler is built on the first post and is asynchronous where possible; below Android P it comes
 * from a hidden three-argument constructor reached by reflection, with a plain Handler if
 * reflection fails.
 */
package com.syronix.router

import android.os.Build
import android.os.Handler
import android.os.Looper
import java.lang.reflect.InvocationTargetException

class MainTaskExecutor private constructor() {

    private val mLock = Any()

    @Volatile
    private var mMainHandler: Handler? = null

    fun postToMainThread(runnable: Runnable) {
        // The volatile field lets this unlocked check see a Handler set by another thread; the
        // second check under the lock keeps two threads from both building one.
        if (mMainHandler == null) {
            synchronized(mLock) {
                if (mMainHandler == null) {
                    mMainHandler = createAsync(Looper.getMainLooper())
                }
            }
        }
        mMainHandler?.post(runnable)
    }

    private inline val isAtLeastP: Boolean
        get() = Build.VERSION.SDK_INT >= Build.VERSION_CODES.P

    private fun createAsync(looper: Looper): Handler {
        return if (isAtLeastP) {
            Handler.createAsync(looper)
        } else try {
            Handler::class.java.getDeclaredConstructor(
                Looper::class.java,
                Handler.Callback::class.java,
                Boolean::class.java
            ).newInstance(looper, null, true)
        } catch (ignored: IllegalAccessException) {
            Handler(looper)
        } catch (ignored: InstantiationException) {
            Handler(looper)
        } catch (ignored: NoSuchMethodException) {
            Handler(looper)
        } catch (ignored: InvocationTargetException) {
            Handler(looper)
        }
    }

    /**
     * The instance is created only when getInstance is first called.
     */
    private object Holder {
        private val instance: MainTaskExecutor = MainTaskExecutor()

        fun getInstance() = instance
    }

    companion object {
        @JvmStatic
        fun getInstance(): MainTaskExecutor = Holder.getInstance()
    }
}
