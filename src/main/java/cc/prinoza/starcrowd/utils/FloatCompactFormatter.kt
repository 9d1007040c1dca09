/*
 * Formats a nullable float as a short US string with a T, B, M or K suffix and one rounded
 * decimal. Null gives "0", and a formatting exception falls back to the float's toString.
 */
package cc.prinoza.starcrowd.utils

import java.util.Locale

object FloatCompactFormatter {
    @JvmStatic
    fun formatCompact(value: Float?): String {
        if (value==null)
            return "0"
        return try {
            when {
                value >= 1_000_000_000_000 -> String.format(Locale.US, "%.1fT", value / 1_000_000_000_000)
                value >= 1_000_000_000 -> String.format(Locale.US, "%.1fB", value / 1_000_000_000)
                // Unlike CompactNumberFormatter, this rounds: 1,999,999 gives 1.999999, which
                // prints as 2.0M.
                value >= 1_000_000 -> String.format(Locale.US, "%.1fM", value / 1_000_000)
                value >= 1_000 -> String.format(Locale.US, "%.1fK", value / 1_000)
                else -> String.format(Locale.US, "%.0f", value)
            }
        } catch (e: Exception) {
            value.toString()
        }
    }
}
