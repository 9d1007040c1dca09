package com.baidu.homework.common.net.core.http;

/**
 * Decrypts one encrypted string value of a response.
 */
public interface IJtmDecryptor {
    String decryptString(String s);
}
