/*
 * Checks every character is a Unicode digit; an empty string passes.
 */
package cc.prinoza.starcrowd.ui.chat.util

object NumericChecker {
	fun isAllDigits(input: String): Boolean {

		for (i in input.indices) {
			if (!input[i].isDigit()) {
				return false
			}
		}
		return true
	}
}
