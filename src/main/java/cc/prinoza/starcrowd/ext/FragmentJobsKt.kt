/*
 * Tracks coroutine jobs per fragment view by keeping a list in the view's tag, so cancelJobs
 * cancels and clears everything added since that view was created; a recreated view starts with an
 * empty list.
 */
package cc.prinoza.starcrowd.ext

import androidx.fragment.app.Fragment
import cc.prinoza.starcrowd.R
import kotlinx.coroutines.Job

fun Fragment.addJob(job: Job) {
    // Without a view there is nowhere to keep the job, so it is not tracked.
    if (view == null) return
    getOrCreateJobs().add(job)
}

fun Fragment.cancelJobs() {
    getOrCreateJobs().apply {
        forEach {
            if (!it.isCancelled) {
                it.cancel()
            }
        }
        clear()
    }
}

private fun Fragment.getOrCreateJobs(): ArrayList<Job> {
    val jobTag = view?.getTag(R.id.tag_fragment_jobs)
    return if (jobTag is ArrayList<*>) {
        @Suppress("UNCHECKED_CAST")
        jobTag as ArrayList<Job>
    } else {
        ArrayList<Job>().also {
            view?.setTag(R.id.tag_fragment_jobs, it)
        }
    }
}
