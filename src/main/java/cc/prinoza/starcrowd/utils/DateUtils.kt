package cc.prinoza.starcrowd.utils

import android.text.TextUtils
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

object DateUtils {
    private val dateFormat = SimpleDateFormat("yyyyMMdd")
    /**
     * True when start is at or up to 86,400,000 ms (one day) after end. Consecutive days count,
     * but an end later than start does not.
     */
    fun isWithinOneDay(start: String?, end: String?): Boolean {
        val s = parseDate(start)?.time
        val b = parseDate(end)?.time
        return if (s != null && b != null) {
            s - b in (0L..86400000L)
        }else false
    }
    fun isSameNonEmptyString(str1: String?, str2: String?): Boolean {
        return !str1.isNullOrEmpty() && !str2.isNullOrEmpty() && TextUtils.equals(str1, str2)
    }

    fun getTodayString(): String{
        val today = dateFormat.format(Date())
        return today
    }

    fun parseDate(dateStr: String?): Date? {
        if (dateStr == null) return null
        return try {
            dateFormat.parse(dateStr)
        } catch (e: ParseException) {
            null
        }
    }

    /**
     * Server clock minus this device's clock, in ms, as last reported by the server.
     */
    @Volatile
    var serverTimeOffset = 0L
        private set

    /**
     * True when both times (ms) fall on the same calendar day in this device's time zone.
     */
    fun isSameDay(time1: Long, time2: Long): Boolean {
        val c1 = Calendar.getInstance().apply { timeInMillis = time1 }
        val c2 = Calendar.getInstance().apply { timeInMillis = time2 }
        return c1.get(Calendar.YEAR) == c2.get(Calendar.YEAR) && c1.get(Calendar.DAY_OF_YEAR) == c2.get(Calendar.DAY_OF_YEAR)
    }

    /**
     * Records the server's current time (ms); 0 means unknown and is ignored.
     */
    fun updateServerTime(serverTime: Long) {
        if (serverTime <= 0L) return
        serverTimeOffset = serverTime - System.currentTimeMillis()
    }

}
