package com.dradenor.zms.utils;

/**
 * Desc: 录制模块开关
 */
public class ZmsUtils {
    /** Whether the recorder uses the newer native SDK. */
    public static boolean use_new_sdk = false;
}
