/*
 * Gathers fields for an event report through chained setters that each return the same builder,
 * and sends three of them through EventReporter.
 */
package app.track

import android.app.Activity
import java.lang.ref.WeakReference

class EventBuilder {
    lateinit var ps: String
        private set
    lateinit var et: String
        private set
    lateinit var eid: String
        private set
    private lateinit var  activityWeakReference : WeakReference<Activity>

    fun withPageSource(key: String): EventBuilder {
        this.ps = key
        return this
    }

    fun withEventType(type: String): EventBuilder {
        this.et = type
        return this
    }

    fun withEventId(key: String): EventBuilder {
        this.eid = key
        return this
    }

    fun withActivity(activity: Activity): EventBuilder {
        this.activityWeakReference = WeakReference(activity)
        return this
    }

    /**
     * Returns null once the activity is garbage-collected, and throws if withActivity never ran.
     */
    fun getActivity(): Activity? {
        return activityWeakReference.get()
    }

    /**
     * ps, et and eid are lateinit, so all three must be set before send, or reading them throws.
     */
    fun send(): Boolean {
        val result = EventReporter.report(ps, et, eid)
        return result
    }

}
