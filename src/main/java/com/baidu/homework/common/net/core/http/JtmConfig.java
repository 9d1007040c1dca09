package com.baidu.homework.common.net.core.http;

/**
 * Holds the decryptor that response parsing applies to string values.
 */
public class JtmConfig {

    private static volatile IJtmDecryptor decryptor;

    public static void init(IJtmDecryptor jtmDecryptor) {
        decryptor = jtmDecryptor;
    }

    /**
     * The decrypted value, or the value itself when no decryptor is set or it gives null.
     */
    public static String decrypt(String value) {
        IJtmDecryptor d = decryptor;
        if (d == null || value == null) {
            return value;
        }
        String plain = d.decryptString(value);
        return plain != null ? plain : value;
    }
}
