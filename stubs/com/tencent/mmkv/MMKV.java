// Stand-in for Tencent's MMKV (its native library doesn't load here): initialisation sets up the
// root directory the store lives in; no native library is needed or loaded.
package com.tencent.mmkv;

import android.content.Context;

import java.io.File;

public class MMKV {
    private static volatile String rootDir;

    public interface LibLoader {
        void loadLibrary(String libName);
    }

    private MMKV() {
    }

    public static String initialize(Context context) {
        return initialize(context, context.getFilesDir().getAbsolutePath() + "/mmkv", null);
    }

    public static String initialize(Context context, String rootDir, LibLoader loader) {
        File dir = new File(rootDir);
        if (!dir.isDirectory() && !dir.mkdirs()) {
            throw new IllegalStateException("cannot create MMKV root " + rootDir);
        }
        MMKV.rootDir = dir.getAbsolutePath();
        return MMKV.rootDir;
    }

    public static String getRootDir() {
        return rootDir;
    }
}
