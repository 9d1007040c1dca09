/*
 * Hashes a string with MD5 and renders the 16-byte digest as 32 lowercase hex characters.
 */
package cc.prinoza.starcrowd.utils;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class Md5Utils {
    public static String md5(String input) {
        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            // getBytes uses the platform default charset, so non-ASCII input is hashed in that
            // encoding.
            byte[] digest = md.digest(input.getBytes());
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                // OR with 0x100 forces three hex digits, and the leading 1 is then cut off, which
                // keeps the zero padding; byte 0x0A gives 10a and then 0a.
                sb.append(Integer.toHexString((b & 0xFF) | 0x100).substring(1));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new RuntimeException(e);
        }
    }
}
