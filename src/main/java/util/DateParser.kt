package util

/**
 * Reads the numbers that pages and pushes send as text (message ids, times); text that is not a
 * whole number reads as 0.
 */
object DateParser {
    @JvmStatic
    fun parse(text: String?): Long = text?.trim()?.toLongOrNull() ?: 0L
}
