// Stand-in for the maker's native patch/untar library (libbspatch.so), which can't be had: the
// methods stay native and the library is looked for once; without it isInitialized() is false and
// UntarUtil unpacks with its Java path.
package com.dradenor.bspatch;

public final class BsPatchUtils {
    private static Boolean loaded;

    private BsPatchUtils() {
    }

    public static synchronized boolean isInitialized() {
        if (loaded == null) {
            try {
                System.loadLibrary("bspatch");
                loaded = true;
            } catch (Throwable e) {
                loaded = false;
            }
        }
        return loaded;
    }

    public static native int untar(String inputPath, String outDir, boolean keepLinks);
}
