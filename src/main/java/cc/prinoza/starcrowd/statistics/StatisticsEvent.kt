/*
 * Defines the contract shared by the event enums, with helpers that check for a parameter
 * description and hand an event to EventReporter.
 */
package cc.prinoza.starcrowd.statistics

import android.text.TextUtils
import cc.prinoza.starcrowd.base.EventReporter

interface StatisticsEvent {
    fun event(): String
    fun paramsDescription(): String?
    fun eventDescription(): String?

    fun enum_(): StatisticsEvent

    object EventUtils {
        fun wrapEvent(b: StatisticsEvent): StatisticsEvent {
            return b
        }

        fun hasParams(b: StatisticsEvent): Boolean {
            // TextUtils.isEmpty treats null and "" alike, so either one gives false.
            return !TextUtils.isEmpty(b.paramsDescription())
        }

        fun send(b: StatisticsEvent, vararg args: String) {
            EventReporter.trackEvent(b.enum_(), *args)
        }
    }
}
