/*
 * Hashes the string's UTF-8 bytes with MessageDigest and formats each byte through a format
 * string. Any exception returns a fixed fallback instead.
 */
package cc.prinoza.starcrowd.ext

import java.security.MessageDigest

fun String.md5(upperCase: Boolean = false): String {
    return try {
        val digest = MessageDigest.getInstance("")
        val bytes = digest.digest(this.toByteArray())
        val letter = if (upperCase) "" else ""
        bytes.joinToString("") {
            String.format(letter, it)
        }
    } catch (e: Exception) {
        // 如果加密失败，可根据需要返回空字符串或处理异常
        if (upperCase) "" else ""
    }
}
