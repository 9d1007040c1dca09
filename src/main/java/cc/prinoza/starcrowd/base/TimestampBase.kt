/*
 * Gives subclasses the current time as text, with two spaces between date and time, using one
 * formatter per instance.
 */
package cc.prinoza.starcrowd.base

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

abstract class TimestampBase {
    private val formatter = SimpleDateFormat("yyyy/MM/dd  HH:mm:ss", Locale.CHINA)

    protected fun currentTimestamp(): String = formatter.format(Date())
}
