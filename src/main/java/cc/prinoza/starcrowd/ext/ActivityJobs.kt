@file:JvmName("ActivityJobs")
package cc.prinoza.starcrowd.ext

import android.app.Activity
import cc.prinoza.starcrowd.R
import java.util.ArrayList
import kotlinx.coroutines.Job

/**
 * Activity 生命周期绑定的协程管理扩展
 *
 * 使用方法：
 * ```
 * // 在 Activity 中
 * val job = lifecycleScope.launch { ... }
 * addJob(job)  // 添加到 Activity 管理
 *
 * // Activity 退出时自动取消所有协程
 * cancelJobs()
 * ```
 */

private fun getJobList(activity: Activity): ArrayList<Job> {
    return activity.window?.decorView?.getTag(R.id.activity_coroutine_jobs) as? ArrayList<Job>
        ?: ArrayList<Job>().also {
            activity.window?.decorView?.setTag(R.id.activity_coroutine_jobs, it)
        }
}

/**
 * 添加协程任务到 Activity 管理
 * @param job 协程任务
 */
fun Activity.addJob(job: Job) {
    if (window == null || window?.decorView == null) {
        return
    }

    val jobList = getJobList(this)
    jobList.add(job)
}

/**
 * 取消所有绑定的协程任务
 * 在 Activity 退出时调用
 */
fun Activity.cancelJobs() {
    val jobList = getJobList(this)

    jobList.forEach { job ->
        if (!job.isCancelled) {
            job.cancel()
        }
    }
    jobList.clear()
}

/**
 * Activity 是否有效（未被回收）
 */
fun isActivityValid(activity: Activity?): Boolean {
    return activity != null && !activity.isFinishing && !activity.isDestroyed
}
