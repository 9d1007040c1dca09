/*
 * Turns a count into a short US-formatted string with a T, B, M or K suffix and one decimal, cut
 * off rather than rounded. Counts under one thousand print with no decimals.
 */
package cc.prinoza.starcrowd.utils

import java.util.Locale
import kotlin.math.floor

class CompactNumberFormatter {
    companion object {
        // 将大数字转换为带单位的表示
        fun formatCount(count: Double): String {
            return when {
                count >= 1_000_000_000_000 -> { // ≥ 1T
                    val value = count / 1_000_000_000_000
                    // floor(value * 10) / 10 truncates: 1,999,999 gives 1.999999, floored to 1.9,
                    // so it prints 1.9M, not 2.0M.
                    String.format(Locale.US, "%.1fT", floor(value * 10) / 10)
                }
                count >= 1_000_000_000 -> {     // ≥ 1B
                    val value = count / 1_000_000_000
                    String.format(Locale.US, "%.1fB", floor(value * 10) / 10)
                }
                count >= 1_000_000 -> {         // ≥ 1M
                    val value = count / 1_000_000
                    String.format(Locale.US, "%.1fM", floor(value * 10) / 10)
                }
                count >= 1_000 -> {             // ≥ 1K
                    val value = count / 1_000
                    String.format(Locale.US, "%.1fK", floor(value * 10) / 10)
                }
                else -> {                       // < 1K
                    // Here %.0f rounds, so 999.6 skips the K branch and prints 1000.
                    String.format(Locale.US, "%.0f", count)
                }
            }
        }
    }
}
