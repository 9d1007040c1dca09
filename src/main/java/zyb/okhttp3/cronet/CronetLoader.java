package zyb.okhttp3.cronet;

import android.content.Context;

/**
 * Loads the Cronet native library; when it isn't packaged, Cronet stays off and requests use the
 * platform stack.
 */
public class CronetLoader {

    private static volatile boolean installed;

    public static void install(Context context) {
        try {
            System.loadLibrary("cronet");
            installed = true;
        } catch (UnsatisfiedLinkError e) {
            installed = false;
        }
    }

    public static boolean isInstalled() {
        return installed;
    }
}
