package nativeloader;

import android.content.Context;

import java.io.File;

/**
 * Loads MMKV's native library when the default lookup failed: first by name, then straight from
 * the app's native library folder.
 */
public final class MmkvLoader {

    private MmkvLoader() {
    }

    public static void load(Context context, String libName) {
        try {
            System.loadLibrary(libName);
        } catch (UnsatisfiedLinkError e) {
            File file = new File(context.getApplicationInfo().nativeLibraryDir, System.mapLibraryName(libName));
            System.load(file.getAbsolutePath());
        }
    }
}
