package util;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Static string helpers for building request urls and cache names. The url encoders turn null
 * into "" and encode as UTF-8 form values ("a b&c" gives "a+b%26c").
 */
public final class StringUtil {

    private StringUtil() {
    }

    public static boolean isEmpty(CharSequence s) {
        return s == null || s.length() == 0;
    }

    public static String nullToEmpty(String s) {
        return s == null ? "" : s;
    }

    public static String encode(String s) {
        if (s == null) {
            return "";
        }
        try {
            return URLEncoder.encode(s, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return s;
        }
    }

    public static String encodeValue(String s) {
        return encode(s);
    }

    public static String urlEncode(String s) {
        return encode(s);
    }

    public static String normalizeParams(String s) {
        return encode(s);
    }

    /** Lower-case hex md5 of the UTF-8 bytes; null gives "". */
    public static String md5(String s) {
        if (s == null) {
            return "";
        }
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                sb.append(String.format("%02x", b));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            return "";
        }
    }

    /** A file name that stands for the text (its md5), the same for the same text. */
    public static String toFileName(String s) {
        return md5(s);
    }
}
