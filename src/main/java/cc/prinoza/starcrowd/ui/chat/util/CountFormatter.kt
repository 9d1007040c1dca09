package cc.prinoza.starcrowd.ui.chat.util

import android.util.Log

/**
 * Util to format large numbers into "K" or "M" formatted strings.
 */
object CountFormatter {

	fun formatCount(count: Long, precision: Int = 1): String {
		return try {
			when {
				count < 1000 -> count.toString()
				// For example, 1500 at precision 1 gives "1.5K", and 999999 rounds up to
				// "1000.0K".
				count < 1_000_000 -> String.format("%.${precision}fK", count / 1000f)
				else -> String.format("%.${precision}fM", count / 1_000_000f)
			}
		} catch (e: Exception) {
			Log.w("numberToStr", "count: $count")
			e.printStackTrace()
			""
		}
	}
}
