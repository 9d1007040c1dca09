/*
 * Computes SHA-1 digests and renders byte arrays as lowercase hex strings.
 */
package app.ads.support

import java.math.BigInteger
import java.security.MessageDigest

object HashUtils {
    fun sha1(bytes: ByteArray): ByteArray = MessageDigest.getInstance("SHA-1").digest(bytes)
    @JvmStatic
    fun sha1Hex(input: String): String = toHex(sha1(input.encodeToByteArray()))
    /**
     * Width is twice the byte count, so leading zeros survive: one byte 0x0a gives "0a", and a
     * 20-byte SHA-1 gives 40 characters.
     */
    fun toHex(bytes: ByteArray): String =
        String.format("%0" + (bytes.size shl 1) + "x", BigInteger(1, bytes))
}
